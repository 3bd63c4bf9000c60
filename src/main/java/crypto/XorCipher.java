package crypto;

import java.nio.charset.StandardCharsets;

public final class XorCipher {
    /**
     * This XORs data in place with the key repeated cyclically. An empty key leaves data as it is.
     */
    public static String xorDecode(byte[] data, byte[] key) {
        for (int i = 0, j = 0, keyLen = key.length, dataLen = data.length; i < dataLen && keyLen > 0; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }

        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data, byte[] key) {
        return xorDecode(data, key);
    }
}
