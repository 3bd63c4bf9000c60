/*
 * Holds one purchase together with the event type it came from and its signature string, as an
 * immutable value whose equality and hash cover all three fields. The constructor rejects null for
 * each field through Kotlin's parameter check, which throws, so equals, hashCode and toString can
 * use the fields without null checks.
 */
package app.billing.verify;

import app.billing.pay.ByteStringHelper;

import com.android.billingclient.api.Purchase;

import crypto.XorCipher;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

public final class PurchaseEntry {

    /**
     * Compared with != in equals, so two entries match only when they hold the same
     * PurchaseEventType instance.
     */
    public final PurchaseEventType source;

    public final Purchase purchase;

    public final String signatureData;

    public PurchaseEntry(PurchaseEventType type, Purchase purchase, String signatureData) {
        super();
        Intrinsics.checkNotNullParameter(type, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(purchase, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(signatureData, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        this.source = type;
        this.purchase = purchase;
        this.signatureData = signatureData;
    }

    @Override
    public String toString() {

        StringBuilder strSb = new StringBuilder();
        byte[] encoded = {};
        ByteStringHelper.codec.getClass();
        strSb.append(XorCipher.xorDecode(encoded, new byte[]{}))
                .append(this.source)
                .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}))
                .append(this.purchase)
                .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        return StringUtils.appendClosed(strSb, this.signatureData, ')');
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseEntry)) {
            return false;
        }
        PurchaseEntry other = (PurchaseEntry) o;
        if (this.source != other.source) {
            return false;
        }
        // areEqual is null-tolerant, but both sides are non-null here because the constructor
        // checks every field.
        if (!Intrinsics.areEqual(this.purchase, other.purchase)) {
            return false;
        }
        return Intrinsics.areEqual(this.signatureData, other.signatureData);
    }

    @Override
    public int hashCode() {
        int inArg = this.source.hashCode();
        // Combines the three field hashes with multiplier 31 (0x1F), in the same order equals
        // compares them; for example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (inArg * 0x1F) + this.purchase.hashCode();
        hashCode = (hashCode * 0x1F) + this.signatureData.hashCode();
        return hashCode;
    }
}
