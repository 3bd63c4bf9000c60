package a.a.a.repository;

import helpers.StringHelpers;
import prefs.PrefsStore;

import app.billing.pay.ByteStringHelper;
import app.vip.ProductInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

import java.util.List;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$findNoConsumePurchase$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
final class FindNoConsumePurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
  final String productId;
  final InternalBillingRepository repository;

  FindNoConsumePurchaseJob(final String productId, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.productId = productId;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new FindNoConsumePurchaseJob(this.productId, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final FindNoConsumePurchaseJob job = new FindNoConsumePurchaseJob(this.productId, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return job.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);
    InternalBillingRepository repository = this.repository;
    Context context = repository.context;
    ProductInfo info = null;
    if (context == null) {
      byte[] encoded = {};
      StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
      throw null;
    }
    String localString = PrefsStore.readValue(context, InternalBillingRepository.prefixedKey(repository, productId), "");
    if (localString == null) {
      return null;
    }
    if (localString.length() != 0) {
      List<String> fields = StringsKt.split(localString, new String[]{}, false, 0);
      info = new ProductInfo();
      info.productId = CollectionsKt.getOrNull(fields, 0);
      info.orderId = CollectionsKt.getOrNull(fields, 1);
      info.purchaseToken = CollectionsKt.getOrNull(fields, 2);
    }
    return info;
  }
}
