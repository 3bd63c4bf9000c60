package app.billing.pay;

import L7.p;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import z7.x;

@F7.e_2(c = "", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class AnalyticsLogContinuation extends F7.i_2 implements p {
   public final String prefix;
   public final String suffix;
   public final Bundle params;
   public final Context context;

   public AnalyticsLogContinuation(String prefix, String suffix, Bundle params, Context context, D7.f_2 completion) {
      this.prefix = prefix;
      this.suffix = suffix;
      this.params = params;
      this.context = context;
      super(2, completion);
   }
   @Override
   public final D7.f_2 create(Object obj, D7.f_2 completion) {
      return new AnalyticsLogContinuation(this.prefix, this.suffix, this.params, this.context, completion);
   }
   @Override
   public Object invoke(Object value, Object completion) {
      D7.f_2 cont = (D7.f_2) completion;
      return new AnalyticsLogContinuation(this.prefix, this.suffix, this.params, this.context, cont).invokeSuspend(x.a);
   }
   @Override
   public final Object invokeSuspend(Object value) {
      z7.a_2.f(value);
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
      String eventName = this.prefix + "_" + this.suffix;
      Bundle eventParams = this.params;

      instance.logEvent(eventName, eventParams);

      return x.a;
   }
}
