/*
 * Checks that all four scanner classes format byte counts the same way, each through its static
 * convertStorage, so a change to one formatter that is not repeated in the others fails here.
 */
package hayat.com.recovercontactnumbers;

import static org.junit.Assert.assertEquals;

import java.util.function.LongFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertStorageTest {

    private static final long KB = 1024, MB = KB * 1024, GB = MB * 1024;

    @Test
    public void sizesAreReportedInTheirUnitWithNoDecimalsPastHundred() {
        // The array is raw because Java cannot create a generic array of method references
        // directly.
        LongFunction<String>[] converters = new LongFunction[] {
                AudioScanner::convertStorage, ContactList::convertStorage,
                Scanner::convertStorage, VideoScanner::convertStorage};
        for (LongFunction<String> convert : converters) {
            assertEquals("0 B", convert.apply(0));
            assertEquals("1023 B", convert.apply(KB - 1));
            assertEquals("1.0 KB", convert.apply(KB));
            assertEquals("100.0 KB", convert.apply(100 * KB));
            // 150 KB drops the decimal while 100 KB keeps it, so the cutoff lies above 100 in the
            // shown unit.
            assertEquals("150 KB", convert.apply(150 * KB));
            assertEquals("1.5 MB", convert.apply(MB + MB / 2));
            assertEquals("250 MB", convert.apply(250 * MB));
            assertEquals("1.0 GB", convert.apply(GB));
            assertEquals("200.0 GB", convert.apply(200 * GB));
        }
    }
}
