package ads.core;

/**
 * An activity that hosts full-screen ads.
 */
public interface AdHostActivity {
}
