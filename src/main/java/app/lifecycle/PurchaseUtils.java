package app.lifecycle;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.billing.Services;

import app.billing.pay.ByteStringHelper;

import util.StringUtils;

import app.net.AppCallbackHolder;

import crypto.XorCipher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class PurchaseUtils {

    /**
     * @return a list of all SKUs: the SKUs followed by the in-app SKUs.
     */
    public static final List<String> mergeSkus(PurchaseManager $this$getSkus) {
        Intrinsics.checkNotNullParameter($this$getSkus, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        return CollectionsKt.plus($this$getSkus.getSkus(), $this$getSkus.getInAppSkus());
    }

    /**
     * @return a random int
     */
    public static final int randomInt() {
        return kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE);
    }

    /**
     * @param context App context
     * @return <code>true</code> if the stored process id is the current process id, <code>false</code> otherwise.
     */
    public static boolean isMainProcess(Context context) {
        return PurchaseUtils.getStoredPid(context) == android.os.Process.myPid();
    }

    /**
     * @param context App context
     * @return the process id stored in the shared preferences, or -1 if nothing is stored.
     */
    public static int getStoredPid(Context context) {
        String atomKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        SharedPreferences prefs = context.getSharedPreferences(PurchaseConstants.prefsFileName, 4);

        if (!prefs.contains(atomKey)) {
            return -1;
        }

        return prefs.getInt(atomKey, -1);
    }

    public static final AppCallbackHolder getLogger() {
        AppCallbackHolder callbackHolder = Services.instance.dispatcher;

        if (callbackHolder != null) {
            return callbackHolder;
        }

        StringUtils.logMissing(ByteStringHelper.codec, new byte[]{}, new byte[]{});
        throw null;
    }
}
