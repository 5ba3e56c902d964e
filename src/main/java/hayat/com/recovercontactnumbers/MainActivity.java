package hayat.com.recovercontactnumbers;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: one button a scan, each running a new scanner (an AsyncTask runs once).
 **/
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A click never waits for a running scan. Each press starts one more task.
        findViewById(R.id.recover_contacts).setOnClickListener(v -> new AudioScanner(this).execute());
        findViewById(R.id.hidden_contacts).setOnClickListener(v -> new ContactList(this).execute());
        findViewById(R.id.hidden_images).setOnClickListener(v -> new Scanner(this).execute());
        findViewById(R.id.hidden_videos).setOnClickListener(v -> new VideoScanner(this).execute());
    }
}
