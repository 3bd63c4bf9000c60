/*
 * Holder for two mutable lists, points and stops, both created empty.
 */
package animation;

import java.util.ArrayList;

public final class ListPair {
    public final ArrayList points = new ArrayList();
    public final ArrayList stops = new ArrayList();
}
