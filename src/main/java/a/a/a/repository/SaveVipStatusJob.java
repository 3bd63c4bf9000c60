package a.a.a.repository;

import crypto.XorCipher;
import helpers.StringHelpers;
import prefs.PrefsStore;

import app.billing.pay.ByteStringHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.VipStatus;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$saveVipStatus$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
public final class SaveVipStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Purchase purchase;
  public final String key;
  public final InternalBillingRepository repository;

  public SaveVipStatusJob(final Purchase purchase, final String key, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.purchase = purchase;
    this.key = key;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new SaveVipStatusJob(this.purchase, this.key, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final SaveVipStatusJob np = new SaveVipStatusJob(this.purchase, this.key, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return np.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);

    final VipStatus vipStatus = VipStatus.Companion.fromPurchase(purchase, key);
    final String vipLocalString = vipStatus.toLocalString();
    final Context context = repository.context;

    if (context == null) {
      byte[] encoded = {};
      StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
      throw null;
    }
    byte[] encoded = {};
    final String key2 = XorCipher.xorDecode(encoded, new byte[]{});
    PrefsStore.writeValue(context, key2, vipLocalString);
    return vipStatus;
  }
}
