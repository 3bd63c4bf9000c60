package screen;

/**
 * The fragment that AppCallbackHolder kind 6 names in its text.
 */
public interface ScreenFragment {
}
