/*
 * Holds an assigned SignatureVerifier and hands it out as a PurchaseVerifier, failing through
 * StringUtils.throwUninitialized when it was never set.
 */
package app.billing;

import app.billing.pay.ByteStringHelper;
import app.billing.verify.SignatureVerifier;

import billing.listener.PurchaseVerifier;

import util.StringUtils;

public final class ComponentHolder {
    public SignatureVerifier component;

    public final PurchaseVerifier getComponent() {
        SignatureVerifier comp = component;
        if (comp == null) {
            byte[] bs = {};
            StringUtils.throwUninitialized(ByteStringHelper.codec, bs, new byte[]{});
            // If throwUninitialized returns, throwing null raises a NullPointerException, so this
            // method never returns null.
            throw null;
        }
        return comp;
    }
}
