package entries;

/**
 * One entry of AppCallbackHolder's kind-8 cache.
 */
public class CacheEntry {
}
