package ads.core;

/** Base of the entries an ad or a permission request reports back to. */
public class AdEntry {
}
