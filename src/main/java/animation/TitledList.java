/*
 * Plain mutable holder of a title, a subtitle and a list of items.
 */
package animation;

import java.util.ArrayList;

public final class TitledList {
    public String title;
    public String subtitle;
    public ArrayList items;
}
