package hayat.com.recovercontactnumbers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Stack;

/**
 * Background scan of every external mount for .csv and .vcf files. Progress values are the shared
 * per-directory map. When the scan ends it opens hayat_listActivityContact.
 */
public class AudioScanner extends AsyncTask<Void , HashMap<String,ArrayList<String>>,Void > {

    /**
     * Static, so it is shared by every scan and is never cleared here. A rescan overwrites a
     * directory's entry, while directories no longer matched keep their old entries.
     */
    public static HashMap<String, ArrayList<String>> folderImage = new HashMap<String, ArrayList<String>>();        // Maps each directory to its matching file paths.
    public static ArrayList<String> folder = new ArrayList<String>();                                    // List For folder
    public static ArrayList<ArrayList<String>> image_path = new ArrayList<ArrayList<String>>();

    private Activity activity;                                                                           // Reference to Calling activity.
    private ArrayList<String> thumbnail_list = new ArrayList<String>();                                  // All matching file paths
    private ArrayList<String> deleted_images = new ArrayList<String>();
    private ProgressDialog dialog;

    int count = 0;
    long total_size = 0;

    GridView listView;


    /**
     * Parameterised Constructor to initialize the activity reference and the View .
     **/
    public AudioScanner(Activity activity) {
        this.activity = activity;
        count = 0;
    }

    public AudioScanner(Activity activity, GridView listView) {
        this.activity = activity;
        this.listView = listView;
        count = 0;
    }

    /**
     * Inside onPreExecute method initialized progress dialog and showing into the user interface.
     **/
    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        dialog.setMessage("Scanning  Contacts please Wait...");
        dialog.show();
        super.onPreExecute();
    }

    /**
     * Walks the storage folders and collects .csv and .vcf files per directory.
     * No parameter required
     **/
    @Override
    protected Void doInBackground(Void... params) {

        File dir;   // Directory currently being scanned.
        Stack<String> dirs = new Stack<String>();   // Create a Stack.
        HashSet<String> folderPaths = Utils.getExternalMounts();
        // A null or empty mount set leaves the stack empty. The scan then ends with count 0 and
        // still opens the list screen.
        if (folderPaths != null && folderPaths.size() > 0) {
            for (String folder : folderPaths) {
                // Push each root folder onto the stack, so that the files lying in it are matched too
                dir = new File(folder);
                File[] listFile;
                listFile = dir.listFiles();
                // Only roots with a non-empty listing are pushed. Pushing the root itself lets
                // files lying directly in it be matched.
                if (listFile != null && listFile.length >= 1) {
                    dirs.push(dir.getAbsolutePath());
                }
            }
        }

        // While the Directory List contain some reference the loop continues.
        while (!dirs.isEmpty()) {        // While the Stack is Not Empty.

            // The LIFO stack makes the walk depth-first, so the last subdirectory pushed is
            // scanned first.
            dir = new File(dirs.pop());   // Next path to inspect
            // A path that no longer exists is also not a file. Its listFiles() then returns null
            // and the path is skipped below.
            if (!dir.isFile()) {         // if the current Address is Directory

                File[] listFile = dir.listFiles();   // Temporary File variable is Created and list files of the Current Directory is Assigned to it.
                String directoryName = dir.getAbsolutePath();
                if (listFile != null && listFile.length >= 1) {      // If the directory is not empty
                    ArrayList<String> images = new ArrayList<String>();  // Matching files of this directory.

                    for (File file : listFile) {    // For All Files in the current Directory Do follow

                        if (file.isDirectory()) {
                            dirs.push(file.getAbsolutePath());  //          IF Files are Directories then Directories are added in the Queue
                        } else {

                            // A failure on a single file is only printed, so the rest of the walk
                            // goes on.
                            try {

                                // Locale.ROOT keeps lower-casing independent of the device locale,
                                // so ".VCF" always becomes ".vcf".
                                String name = file.getName().toLowerCase(Locale.ROOT);   // Extension whatever its case
                                if (name.endsWith(".csv") || name.endsWith(".vcf")) {

                                    thumbnail_list.add(file.getAbsolutePath());   // All matching file paths
                                    images.add(file.getAbsolutePath());      // Matching files of this directory
                                    total_size += file.length();                    // Total size of matching files
                                    count++;                                        // Number of matching files
                                    Log.e("size", "" + images.size());
                                    Log.e("Restore file", "" + file.getName());
                                }

                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }

                        }
                    }


                    // Record the directory together with its matching files.
                    if (images.size() > 0) {
                        folderImage.put(directoryName, images);      // Putting FolderName with its files.

                        // Publishes the whole shared map, not just this directory. It is only
                        // called after at least one match.
                        publishProgress(folderImage);               // Report progress.
                    }


                }

            }

        }


        return null;
    }

    /**
     * Logs the number and total size of the files found so far.
     **/
    @Override
    protected void onProgressUpdate(HashMap<String, ArrayList<String>>... values) {
        super.onProgressUpdate(values);
        if (count != 0) {
            Log.e("detect", count + " file (" + convertStorage(total_size) + ")");
        } else {
            Log.e("No files", "found");
        }

    }

    /**
     * After the scan dismisses the dialog and opens the contact list screen.
     **/
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Log.e("size", "" + thumbnail_list.size());
        // Reverse lexicographic order of full paths, e.g. "/b/x.vcf" comes before "/a/y.vcf".
        Collections.sort(thumbnail_list, Collections.reverseOrder());

        Intent intent = new Intent(activity, hayat_listActivityContact.class);
        intent.putExtra("size", count);
        // The list goes to the next screen through a static field, not the intent. It has to be
        // set before startActivity.
        ListActivity.thumbnail_list = thumbnail_list;
        intent.putExtra("caller", 0);
        activity.startActivity(intent);


    }

    /**
     * Binary units, where 1 KB is 1024 B. For example, 512 gives "512 B" and 1536 gives "1.5 KB".
     * 150 MB has f above 100, so it has no decimal: "150 MB". The default locale may print a
     * decimal comma.
     */
    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        if (size >= gb) {
            float f = (float) size / gb;
            return String.format("%.1f GB", f);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format((f > 100 ? "%.0f MB" : "%.1f MB"), f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format((f > 100 ? "%.0f KB" : "%.1f KB"), f);
        } else
            return String.format("%d B", size);
    }

    class EmptyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

        }
    }
}
