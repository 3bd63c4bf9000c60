package adapter;

/**
 * The provider's rewarded-ad manager.
 */
public interface AdAdapter extends ShowAdapter {
}
