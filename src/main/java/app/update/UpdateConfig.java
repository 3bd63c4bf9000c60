/*
 * A plain data holder with no logic of its own. The Boolean fields may be null, unlike minVersion
 * and base64Encoded, which start at 0 and false. items lists the other apps, and entries holds the
 * dialog texts for each language.
 */
package app.update;

import java.util.List;

/**
 * The update config that DispatchRunnable 6 parses from the remote value, as UpdateManager and
 * UpdatePrompt read it; showDialog is the prompt's on switch, minVersion the version it asks for,
 * actionType what the update button does (UpdateManager picks the texts by it as the latest version).
 */
public final class UpdateConfig {
    public Boolean forceUpdate;
    public Boolean showDialog;
    public Boolean cancelable;
    public int minVersion;
    public Boolean showBadge;
    public String title;
    public String url;
    public String message;
    public String buttonText;
    public String packageName;
    public String iconUrl;
    public String description;
    public List<UpdateItem> items;
    public List<UpdateEntry> entries;
    public boolean base64Encoded;
    public String versionRule;
    public String actionType;
    public String storeLink;
    public Boolean urlEncoded;
}
