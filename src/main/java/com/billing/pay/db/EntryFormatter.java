/*
 * Kotlin one-argument function used as the transform for map entries in
 * AugmentedSkuDetails.toLocalString. It writes an entry's key, a separator, then its price list
 * joined by PriceDetailsFormatter.
 */
package com.billing.pay.db;

import kotlin.collections.CollectionsKt;

import app.billing.pay.ByteStringHelper;

import app.vip.PriceDetailsFormatter;

import crypto.XorCipher;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryFormatter extends Lambda implements Function1 {
   public static final EntryFormatter INSTANCE = new EntryFormatter();

   public EntryFormatter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Map.Entry entry = (Map.Entry) o;
      ByteStringHelper.codec.getClass();
      StringBuilder sb = new StringBuilder();
      sb.append((String) entry.getKey());
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      List value = (List) entry.getValue();
      sb.append(value != null
              ? CollectionsKt.joinToString(value, XorCipher.xorDecode(new byte[]{}, new byte[]{}), "", "", -1, "...", PriceDetailsFormatter.INSTANCE)
              : null);
      return sb.toString();
   }
}
