/*
 * Wraps the given LinkedHashMap as it is, keeping whatever iteration order that map was built
 * with.
 */
package entries;

import java.util.LinkedHashMap;

/**
 * The entries of AppCallbackHolder's kind-8 cache, by key.
 */
public final class CacheEntries {
    public final LinkedHashMap<String, CacheEntry> map;

    public CacheEntries(LinkedHashMap<String, CacheEntry> map) {
        this.map = map;
    }
}
