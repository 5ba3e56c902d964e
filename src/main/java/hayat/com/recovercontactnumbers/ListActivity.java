package hayat.com.recovercontactnumbers;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Lists the paths that a scan found, one row each, with their count in the title.
 **/
public class ListActivity extends android.app.ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.files_found, getIntent().getIntExtra("size", 0)));
        ArrayList<String> paths = getIntent().getStringArrayListExtra("thumbnail_list");
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
    }
}
