/*
 * Plain mutable holder of a name, a label and a list of children.
 */
package animation;

import java.util.ArrayList;

public final class NamedGroup {
    public String name;
    public String label;
    public ArrayList children;
}
