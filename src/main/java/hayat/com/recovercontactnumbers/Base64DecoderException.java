package hayat.com.recovercontactnumbers;

/**
 * An exception class to report invalid Base-64 strings.
 */
public class Base64DecoderException extends Exception {
    /**
     * Fixed serial version so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public Base64DecoderException(String s) {
        super(s);
    }
}
