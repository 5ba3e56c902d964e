package hayat.com.recovercontactnumbers;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Lists the paths that a scan found, one row each, with their count in the title.
 **/
public class ListActivity extends android.app.ListActivity {

    /** Set by each scan before it opens this screen: thousands of paths don't fit in an intent. */
    static ArrayList<String> thumbnail_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A scan that sets no "size" extra gets a title count of 0, whatever the list holds.
        setTitle(getString(R.string.files_found, getIntent().getIntExtra("size", 0)));
        // The adapter wraps the shared static list itself, so the rows are whatever the last scan
        // left in it.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, thumbnail_list));
    }
}
