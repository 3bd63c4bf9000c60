package a.a.a.repository;

import crypto.XorCipher;
import helpers.StringHelpers;
import prefs.PrefsStore;

import app.billing.pay.ByteStringHelper;
import app.lifecycle.JsonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.content.SharedPreferences;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@DebugMetadata(c="", f="BillingRepository.kt", l={}, m="invokeSuspend")
final class FetchAugmentedSkuDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
  final String productId;
  final InternalBillingRepository repository;

  FetchAugmentedSkuDetailsJob(final String productId, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.productId = productId;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new FetchAugmentedSkuDetailsJob(this.productId, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final FetchAugmentedSkuDetailsJob job = new FetchAugmentedSkuDetailsJob(this.productId, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return job.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);
    long currentTimeMillis = System.currentTimeMillis();
    Context context = repository.context;
    AugmentedSkuDetails details = null;
    if (context == null) {
      byte[] encoded = {};
      StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
      throw null;
    }
    byte[] encoded = {};
    // key under which the time of the last save of this product is kept
    String timeKey = productId + XorCipher.xorDecode(encoded, new byte[]{});
    SharedPreferences preferences = context.getSharedPreferences(PrefsStore.prefsName, 0);
    long elapsed = currentTimeMillis - (preferences.contains(timeKey) ? preferences.getLong(timeKey, 0L) : 0L);
    if (elapsed > repository.validityMillis) {
      return null;
    }
    Context context2 = repository.context;
    if (context2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{},
          new byte[]{}));
      throw null;
    }
    String localString = PrefsStore.readValue(context2, productId, "");
    if (localString == null) {
      return null;
    }
    if (localString.length() != 0) {
      List<String> fields = StringsKt.split(localString, new String[]{}, false, 0);
      details = new AugmentedSkuDetails();
      details.setProductId(CollectionsKt.getOrNull(fields, 0));
      String canPurchase = CollectionsKt.getOrNull(fields, 1);
      details.setCanPurchase(canPurchase != null ? Boolean.parseBoolean(canPurchase) : true);
      details.setType(CollectionsKt.getOrNull(fields, 2));
      details.setTitle(CollectionsKt.getOrNull(fields, 3));
      details.setDescription(CollectionsKt.getOrNull(fields, 4));
      details.setName(CollectionsKt.getOrNull(fields, 5));
      String refreshTimeText = CollectionsKt.getOrNull(fields, 6);
      Long refreshTime;
      long refreshTimeValue;
      if (refreshTimeText != null && (refreshTime = StringsKt.toLongOrNull(refreshTimeText)) != null) {
        refreshTimeValue = refreshTime;
      } else {
        refreshTimeValue = 0L;
      }
      details.setRefreshTime(refreshTimeValue);
      String pricesText = CollectionsKt.getOrNull(fields, 7);
      Map prices;
      if (pricesText != null) {
        List<String> entries = StringsKt.split(pricesText, new String[]{}, false, 0);
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        int initialCapacity = capacity >= 16 ? capacity : 16;
        prices = new LinkedHashMap(initialCapacity);
        for (String entry : entries) {
          String[] separators = new String[1];
          byte[] separator = {};
          separators[0] = XorCipher.xorDecode(separator, new byte[]{});
          List<String> parts = StringsKt.split(entry, separators, false, 0);
          String priceKey = parts.get(0);
          List<String> priceTexts = StringsKt.split(parts.get(1), new String[]{}, false, 0);
          ArrayList priceList = new ArrayList();
          for (String priceText : priceTexts) {
            PriceDetails price;
            if (priceText.length() == 0) {
              price = null;
            } else {
              List<String> priceFields = StringsKt.split(priceText, new String[]{}, false, 0);
              price = new PriceDetails();
              price.setPrice(CollectionsKt.getOrNull(priceFields, 0));
              String amountText = CollectionsKt.getOrNull(priceFields, 1);
              Long amount;
              long amountMicros;
              if (amountText != null && (amount = StringsKt.toLongOrNull(amountText)) != null) {
                amountMicros = amount;
              } else {
                amountMicros = 0L;
              }
              price.setAmountMicros(amountMicros);
              price.setCurrencyCode(CollectionsKt.getOrNull(priceFields, 2));
              price.setBillingPeriod(CollectionsKt.getOrNull(priceFields, 3));
              String recurrenceText = CollectionsKt.getOrNull(priceFields, 4);
              Integer recurrence;
              int recurrenceMode;
              if (recurrenceText != null && (recurrence = StringsKt.toIntOrNull(recurrenceText)) != null) {
                recurrenceMode = recurrence;
              } else {
                recurrenceMode = 0;
              }
              price.setRecurrenceMode(recurrenceMode);
              String cycleCountText = CollectionsKt.getOrNull(priceFields, 5);
              Integer cycleCount;
              int billingCycleCount;
              if (cycleCountText != null && (cycleCount = StringsKt.toIntOrNull(cycleCountText)) != null) {
                billingCycleCount = cycleCount;
              } else {
                billingCycleCount = 0;
              }
              price.setBillingCycleCount(billingCycleCount);
              price.setOfferToken(CollectionsKt.getOrNull(priceFields, 6));
              price.setProductId(CollectionsKt.getOrNull(priceFields, 7));
              price.setOfferId(CollectionsKt.getOrNull(priceFields, 8));
              price.setBasePlanId(CollectionsKt.getOrNull(priceFields, 9));
              List offerTags;
              try {
                String offerTagsJson = CollectionsKt.getOrNull(priceFields, 10);
                offerTags = offerTagsJson != null ? JsonUtils.INSTANCE.fromJsonList(offerTagsJson, String.class) : null;
              } catch (Exception e) {
                e.printStackTrace();
                offerTags = EmptyList.INSTANCE;
              }
              price.setOfferTags(offerTags);
            }
            if (price != null) {
              priceList.add(price);
            }
          }
          prices.put(priceKey, priceList);
        }
      } else {
        prices = null;
      }
      details.setMPrices(prices);
    }
    return details;
  }
}
