/*
 * Logs one analytics event from a coroutine: the lambda captures a prefix, a suffix, a parameter
 * bundle and a context, and when run it joins prefix and suffix with an underscore into the event
 * name and passes that name and the bundle to the Firebase Analytics instance for the context.
 * create and invoke each build a fresh copy that carries the same captured values, and
 * invokeSuspend has no suspension point, so a run finishes in one pass and returns Unit.
 */
package app.billing.pay;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class AnalyticsLogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String prefix;
   public final String suffix;
   public final Bundle params;
   public final Context context;

   public AnalyticsLogContinuation(String prefix, String suffix, Bundle params, Context context, Continuation completion) {
      // Arity 2 matches the two-argument invoke; completion is resumed with the lambda's result
      // when it ends.
      super(2, completion);
      this.prefix = prefix;
      this.suffix = suffix;
      this.params = params;
      this.context = context;
   }
   @Override
   public final Continuation create(Object obj, Continuation completion) {
      return new AnalyticsLogContinuation(this.prefix, this.suffix, this.params, this.context, completion);
   }
   @Override
   public Object invoke(Object value, Object completion) {
      Continuation cont = (Continuation) completion;
      return new AnalyticsLogContinuation(this.prefix, this.suffix, this.params, this.context, cont).invokeSuspend(Unit.INSTANCE);
   }
   @Override
   public final Object invokeSuspend(Object value) {
      // A resume value that carries a failure is thrown here, so no event is logged for a failed
      // start.
      ResultKt.throwOnFailure(value);
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
      // For example prefix "purchase" and suffix "done" give "purchase_done"; a null part is
      // written as the text null.
      String eventName = this.prefix + "_" + this.suffix;
      Bundle eventParams = this.params;

      instance.logEvent(eventName, eventParams);

      return Unit.INSTANCE;
   }
}
