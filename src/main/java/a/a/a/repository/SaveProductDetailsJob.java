package a.a.a.repository;

import crypto.XorCipher;
import helpers.StringHelpers;
import prefs.PrefsStore;

import app.billing.pay.ByteStringHelper;
import app.lifecycle.PurchaseUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.ProductDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$saveProductDetails$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
public final class SaveProductDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List<ProductDetails> list;
  public final InternalBillingRepository repository;

  public SaveProductDetailsJob(final List<ProductDetails> list, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.list = list;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new SaveProductDetailsJob(this.list, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final SaveProductDetailsJob np = new SaveProductDetailsJob(this.list, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return np.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);
    final ArrayList result = new ArrayList();
    for (ProductDetails productDetails : this.list) {
      AugmentedSkuDetails details = new AugmentedSkuDetails();
      String productType = productDetails.getProductType();
      String productId = productDetails.getProductId();
      List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
      // details becomes null for product types that are not stored
      build: {
        if (!XorCipher.xorDecode(new byte[]{}, new byte[]{})
            .equals(productType) || subscriptionOfferDetails == null) {
          if (!XorCipher.xorDecode(new byte[]{},
              new byte[]{}).equals(productType)) {
            details = null;
            break build;
          }
          HashMap map = new HashMap();
          ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
          if (oneTimePurchaseOfferDetails == null) {
            PurchaseUtils.getLogger()
                .info(XorCipher.xorDecode(new byte[]{},
                new byte[]{}));
            details = null;
            break build;
          }
          ArrayList prices = new ArrayList();
          PriceDetails price = new PriceDetails();
          price.setPrice(oneTimePurchaseOfferDetails.getFormattedPrice());
          price.setAmountMicros(oneTimePurchaseOfferDetails.getPriceAmountMicros());
          price.setCurrencyCode(oneTimePurchaseOfferDetails.getPriceCurrencyCode());
          price.setOfferToken(productId);
          price.setProductId(productId);
          prices.add(price);
          map.put(productId, prices);
          details.setMPrices(map);
        } else {
          HashMap map = new HashMap();
          for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferDetails) {
            String offerToken = offer.getOfferToken();
            ArrayList prices = (ArrayList) map.get(offerToken);
            if (prices == null) {
              prices = new ArrayList();
              map.put(offerToken, prices);
            }
            for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
              String offerId = offer.getOfferId();
              String basePlanId = offer.getBasePlanId();
              List<String> offerTags = offer.getOfferTags();
              PriceDetails price = new PriceDetails();
              price.setPrice(phase.getFormattedPrice());
              price.setAmountMicros(phase.getPriceAmountMicros());
              price.setCurrencyCode(phase.getPriceCurrencyCode());
              price.setBillingPeriod(phase.getBillingPeriod());
              price.setRecurrenceMode(phase.getRecurrenceMode());
              price.setBillingCycleCount(phase.getBillingCycleCount());
              price.setOfferToken(offerToken);
              price.setProductId(productId);
              price.setOfferId(offerId);
              price.setBasePlanId(basePlanId);
              price.setOfferTags(offerTags);
              prices.add(price);
            }
          }
          details.setMPrices(map);
        }
        details.setType(productType);
        details.setProductId(productId);
        details.setDescription(productDetails.getDescription());
        details.setName(productDetails.getName());
        details.setTitle(productDetails.getTitle());
      }
      if (details != null) {
        InternalBillingRepository repository2 = repository;
        result.add(details);
        final String serialName = details.toLocalString();
        final Context context = repository2.context;
        if (context == null) {
          byte[] encoded = {};
          StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
          throw null;
        }
        final String pid = details.getProductId();
        byte[] encoded = {};
        // records when this product was saved
        String key = pid + XorCipher.xorDecode(encoded, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefsStore.prefsName, 0).edit();
        editor.putLong(key, currentTimeMillis);
        editor.commit();
        final Context context2 = repository2.context;
        if (context2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException(
              XorCipher.xorDecode(new byte[]{}, new byte[]{}));
          throw null;
        }
        PrefsStore.writeValue(context2, details.getProductId(), serialName);
      }
    }
    return result;
  }
}
