/*
 * Checks that VUtils and Contact_ads_inapp_purchase each save strings, ints and maps through a
 * context and give them back by key. A map comes back as a JSON object string, and a key never
 * saved reads as an empty string or zero.
 */
package hayat.com.recovercontactnumbers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Robolectric's application object serves as the context for every save and read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsAndIntsAreReadBack() {
        VUtils.savePreferences("v_name", "Ann", context);
        VUtils.savePreferencesInt("v_count", 7, context);
        Contact_ads_inapp_purchase.savePreferences("c_name", "Bob", context);
        Contact_ads_inapp_purchase.savePreferencesInt("c_count", 9, context);

        // Reads use the same keys as the saves above, each class with its own prefix, and ints
        // come back as ints rather than strings.
        assertEquals("Ann", VUtils.getPreferences("v_name", context));
        assertEquals(7, VUtils.getPreferencesInt("v_count", context));
        assertEquals("Bob", Contact_ads_inapp_purchase.getPreferences("c_name", context));
        assertEquals(9, Contact_ads_inapp_purchase.getPreferencesInt("c_count", context));
    }

    @Test
    public void mapIsReadBackAsJson() throws Exception {
        HashMap<String, String> numbers = new HashMap<>();
        numbers.put("Ann", "0300 1234567");
        numbers.put("Bob", "0321 7654321");
        VUtils.savePreferenceshash("v_numbers", numbers, context);
        Contact_ads_inapp_purchase.savePreferenceshash("c_numbers", numbers, context);

        // Both classes' saved maps go through the same loop, so each must hold the same two
        // entries.
        for (String saved : new String[] {VUtils.getPreferences("v_numbers", context),
                Contact_ads_inapp_purchase.getPreferences("c_numbers", context)}) {
            JSONObject json = new JSONObject(saved);
            // Length 2 shows that no keys beyond the two saved entries were written into the
            // object.
            assertEquals(2, json.length());
            assertEquals("0300 1234567", json.getString("Ann"));
            assertEquals("0321 7654321", json.getString("Bob"));
        }
    }

    @Test
    public void keyNeverSavedGivesEmptyAndZero() {
        assertEquals("", VUtils.getPreferences("never", context));
        assertEquals(0, VUtils.getPreferencesInt("never", context));
        assertEquals("", Contact_ads_inapp_purchase.getPreferences("never", context));
        assertEquals(0, Contact_ads_inapp_purchase.getPreferencesInt("never", context));
    }
}
