/*
 * Checks that a purchase's original JSON was signed by the holder of a Base64-encoded X.509 public
 * key. verifyPurchase rebuilds the PublicKey from the stored key string with KeyFactory, then
 * passes it, the JSON and the Base64 signature to verifySignature, which runs
 * java.security.Signature over the JSON's UTF-8 bytes. The algorithm names are set once in the
 * constructor. Algorithm and key-spec errors while building the key, and any exception during
 * verification, are printed and end in false.
 */
package app.billing.verify;

import app.billing.pay.ByteStringHelper;

import app.lifecycle.PurchaseUtils;

import android.text.TextUtils;
import android.util.Base64;

import com.billing.pay.db.VipStatus;

import crypto.XorCipher;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import billing.listener.PurchaseVerifier;

/**
 * 使用 Google Play 应用的公钥对应用内购买数据签名进行验证
 **/
public final class SignatureVerifier implements PurchaseVerifier {

    /**
     * Kept as Base64 text and decoded again on every verifyPurchase call; the key is not cached.
     */
    public final String publicKey;

    public final String keyAlgorithm;

    public final String signatureAlgorithm;

    public SignatureVerifier(String base64PublicKey) {
        super();
        Intrinsics.checkNotNullParameter(base64PublicKey, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        this.publicKey = base64PublicKey;
        // Both names are looked up only at verification time, so an unsupported name surfaces then
        // as a caught exception and a false result.
        this.keyAlgorithm = ByteStringHelper.decode(new byte[]{}, new byte[]{});
        this.signatureAlgorithm = ByteStringHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when publicKey and signedData are non-null and the signature checks out; a
     * malformed signature or any other exception inside the try is printed and gives false.
     */
    public final boolean verifySignature(PublicKey publicKey, String signedData, String signature) {

        String data = signedData;
        String encodedSignature = signature;
        boolean verified = false;
        if (publicKey != null && data != null) {
            try {
                // Flag 0 is Base64.DEFAULT, which reads standard Base64.
                byte[] signatureBytes = Base64.decode(encodedSignature, 0);
                Signature verifier = Signature.getInstance(this.signatureAlgorithm);
                // initVerify must come before update and verify, or Signature throws, which the
                // catch below would turn into false.
                verifier.initVerify(publicKey);
                Charset charset = Charsets.UTF_8;
                // The signature covers these exact bytes, so the JSON must arrive unaltered;
                // reformatted or re-serialised JSON fails to verify.
                byte[] bytes = data.getBytes(charset);

                byte[] encoded = {};
                ByteStringHelper.codec.getClass();
                String expression = XorCipher.xorDecode(encoded, new byte[]{});
                Intrinsics.checkNotNullExpressionValue(bytes, expression);
                verifier.update(bytes);
                verified = verifier.verify(signatureBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return verified;
    }

    @Override
    public boolean verifyPurchase(VipStatus vipStatus) {

        PublicKey publicKey = null;

        byte[] encoded = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNullParameter(vipStatus, XorCipher.xorDecode(encoded, new byte[]{}));

        // 原始购买数据, 本质是 JSON
        String originalJson = vipStatus.getOriginalJson();
        // 签名信息
        String signature = vipStatus.getSignature();
        String encodedKey = this.publicKey;
        boolean hasJson = !TextUtils.isEmpty(originalJson);
        // A null or empty JSON or signature skips key parsing entirely, logs, and returns false.
        if (hasJson && !TextUtils.isEmpty(signature)) {
            try {
                // 解码 Base64 格式的公钥
                byte[] keyBytes = Base64.decode(encodedKey, 0);
                KeyFactory instance = KeyFactory.getInstance(this.keyAlgorithm);

                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                publicKey = instance.generatePublic(spec);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // A failed key build leaves publicKey null, which verifySignature treats as
                // unverified, so these paths also end in false.
                publicKey = null;
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
                publicKey = null;
            }
            return verifySignature(publicKey, originalJson, signature);
        }
        PurchaseUtils.getLogger().logInfo(
                XorCipher.xorDecode(new byte[]{}, new byte[]{})
        );
        return false;
    }
}
