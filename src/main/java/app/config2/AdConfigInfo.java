/*
 * Holds one ad configuration entry (flags, names, two ids, a use count and a promo dialog text
 * bundle) and implements AdUnit on top of it. The constructor fills dialogText with empty strings,
 * so it is never null after construction. Every interface method except getError first runs an
 * in-place repeating-key XOR over a byte array and builds a UTF-8 string from it. getError,
 * getRequest and getAdUnitId all return null. toString joins the fields, each behind a decoded
 * label, and wraps the string fields in single quotes.
 */
package app.config2;

import ads.AdError;
import ads.AdUnit;
import request.AdRequest;
import ui.DialogTexts;
import crypto.XorCipher;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AdConfigInfo implements AdUnit {
    public boolean active;
    public String name;
    public String type;
    public String primaryId;
    public String secondaryId;
    public boolean ready;
    /**
     * Starts at 0 for each new instance and is never changed inside this class.
     */
    public int count = 0;
    // The promo item: its icon uri, store link, promo image uri and the user text it shows.
    public final DialogTexts dialogText;

    static {
        // Decodes an embedded XOR-obfuscated string.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            // The key index wraps after a fixed 8 bytes, so byte i is XORed with key[i % 8], for
            // example byte 9 with key[1]; any non-empty data therefore needs a key of at least 8
            // bytes.
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        // The XORed bytes are read back as UTF-8 text.
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    public AdConfigInfo() {
        // Every dialog text starts as an empty string rather than null, so callers can append or
        // measure them without a null check.
        DialogTexts builder = new DialogTexts();
        builder.title = "";
        builder.message = "";
        builder.confirmText = "";
        builder.cancelText = "";
        dialogText = builder;
    }

    @Override
    public void reset() {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public AdError getError() {
        return null;
    }

    @Override
    public void setRequest(AdRequest request) {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public AdRequest getRequest() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    @Override
    public String getAdUnitId() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    @Override
    public void touch() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public String toString() {
        // Appends the fields in the order active, name, type, primaryId, secondaryId, dialogText,
        // each after a decoded label. Each string field is followed by a closing quote, and '}'
        // ends the result. A null field is written as "null" by StringBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.active);
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.name);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.type);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.primaryId);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.secondaryId);
        sb.append('\'');
        sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        sb.append(this.dialogText);
        sb.append('}');
        return sb.toString();
    }
}
