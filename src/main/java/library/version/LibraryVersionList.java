/*
 * Renders library versions as space-separated name/version tokens. The set passed to the
 * constructor is formatted once and kept. describe appends the holder's current set, so entries
 * added to it later still show up.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String versions;
    public final ComponentHolder container;

    public LibraryVersionList(Set set, ComponentHolder componentHolder) {
        this.versions = formatVersions(set);
        this.container = componentHolder;
    }

    /**
     * Entries appear in the set's iteration order with a space only between them. For example,
     * pairs (a, 1) and (b, 2) give "a/1 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        ComponentHolder componentHolder = this.container;
        Set unmodifiableSet;
        synchronized ((HashSet) componentHolder.target) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) componentHolder.target);
        }
        boolean isEmpty = unmodifiableSet.isEmpty();
        String versions = this.versions;
        // An empty holder set returns the cached text alone, which avoids a trailing space.
        if (isEmpty) {
            return versions;
        }
        return versions + " " + formatVersions(componentHolder.getSynchronizedSet());
    }
}
