package hayat.com.recovercontactnumbers;

import java.util.HashSet;

public class Utils1 {

    /**
     * The storage roots to scan, as given by Utils.getExternalMounts().
     **/
    public static HashSet<String> getFolderPaths() {
        return Utils.getExternalMounts();
    }
}
