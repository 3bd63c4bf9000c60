package app.billing.pay;

import crypto.XorCipher;

/**
 * 字节数组字符串解码反混淆工具
 */
public final class ByteStringHelper {
    public static final XorCipher CIPHER = new XorCipher();
    public static final ByteStringHelper codec = new ByteStringHelper();

    public static String decode(byte[] bytes1, byte[] bytes2) {
        CIPHER.getClass();
        return XorCipher.decode(bytes1, bytes2);
    }
}
