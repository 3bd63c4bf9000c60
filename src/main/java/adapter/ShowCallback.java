package adapter;

/**
 * Handed to a rewarded-ad listener when its show starts.
 */
public interface ShowCallback {
}
