/*
 * Static helpers read and write string and int values in the app's default shared preferences
 * under caller-given keys; a map is stored as its JSON text under one string key, so
 * getPreferences later returns that text rather than a map.
 */
package hayat.com.recovercontactnumbers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.util.HashMap;

public class Contact_ads_inapp_purchase extends AppCompatActivity {


    public static String getPreferences(String key ,Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when the key has never been saved.
        return settings.getString(key, "");
    }

    public static boolean savePreferences(String key, String value , Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // apply writes in the background, so the returned true does not report whether the write
        // reached storage.
        editor.apply();
        return true;

    }


    public static boolean savePreferenceshash(String key, HashMap value , Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        // JSONObject turns a map holding "a" mapped to 1 into the text {"a":1}.
        editor.putString(key, new JSONObject(value).toString());
        editor.apply();
        return true;

    }

    public static int getPreferencesInt(String key, Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as 0, the same as a stored 0.
        return settings.getInt(key, 0);
    }

    public static boolean savePreferencesInt(String key, int value, Context context) {
        SharedPreferences savedstate = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = savedstate.edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns whether it succeeded, unlike the string savers
        // that always return true.
        return editor.commit();

    }


    public int callingActivity;

}
