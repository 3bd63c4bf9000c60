package app.update;

/** The update dialog's texts for one language. */
public final class UpdateEntry {
    public String language;
    public String title;
    public String description;
    public String buttonText;
    public String note;
}
