/*
 * Plain mutable data holder for one parsed item: text fields, flags, a timestamp, a list of
 * entries and size and format values. toString shows only some of them.
 */
package app.config2;

import crypto.XorCipher;

import java.util.ArrayList;

public final class ItemInfo {
    public String label;
    public String url;
    public boolean enabled;
    public long timestamp;
    public String description;
    public ArrayList entries;
    public boolean visible;
    public boolean loaded;
    public int width;
    public int height;
    public String format;

    @Override
    public String toString() {
        // Writes label, url, enabled, description, timestamp and entries in that order; visible,
        // loaded, width, height and format are left out. Timestamp and entries get no closing
        // quote, and entries prints as an ArrayList, for example "[a, b]".
        StringBuilder sb = new StringBuilder();
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(label);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(url);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(enabled);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(description);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(timestamp);
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(entries);
        sb.append('}');
        return sb.toString();
    }
}
