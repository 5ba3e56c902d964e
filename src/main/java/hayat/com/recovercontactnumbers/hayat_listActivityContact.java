package hayat.com.recovercontactnumbers;

/**
 * The list screen for the contact files that AudioScanner found.
 **/
public class hayat_listActivityContact extends ListActivity {
}
