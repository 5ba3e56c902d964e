/*
 * Reads and writes single values in the app's default SharedPreferences. The string and map savers
 * commit synchronously and always return true, whereas savePreferencesInt returns the result of
 * commit. The map saver stores the map as JSON text, which getPreferences can read back as a plain
 * string, and the readers fall back to "" and 0 when a key is absent.
 */
package hayat.com.recovercontactnumbers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.util.HashMap;

public class VUtils {
    public static String getPreferences(String key, Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString(key, "");
    }

    public static boolean savePreferences(String key, String Value,
                                          Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, Value);
        editor.commit();
        return true;

    }


    public static boolean savePreferenceshash(String key, HashMap myHashMap,
                                              Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        // JSONObject(Map) turns each key into a string and wraps the values, so nested maps and
        // collections become nested JSON.
        editor.putString(key, new JSONObject(myHashMap).toString());
        editor.commit();
        return true;

    }

    public static int getPreferencesInt(String key, Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // getInt throws ClassCastException if the key holds another type, such as a string written
        // by savePreferences.
        return settings.getInt(key, 0);
    }

    public static boolean savePreferencesInt(String key, int Value,
                                             Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, Value);
        return editor.commit();
    }
}
