/*
 * Decodes a byte array with a key through the shared XorCipher instance and returns the resulting
 * string.
 */
package app.billing.pay;

import crypto.XorCipher;

/**
 * 字节数组字符串解码反混淆工具
 */
public final class ByteStringHelper {
    public static final XorCipher CIPHER = new XorCipher();
    public static final ByteStringHelper codec = new ByteStringHelper();

    public static String decode(byte[] data, byte[] key) {
        CIPHER.getClass();
        return XorCipher.decode(data, key);
    }
}
