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
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.content.SharedPreferences;

import com.billing.pay.db.AugmentedSkuDetails;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$updateAugmentedSkuDetails$2", f="BillingRepository.kt", l={}, m="invokeSuspend")
public final class UpdateAugmentedSkuDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AugmentedSkuDetails details;
  public final InternalBillingRepository repository;

  public UpdateAugmentedSkuDetailsJob(final AugmentedSkuDetails details, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.details = details;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new UpdateAugmentedSkuDetailsJob(this.details, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final UpdateAugmentedSkuDetailsJob j1 = new UpdateAugmentedSkuDetailsJob(this.details, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return j1.invokeSuspend(unit);
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object object) {
    ResultKt.throwOnFailure(object);

    final AugmentedSkuDetails skuDetails = details;
    final String skuDetailsString = skuDetails.toLocalString();

    final InternalBillingRepository repository2 = repository;
    final Context context = repository2.context;
    if (context == null) {
      byte[] encoded = {};
      StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
      throw null;
    }
    final String key2 = skuDetails.getProductId();
    byte[] encoded = {};
    final String key3 = XorCipher.xorDecode(encoded, new byte[]{});
    // records when this product was saved
    final String productId = key2 + key3;
    long now = System.currentTimeMillis();
    final SharedPreferences preference = context.getSharedPreferences(PrefsStore.prefsName, 0);
    SharedPreferences.Editor editor = preference.edit();
    editor.putLong(productId, now);
    editor.commit();

    final InternalBillingRepository repository3 = repository;
    final Context con = repository3.context;
    if (con == null) {
      Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{},
          new byte[]{}));
      throw null;
    }

    final String putKey = skuDetails.getProductId();
    PrefsStore.writeValue(con, putKey, skuDetailsString);
    return Unit.INSTANCE;
  }
}
