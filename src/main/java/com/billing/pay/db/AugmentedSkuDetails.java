/*
 * Holds one product's listing data as mutable public fields with matching accessors: id, type,
 * title, name, description, a purchasable flag, a refresh time and a map from string keys to price
 * lists. toLocalString turns all of it into one line. It joins the price map through
 * EntryFormatter, which in turn formats each list through PriceDetailsFormatter.
 */
package com.billing.pay.db;

import kotlin.collections.CollectionsKt;

import app.billing.pay.ByteStringHelper;

import crypto.XorCipher;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AugmentedSkuDetails {
   public static final AugmentedSkuDetails.Companion Companion = new AugmentedSkuDetails.Companion();
   /**
    * Defaults to true, so a new instance counts as purchasable until setCanPurchase(false) is
    * called.
    */
   public boolean canPurchase = true;
   public String description;
   /**
    * May be null; toLocalString then prints null in place of the joined entries.
    */
   public Map<String, ? extends List<PriceDetails>> mPrices;
   public String name;
   public String productId;
   public long refreshTime;
   public String title;
   public String type;

   public final boolean getCanPurchase() {
      return this.canPurchase;
   }

   public final String getDescription() {
      return this.description;
   }

   /**
    * Unchecked cast of the wildcard-typed field. The cast returns the stored map object itself, so
    * callers see and share this instance's map rather than a copy.
    */
   public final Map<String, List<PriceDetails>> getMPrices() {
      return (Map<String, List<PriceDetails>>) (Map) this.mPrices;
   }

   public final String getName() {
      return this.name;
   }

   public final String getProductId() {
      return this.productId;
   }

   public final long getRefreshTime() {
      return this.refreshTime;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getType() {
      return this.type;
   }

   public final void setCanPurchase(boolean canPurchase) {
      this.canPurchase = canPurchase;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setMPrices(Map<String, ? extends List<PriceDetails>> mPrices) {
      this.mPrices = mPrices;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setProductId(String productId) {
      this.productId = productId;
   }

   public final void setRefreshTime(long refreshTime) {
      this.refreshTime = refreshTime;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setType(String type) {
      this.type = type;
   }

   /**
    * Appends the fields in a fixed order: productId, canPurchase, type, title, description, name,
    * refreshTime, prices. A decoded separator follows each field except the last. Null string
    * fields come out as the text null, because StringBuilder.append prints null references that
    * way.
    */
   public final String toLocalString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.productId);
      byte[] bytes = new byte[]{};
      // Dereferences the shared codec, so a null codec fails here with NullPointerException before
      // any separator is decoded.
      ByteStringHelper.codec.getClass();
      sb.append(XorCipher.xorDecode(bytes, new byte[]{}));
      sb.append(this.canPurchase);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.type);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.title);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.description);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.name);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      sb.append(this.refreshTime);
      sb.append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      Map<String, ? extends List<PriceDetails>> prices = this.mPrices;
      Set entries;
      String joined;
      // A null map leaves joined as null, which append prints as null rather than as an empty
      // section.
      if (prices != null && (entries = prices.entrySet()) != null) {
         // A limit of -1 means joinToString never truncates, so the ellipsis argument is not used.
         // Each entry becomes one piece via EntryFormatter; for example, a map with two keys
         // yields two formatted entries with one separator between them.
         joined = CollectionsKt.joinToString(entries, XorCipher.xorDecode(new byte[]{}, new byte[]{}), "", "", -1, "...", EntryFormatter.INSTANCE);
      } else {
         joined = null;
      }

      sb.append(joined);
      return sb.toString();
   }

   public static final class Companion {
   }
}
