/*
 * Holds one price option for a product: display price, amount in micros, currency, billing period,
 * recurrence mode, cycle count, offer and base-plan ids, and offer tags. Factory.fromSkuDetails
 * fills an instance from a SkuDetails and leaves the offer fields unset. toLocalString flattens
 * every field into one separated line and encodes the tags as JSON.
 */
package com.billing.pay.db;

import app.billing.pay.ByteStringHelper;
import app.lifecycle.JsonUtils;

import com.android.billingclient.api.SkuDetails;

import crypto.XorCipher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PriceDetails {
   public static final PriceDetails.Factory Companion = new PriceDetails.Factory();
   /**
    * Price in millionths of the currency unit, as SkuDetails reports it; for example 1990000
    * stands for 1.99.
    */
   private long amountMicros;
   private String basePlanId;
   private int billingCycleCount;
   private String billingPeriod;
   private String currencyCode;
   private String offerId;
   /**
    * Left null by fromSkuDetails; toLocalString then writes an empty tags section instead of
    * failing.
    */
   private List<String> offerTags;
   private String offerToken;
   private String price;
   private String productId;
   /**
    * fromSkuDetails sets -1 here; other values only arrive through setRecurrenceMode.
    */
   private int recurrenceMode;

   public final long getAmountMicros() {
      return this.amountMicros;
   }

   public final String getBasePlanId() {
      return this.basePlanId;
   }

   public final int getBillingCycleCount() {
      return this.billingCycleCount;
   }

   public final String getBillingPeriod() {
      return this.billingPeriod;
   }

   public final String getCurrencyCode() {
      return this.currencyCode;
   }

   public final String getOfferId() {
      return this.offerId;
   }

   public final List<String> getOfferTags() {
      return this.offerTags;
   }

   public final String getOfferToken() {
      return this.offerToken;
   }

   public final String getPrice() {
      return this.price;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final int getRecurrenceMode() {
      return this.recurrenceMode;
   }

   public final void setAmountMicros(long amountMicros) {
      this.amountMicros = amountMicros;
   }

   public final void setBasePlanId(String basePlanId) {
      this.basePlanId = basePlanId;
   }

   public final void setBillingCycleCount(int billingCycleCount) {
      this.billingCycleCount = billingCycleCount;
   }

   public final void setBillingPeriod(String billingPeriod) {
      this.billingPeriod = billingPeriod;
   }

   public final void setCurrencyCode(String currencyCode) {
      this.currencyCode = currencyCode;
   }

   public final void setOfferId(String offerId) {
      this.offerId = offerId;
   }

   public final void setOfferTags(List<String> offerTags) {
      this.offerTags = offerTags;
   }

   public final void setOfferToken(String offerToken) {
      this.offerToken = offerToken;
   }

   public final void setPrice(String price) {
      this.price = price;
   }

   public final void setProductId(String productId) {
      this.productId = productId;
   }

   public final void setRecurrenceMode(int recurrenceMode) {
      this.recurrenceMode = recurrenceMode;
   }

   /**
    * Appends price, amountMicros, currencyCode, billingPeriod, recurrenceMode, billingCycleCount,
    * offerToken, productId, offerId and basePlanId. A decoded separator follows each of them, and
    * the JSON tags come last with no trailing separator.
    */
   public final String toLocalString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.price);
      byte[] bytes = new byte[]{};
      ByteStringHelper.codec.getClass();
      sb.append(XorCipher.xorDecode(bytes, new byte[]{}));
      sb.append(this.amountMicros);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.currencyCode);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.billingPeriod);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.recurrenceMode);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.billingCycleCount);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.offerToken);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.productId);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.offerId);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.basePlanId);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));

      String tags;
      try {
         JsonUtils jsonUtils = JsonUtils.INSTANCE;
         List<String> offerTags = this.offerTags;
         // Throws NullPointerException when the tags are null, as they are after fromSkuDetails.
         // The catch below turns that into a printed stack trace and an empty tags section.
         Intrinsics.checkNotNull(offerTags);
         tags = jsonUtils.toJsonString(offerTags);
      } catch (Exception e) {
         e.printStackTrace();
         tags = "";
      }

      sb.append(tags);
      return sb.toString();
   }

   public static final class Factory {
      /**
       * Maps the introductory price period and cycle count onto billingPeriod and
       * billingCycleCount, and takes productId from getSku. offerToken, offerId and basePlanId
       * stay null, and the tags are set to null explicitly. A null details argument fails with
       * NullPointerException at getPrice.
       */
      public final PriceDetails fromSkuDetails(SkuDetails details) {
         ByteStringHelper.codec.getClass();
         PriceDetails priceDetails = new PriceDetails();
         priceDetails.setPrice(details.getPrice());
         priceDetails.setAmountMicros(details.getPriceAmountMicros());
         priceDetails.setCurrencyCode(details.getPriceCurrencyCode());
         priceDetails.setBillingPeriod(details.getIntroductoryPricePeriod());
         priceDetails.setRecurrenceMode(-1);
         priceDetails.setBillingCycleCount(details.getIntroductoryPriceCycles());
         priceDetails.setProductId(details.getSku());
         priceDetails.setOfferTags(null);
         return priceDetails;
      }
   }
}
