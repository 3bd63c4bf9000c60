package a.a.a.repository;

import crypto.XorCipher;
import helpers.StringHelpers;
import prefs.PrefsStore;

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

import com.android.billingclient.api.Purchase;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$saveNonConsumePurchase$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
public final class SaveNonConsumeJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Purchase purchase;
  public final String key;
  public final InternalBillingRepository repository;

  public SaveNonConsumeJob(final Purchase purchase, final String key, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.purchase = purchase;
    this.key = key;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new SaveNonConsumeJob(this.purchase, this.key, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final SaveNonConsumeJob np = new SaveNonConsumeJob(this.purchase, this.key, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return np.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);

    final Purchase purchase = this.purchase;
    final String key = this.key;
    String oid = purchase.getOrderId();
    String token = purchase.getPurchaseToken();
    String value = StringHelpers.newBuilder(key)
        .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}))
        .append(oid)
        .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}))
        .append(token)
        .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}))
        .toString();

    final InternalBillingRepository repository2 = repository;
    final Context context = repository2.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException(
          XorCipher.xorDecode(new byte[]{}, new byte[]{}));
      throw null;
    }
    PrefsStore.writeValue(context, InternalBillingRepository.prefixedKey(repository2, this.key), value);

    return Unit.INSTANCE;
  }
}
