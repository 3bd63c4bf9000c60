/*
 * BaseConfig subclass whose constructor sets every field to a fixed value: string fields come from
 * XorCipher.xorDecode, the timeout is 30 seconds, enabled is true, and width and height are -1.
 * Every field is final, so an instance never changes after construction.
 */
package app.config2;

import ads.BaseConfig;
import crypto.XorCipher;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class NetworkConfig extends BaseConfig {
    public final String endpoint;
    public final long timeoutMs;
    public final String category;
    public final String source;
    public final String format;
    public final boolean enabled;
    public final int width;
    public final int height;

    public NetworkConfig() {
        // Decodes an embedded XOR-obfuscated string.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        // The key index wraps at a fixed 8 bytes, so byte i uses key[i % 8].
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
        this.endpoint = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // 30000 milliseconds is 30 seconds.
        this.timeoutMs = 30000L;
        this.category = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        this.source = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        this.format = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        this.enabled = true;
        this.width = -1;
        this.height = -1;
    }
}
