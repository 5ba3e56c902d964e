package hayat.com.recovercontactnumbers;

import android.os.Environment;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

public class Utils {

    /**
     * Storage roots that the scanners walk: the primary external storage.
     **/
    public static HashSet<String> getExternalMounts() {
        // A set, so a root added twice is walked only once.
        HashSet<String> mounts = new HashSet<>();
        mounts.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        return mounts;
    }

    /**
     * Tells an image by the ending of its name, whatever the case.
     **/
    public static boolean isImageFile(File file) {
        // Locale.ROOT keeps case folding the same in every device language, so "B.PNG" matches
        // ".png".
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }
}
