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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$clearVipStatus$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
final class ClearVipStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
  final InternalBillingRepository repository;

  ClearVipStatusJob(final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new ClearVipStatusJob(this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final ClearVipStatusJob job = new ClearVipStatusJob(this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return job.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);
    Context context = repository.context;
    if (context == null) {
      byte[] encoded = {};
      StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
      throw null;
    }
    byte[] encoded = {};
    PrefsStore.writeValue(context, XorCipher.xorDecode(encoded, new byte[]{}), null);
    PurchaseUtils.getLogger()
        .info(XorCipher.xorDecode(new byte[]{},
        new byte[]{}));
    return Unit.INSTANCE;
  }
}
