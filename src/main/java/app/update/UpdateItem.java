/*
 * Plain mutable fields for one listed app, with no logic.
 */
package app.update;

/** One app that the update config lists. */
public final class UpdateItem {
    public String name;
    public String packageName;
    public String iconUrl;
    public String url;
    public String description;
}
