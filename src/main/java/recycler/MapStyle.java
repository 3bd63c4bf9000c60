/*
 * Two resource ids: the style's image and its name string.
 */
package recycler;

/** One map style of the chooser: its picture and its name. */
public class MapStyle {
    public final int imageRes;
    public final int nameRes;

    public MapStyle(int imageRes, int nameRes) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
    }
}
