/*
 * AdUnit whose members do little or nothing. reset is empty, getError and getRequest return null,
 * and touch reads the clock. getAdUnitId returns the UTF-8 text of a byte array run through
 * repeating-key XOR. The static block and setRequest run the same kind of XOR pass over their own
 * arrays.
 */
package app.config2;

import ads.AdError;
import ads.AdUnit;
import request.AdRequest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StubAdUnit implements AdUnit {
    static {
        // Decodes an embedded XOR-obfuscated string.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        // The key index wraps at a fixed 8 bytes, so byte i uses key[i % 8], and non-empty data
        // needs a key of at least 8 bytes.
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
    public void reset() {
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
            // Here the wrap uses the key's own length, so byte i uses key[i % keyLength]; a
            // zero-length key works only while data is empty.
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
        // Runs the same length-based XOR pass as setRequest, then returns null.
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
        // This is the only method here that returns the decoded text.
        return new String(data, charset);
    }

    @Override
    public void touch() {
        System.currentTimeMillis();
    }
}
