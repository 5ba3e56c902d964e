/*
 * Walks every directory under the external mounts on a background thread and gathers .mp4, .wmv,
 * .flv and .avi files lying anywhere below a folder whose name starts with a dot, then opens
 * ListActivity with the result. onPreExecute shows the progress dialog, doInBackground fills the
 * shared folderImage map, this task's path list and the counters, onProgressUpdate logs the
 * running count and size, and onPostExecute dismisses the dialog, sorts the paths in reverse and
 * starts ListActivity with the count and a "caller" value of 0. AsyncTask runs these callbacks in
 * that order.
 */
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

public class VideoScanner extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {

    /**
     * Keyed by folder path and holding the video paths found directly in that folder; being static
     * it is shared across every VideoScanner and survives between runs in one process, and a
     * rescanned folder replaces its earlier list.
     */
    public static HashMap<String, ArrayList<String>> folderImage = new HashMap<>();
    public static ArrayList<String> folder = new ArrayList<>();
    public static ArrayList<ArrayList<String>> image_path = new ArrayList<ArrayList<String>>();
    GridView listView;
    private ProgressDialog dialog;
    private Activity activity;
    private ArrayList<String> thumbnail_list = new ArrayList<>();
    private ArrayList<String> deleted_images = new ArrayList<>();
    /**
     * Updated once per matched video on the background thread and read by onProgressUpdate and
     * onPostExecute.
     */
    int count = 0;
    long total_size = 0;

    public VideoScanner(Activity activity) {
        this.activity = activity;
        count = 0;
    }

    public VideoScanner(Activity activity, GridView listView) {
        this.activity = activity;
        this.listView = listView;
        count = 0;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
        dialog.setMessage("Processing data");
        dialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Depth-first walk with an explicit stack; only the children of each mount root are
        // seeded, so videos sitting directly in a mount root are never examined.
        Stack<String> dirs = new Stack<>();
        HashSet<String> extraPaths = Utils.getExternalMounts();
        if (extraPaths != null && extraPaths.size() > 0) {
            for (String path : extraPaths) {
                File root = new File(path);
                File[] rootFiles = root.listFiles();
                if (rootFiles != null && rootFiles.length >= 1) {
                    for (File file : rootFiles) {
                        dirs.push(file.getAbsolutePath());
                    }
                }
            }
        }

        while (!dirs.isEmpty()) {
            String currentPath = dirs.pop();
            File dir = new File(currentPath);
            // Seeded entries may be files rather than folders, and those are skipped.
            if (dir.isFile()) continue;

            File[] listFiles = dir.listFiles();
            // A null result means the folder could not be listed; it is skipped like an empty
            // folder and gets no map entry.
            if (listFiles == null || listFiles.length < 1) continue;
            ArrayList<String> item = new ArrayList<>();
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    dirs.push(file.getAbsolutePath());
                } else {
                    // The catch covers each file on its own, so one file whose name or length
                    // cannot be read is logged and the walk moves on.
                    try {
                        // only videos inside hidden folders are collected, whatever the case of their extension
                        String name = file.getName().toLowerCase(Locale.ROOT);
                        // Example: /storage/x/.vids/sub/CLIP.MP4 passes, because the dot segment
                        // may sit anywhere in currentPath and the lowercased name ends in .mp4;
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        if (currentPath.contains("/.") && (name.endsWith(".mp4") || name.endsWith(".wmv") || name.endsWith(".flv") || name.endsWith(".avi"))) {

                            thumbnail_list.add(file.getAbsolutePath());
                            item.add(file.getAbsolutePath());
                            total_size += file.length();
                            count++;
                            Log.e("size", item.size() + "");
                            Log.e("Restore Video", file.getName());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only folders with at least one video are stored and published; the shared map is
            // passed along, but onProgressUpdate reads only the counters.
            if (item.size() > 0) {
                folderImage.put(currentPath, item);
                publishProgress(folderImage);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(HashMap<String, ArrayList<String>>... values) {
        super.onProgressUpdate(values);
        // Logs the count with its total size, e.g. 3 videos of 5242880 bytes in all log as "3
        // Video (5.0 MB)".
        if (count != 0) {
            Log.e("detect", count + " Video " + "(" + convertStorage(total_size) + ")");
        } else {
            Log.e("no Video ", "found");
        }

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        Log.e("size", "" + thumbnail_list.size());
        // Reverse natural string order puts paths in descending order, so /s/.v/b.mp4 comes before
        // /s/.v/a.mp4.
        Collections.sort(thumbnail_list, Collections.reverseOrder());

        Intent intent = new Intent(activity, ListActivity.class);
        intent.putExtra("size", count);
        // The list is handed over through a static field of ListActivity, while the Intent carries
        // only the count under "size" and the "caller" value.
        ListActivity.thumbnail_list = thumbnail_list;
        intent.putExtra("caller", 0);
        activity.startActivity(intent);

    }

    /**
     * Divides by 1024 steps and uses the largest unit reached; above 100 of that unit the decimal
     * is dropped, e.g. 157286400 bytes gives "150 MB", 2048 gives "2.0 KB" and 900 gives "900 B".
     */
    public static String convertStorage(long size) {
        String s = "";
        if (size >= 1073741824) {
            s = String.format("%.1f GB", (float) size / 1073741824);
        } else if (size >= 1048576) {
            float f = (float) size / 1048576;
            s = String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);

        } else if (size >= 1024) {
            float f = (float) size / 1024;
            s = String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            s = String.format("%d B", size);
        }
        return s;

    }

    class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // No-op
        }
    }
}
