/*
 * Holds mutable fields only; an entry is picked by its language, and decoded starts out false.
 */
package app.update;

/** The update dialog's texts for one language. */
public final class UpdateEntry {
    public String language;
    public String title;
    public String description;
    public String buttonText;
    public String note;
    /** Set once UpdateManager.findLocalizedEntry has decoded the texts above in place. */
    public boolean decoded;
}
