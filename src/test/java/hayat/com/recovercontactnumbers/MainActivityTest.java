/*
 * Runs the main screen under Robolectric, puts empty files under external storage, clicks each
 * scan button and reads back the rows of the list screen it opens. Expected paths are compared in
 * exact order, so the order a scan lists them in is part of what is asserted.
 */
package hayat.com.recovercontactnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Creates an empty file at a path relative to the external storage root, making its folders
     * first, and returns the absolute path that list rows hold.
     */
    private static String put(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getAbsolutePath();
    }

    /** Clicks a button, waits for the list screen that its scan opens, and reads its rows. */
    private List<String> scan(int button, Class<? extends ListActivity> screen) throws InterruptedException {
        main.findViewById(button).performClick();
        Intent next = null;
        // Polls up to 1000 times at 10 ms, about ten seconds: the sleep lets the scan's background
        // work proceed, and idling the main looper runs what it posts back, such as starting the
        // list screen.
        for (int i = 0; next == null && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("no list screen opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Starts the screen with the captured intent so its size extra reaches the title, while
        // the rows come from the shared static list.
        ListActivity list = Robolectric.buildActivity(screen, next).setup().get();
        ListAdapter adapter = list.getListAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        // The title count comes from the intent and the rows from the list, so this ties the two
        // together.
        assertEquals(rows.size() + " files found", list.getTitle().toString());
        return rows;
    }

    @Test
    public void recoverContactsListsCsvAndVcfFilesAnywhere() throws Exception {
        String inRoot = put("root.csv");
        String csv = put("Contacts/a.csv");
        String vcf = put("Download/b.vcf");
        String hidden = put(".backup/c.vcf");
        put("Download/d.txt");
        put("Pictures/e.jpg");
        assertEquals(Arrays.asList(inRoot, vcf, csv, hidden), scan(R.id.recover_contacts, hayat_listActivityContact.class));
    }

    @Test
    public void hiddenContactsListsVcfFilesInHiddenFolders() throws Exception {
        String top = put(".backup/a.vcf");
        String deep = put(".backup/deep/b.vcf");
        put("Contacts/c.vcf");
        put(".backup/d.csv");
        assertEquals(Arrays.asList(deep, top), scan(R.id.hidden_contacts, ListActivity.class));
    }

    @Test
    public void hiddenImagesListsImagesInHiddenFolders() throws Exception {
        String jpg = put(".thumbnails/a.jpg");
        // Upper-case B.PNG is expected among the rows, so image endings must match whatever the
        // case.
        String png = put(".thumbnails/B.PNG");
        String webp = put(".cache/c.webp");
        put("Pictures/d.jpg");
        put(".thumbnails/e.txt");
        assertEquals(Arrays.asList(jpg, png, webp), scan(R.id.hidden_images, ListActivity.class));
    }

    @Test
    public void hiddenVideosListsVideosInHiddenFolders() throws Exception {
        String mp4 = put(".vids/a.mp4");
        String avi = put(".vids/b.avi");
        put("Movies/c.mp4");
        put(".vids/d.mkv");
        assertEquals(Arrays.asList(avi, mp4), scan(R.id.hidden_videos, ListActivity.class));
    }

    @Test
    public void emptyStorageOpensAListWithNoRows() throws Exception {
        // With no files put, the scan must still open the screen, with no rows and a title of 0
        // files found.
        assertEquals(Collections.emptyList(), scan(R.id.hidden_images, ListActivity.class));
    }
}
