package app.lifecycle;

public class PurchaseConstants {
    // Name of the shared preferences file that holds the session process id.
    public static String prefsFileName;
}
