/*
 * Namespace of string constants for configuration keys, with no instance members. Its 22 keyN
 * fields are each assigned once, in sequence, inside the static initializer from
 * XorCipher.xorDecode results. The block also makes further xorDecode calls whose results are not
 * stored. Fourteen more fields are compile-time constant literals declared after the block.
 */
package ads.core;

import crypto.XorCipher;

public abstract class ConfigKeys {
    /**
     * Final and set only in the static block, so the first access to any keyN runs the whole block
     * once and the values never change afterwards.
     */
    public static final String key1;
    public static final String key2;
    public static final String key3;
    public static final String key4;
    public static final String key5;
    public static final String key6;
    public static final String key7;
    public static final String key8;
    public static final String key9;
    public static final String key10;
    public static final String key11;
    public static final String key12;
    public static final String key13;
    public static final String key14;
    public static final String key15;
    public static final String key16;
    public static final String key17;
    public static final String key18;
    public static final String key19;
    public static final String key20;
    public static final String key21;
    public static final String key22;

    static {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // Each keyN takes the result of the decode call on its own line, so reordering these lines
        // changes which string each key holds.
        key1 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key2 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key3 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key4 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key5 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key6 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key7 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key8 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key9 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key10 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key11 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key12 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key13 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key14 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key15 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key16 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key17 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key18 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key19 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key20 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key21 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        key22 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }

    /**
     * Compile-time String constants are inlined into referencing classes by Java, so reading them
     * never triggers the static block, and changing one requires recompiling its users.
     */
    public static final String defaultKey = "";
    public static final String storeKey = "";
    public static final String bannerUnit = "";
    public static final String bannerTargeting = "";
    public static final String extraUnit = "";
    public static final String extraTargeting = "";
    public static final String loaderUnit = "";
    public static final String loaderUnitPreferred = "";
    public static final String loaderTargeting = "";
    public static final String loaderTargetingPreferred = "";
    public static final String notifyUnit = "";
    public static final String notifyUnitPreferred = "";
    public static final String notifyTargeting = "";
    public static final String notifyTargetingPreferred = "";
}
