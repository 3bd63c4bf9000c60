/*
 * Stateless one-argument Kotlin function, shared through INSTANCE, that casts its argument to
 * PriceDetails, rejects null, and returns that object's toLocalString result.
 */
package app.vip;

import app.billing.pay.ByteStringHelper;

import com.billing.pay.db.PriceDetails;

import crypto.XorCipher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriceDetailsFormatter extends Lambda implements Function1 {
 public static final PriceDetailsFormatter INSTANCE;


 public PriceDetailsFormatter() { super(1); }

 static {
  INSTANCE = new PriceDetailsFormatter();
 }

 @Override
 public Object invoke(Object obj) {
  // An argument of another type fails here with ClassCastException, before the null check runs.
  PriceDetails priceDetails = (PriceDetails) obj;
  byte[] encoded = {};
  ByteStringHelper codec = ByteStringHelper.codec;
  codec.getClass();
  String paramName = XorCipher.xorDecode(encoded, new byte[]{});
  Intrinsics.checkNotNullParameter(priceDetails, paramName);
  return priceDetails.toLocalString();
 }
}
