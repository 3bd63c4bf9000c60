package a.a.a.repository;

import crypto.XorCipher;
import helpers.StringHelpers;
import prefs.PrefsStore;

import app.billing.pay.ByteStringHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

import com.billing.pay.db.AugmentedSkuDetails;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c="com.billing.pay.repository.InternalBillingRepository$clearNonConsumePurchase$2", f="BillingRepository.kt", l={232, 233}, m="invokeSuspend")
public final class ClearNonConsumeJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object iterator;
  public int state;
  public final List<String> list;
  public final InternalBillingRepository repository;

  public ClearNonConsumeJob(final List<String> list, final InternalBillingRepository repository, final Continuation continuation) {
    super(2, continuation);
    this.list = list;
    this.repository = repository;
  }

  @NotNull
  @Override
  public final Continuation create(@Nullable Object object, @NotNull Continuation continuation) {
    return new ClearNonConsumeJob(this.list, this.repository, continuation);
  }

  @Nullable
  @Override
  public Object invoke(Object object, Object object2) {
    final ClearNonConsumeJob cp = new ClearNonConsumeJob(this.list, this.repository, (Continuation)object2);
    Unit unit = Unit.INSTANCE;
    return cp.invokeSuspend(unit);
  }

  // state 1: resumed after querySkuDetails, state 2: resumed after launchPurchaseFlow
  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = this.state;
    Iterator remaining;
    if (state != 0) {
      if (state != 1) {
        if (state != 2) {
          byte[] encoded = {};
          String message = XorCipher.xorDecode(encoded, new byte[]{});
          throw new IllegalStateException(message);
        }
        remaining = (Iterator) this.iterator;
        ResultKt.throwOnFailure(result);
      } else {
        remaining = (Iterator) this.iterator;
        ResultKt.throwOnFailure(result);
        AugmentedSkuDetails details = (AugmentedSkuDetails) result;
        if (details != null) {
          this.iterator = remaining;
          this.state = 2;
          if (repository.launchPurchaseFlow(details, true, this) == suspended) {
            return suspended;
          }
        }
      }
    } else {
      ResultKt.throwOnFailure(result);
      remaining = list.iterator();
    }
    while (true) {
      if (!remaining.hasNext()) {
        return Unit.INSTANCE;
      }
      String productId = (String) remaining.next();
      Context context = repository.context;
      if (context == null) {
        byte[] encoded = {};
        StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
        throw null;
      }
      if (context.getSharedPreferences(PrefsStore.prefsName, 0).contains(productId)) {
        Context context2 = repository.context;
        if (context2 == null) {
          byte[] encoded = {};
          StringHelpers.throwUninitialized(ByteStringHelper.codec, encoded, new byte[]{});
          throw null;
        }
        PrefsStore.writeValue(context2, InternalBillingRepository.prefixedKey(repository, productId), null);
        this.iterator = remaining;
        this.state = 1;
        Object found = repository.querySkuDetails(productId, this);
        if (found == suspended) {
          return suspended;
        }
        AugmentedSkuDetails details = (AugmentedSkuDetails) found;
        if (details != null) {
          this.iterator = remaining;
          this.state = 2;
          if (repository.launchPurchaseFlow(details, true, this) == suspended) {
            break;
          }
        }
      }
    }
    return suspended;
  }
}
