package a.a.a.repository;

import connection.BillingConnector;
import crypto.XorCipher;
import helpers.StringHelpers;
import app.net.AppCallbackHolder;
import prefs.PrefsStore;

import app.billing.pay.ByteStringHelper;
import com.billing.pay.util.LogConfig;
import app.lifecycle.PurchaseUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.Nullable;

import android.app.Application;
import android.content.Context;

import java.util.List;

public final class InternalBillingRepository implements PurchaseApi {

  public Context context;

  public long validityMillis;

  public final String keyPrefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});

  @Override
  public void initialize(BillingConnector connector, Application application,
      long validityMillis) {
    this.context = application;
    PrefsStore.prefsName = connector.packageName;
    String tmp = StringHelpers.newBuilder(PrefsStore.prefsName)
        .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}))
        .toString();
    LogConfig.tag = tmp;
    this.validityMillis = validityMillis;
  }

  @Nullable
  @Override
  public Object fetchSkuDetails(List<? extends SkuDetails> list, Continuation continuation) {
    if (!(!list.isEmpty())) {
      byte[] encoded = {};
      AppCallbackHolder logger = PurchaseUtils.getLogger();
      String message = XorCipher.xorDecode(encoded, new byte[]{});
      logger.logError(message);
      return null;
    }

    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    SaveSkuDetailsJob job = new SaveSkuDetailsJob(list, this, null);
    return BuildersKt.withContext(dispatcher, job, continuation);
  }

  @Nullable
  @Override
  public Object fetchProductDetails(List<ProductDetails> list, Continuation continuation) {
    if (!(!list.isEmpty())) {
      byte[] encoded = {};
      AppCallbackHolder logger = PurchaseUtils.getLogger();
      String message = XorCipher.xorDecode(encoded, new byte[]{});
      logger.logError(message);
      return null;
    }

    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    SaveProductDetailsJob job = new SaveProductDetailsJob(list, this, null);
    return BuildersKt.withContext(dispatcher, job, continuation);
  }

  @Override
  public Object launchPurchaseFlow(AugmentedSkuDetails details, boolean canPurchase, Continuation continuation) {
    details.setCanPurchase(canPurchase);

    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    UpdateAugmentedSkuDetailsJob job = new UpdateAugmentedSkuDetailsJob(details, this, null);
    Object object = BuildersKt.withContext(dispatcher, job, continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return object;
    }
    return Unit.INSTANCE;
  }

  @Nullable
  @Override
  public Object querySkuDetails(String productId, Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    FetchAugmentedSkuDetailsJob job = new FetchAugmentedSkuDetailsJob(productId, this, null);
    return BuildersKt.withContext(dispatcher, job, continuation);
  }

  @Nullable
  @Override
  public VipStatus getVipStatus() {
    Context context = this.context;
    VipStatus status = null;
    if (context == null) {
      byte[] encoded = {};
      StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
      throw null;
    }
    byte[] encoded = {};
    String localString = PrefsStore.readValue(context, XorCipher.xorDecode(encoded, new byte[]{}), null);
    if (localString == null) {
      return null;
    }
    if (localString.length() != 0) {
      List<String> fields = StringsKt.split(localString, new String[]{}, false, 0);
      status = new VipStatus();
      status.setId(CollectionsKt.getOrNull(fields, 0));
      status.setProductId(CollectionsKt.getOrNull(fields, 1));
      status.setOrderId(CollectionsKt.getOrNull(fields, 2));
      status.setToken(CollectionsKt.getOrNull(fields, 3));
      String purchaseTimeText = CollectionsKt.getOrNull(fields, 4);
      Long purchaseTime;
      long purchaseTimeValue;
      if (purchaseTimeText != null && (purchaseTime = StringsKt.toLongOrNull(purchaseTimeText)) != null) {
        purchaseTimeValue = purchaseTime;
      } else {
        purchaseTimeValue = 0L;
      }
      status.setPurchaseTime(purchaseTimeValue);
      String signature = CollectionsKt.getOrNull(fields, 5);
      status.setSignature(signature == null ? "" : signature);
      String originalJson = CollectionsKt.getOrNull(fields, 6);
      status.setOriginalJson(originalJson == null
          ? XorCipher.xorDecode(new byte[]{}, new byte[]{}) : originalJson);
    }
    return status;
  }

  @Nullable
  @Override
  public Object consumePurchase(Purchase purchase, String username, Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    SaveVipStatusJob job = new SaveVipStatusJob(purchase, username, this, null);
    return BuildersKt.withContext(dispatcher, job, continuation);
  }

  @Nullable
  @Override
  public Object clearPurchases(Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    ClearVipStatusJob job = new ClearVipStatusJob(this, null);
    Object object = BuildersKt.withContext(dispatcher, job, continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return object;
    }
    return Unit.INSTANCE;
  }

  public static final String prefixedKey(InternalBillingRepository repository, String key) {
    return StringHelpers.concat(new StringBuilder(), repository.keyPrefix, key);
  }

  @Nullable
  @Override
  public Object queryPurchaseHistory(String packageName, Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    FindNoConsumePurchaseJob job = new FindNoConsumePurchaseJob(packageName, this, null);
    return BuildersKt.withContext(dispatcher, job, continuation);
  }

  @Override
  public Object removeSkus(List<String> list, Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    ClearNonConsumeJob job = new ClearNonConsumeJob(list, this, null);
    Object object = BuildersKt.withContext(dispatcher, job, continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return object;
    }
    return Unit.INSTANCE;
  }

  @Nullable
  @Override
  public Object acknowledgePurchase(Purchase purchase, String username, Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    SaveNonConsumeJob job = new SaveNonConsumeJob(purchase, username, this, null);
    Object object = BuildersKt.withContext(dispatcher, job, continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return object;
    }
    return Unit.INSTANCE;
  }

  @Nullable
  @Override
  public Object queryPurchases(Continuation continuation) {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    FindVipStatusAsyncJob job = new FindVipStatusAsyncJob(this, null);
    return BuildersKt.withContext(dispatcher, job, continuation);
  }

}
