/*
 * Records one purchase: an id, the product id, order id, purchase token, purchase time, signature
 * and the raw purchase JSON. Factory.fromPurchase copies these from a billing Purchase, sets the
 * id to a decoded constant string, and takes the product id from the caller. toLocalString joins
 * every field into one separated line.
 */
package com.billing.pay.db;

import app.billing.pay.ByteStringHelper;

import com.android.billingclient.api.Purchase;

import crypto.XorCipher;

public final class VipStatus {
   public static final VipStatus.Factory Companion;
   /**
    * Decoded once in the static initializer and final, so it cannot change after the class loads.
    */
   public static final String VIP_ID;
   public String id;
   public String orderId;
   public String originalJson;
   public String productId;
   /**
    * Copied from Purchase.getPurchaseTime, which gives milliseconds since the epoch.
    */
   public long purchaseTime;
   public String signature;
   public String token;

   static {
      // Both static finals are assigned here during class initialization, VIP_ID before Companion,
      // so other classes reading them see them already set.
      byte[] bytes = {};
      ByteStringHelper.codec.getClass();
      VIP_ID = XorCipher.xorDecode(bytes, new byte[]{});
      Companion = new VipStatus.Factory();
   }

   public final String getId() {
      return this.id;
   }

   public final String getOrderId() {
      return this.orderId;
   }

   public final String getOriginalJson() {
      return this.originalJson;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final long getPurchaseTime() {
      return this.purchaseTime;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setOrderId(String orderId) {
      this.orderId = orderId;
   }

   public final void setOriginalJson(String originalJson) {
      this.originalJson = originalJson;
   }

   public final void setProductId(String productId) {
      this.productId = productId;
   }

   public final void setPurchaseTime(long purchaseTime) {
      this.purchaseTime = purchaseTime;
   }

   public final void setSignature(String signature) {
      this.signature = signature;
   }

   public final void setToken(String token) {
      this.token = token;
   }

   /**
    * Appends id, productId, orderId, token, purchaseTime, signature and originalJson, each
    * followed by a separator, so the text ends with a separator. Null fields print as null.
    */
   public final String toLocalString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.id);
      byte[] bytes = new byte[]{};
      ByteStringHelper.codec.getClass();
      sb.append(XorCipher.xorDecode(bytes, new byte[]{}));
      sb.append(this.productId);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.orderId);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.token);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.purchaseTime);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.signature);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.originalJson);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      return sb.toString();
   }

   public static final class Factory {
      /**
       * productId comes from the argument rather than from the purchase, so the stored product can
       * differ from those the Purchase lists. A null purchase fails with NullPointerException at
       * getOrderId.
       */
      public final VipStatus fromPurchase(Purchase purchase, String productId) {
         ByteStringHelper.codec.getClass();
         VipStatus vipStatus = new VipStatus();
         vipStatus.setId(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
         vipStatus.setProductId(productId);
         vipStatus.setOrderId(purchase.getOrderId());
         vipStatus.setToken(purchase.getPurchaseToken());
         vipStatus.setPurchaseTime(purchase.getPurchaseTime());
         vipStatus.setSignature(purchase.getSignature());
         vipStatus.setOriginalJson(purchase.getOriginalJson());
         return vipStatus;
      }
   }
}
