/*
 * Gathers all current purchases into one list: if the billing client is not ready it returns an
 * empty list at once, and otherwise it awaits queryPurchasesAndProcess, adds its results, awaits
 * querySubscriptionsAndProcess, adds those after them, logs and returns a copy. The state field
 * and the four Object fields carry the single working list and the client across the two
 * suspension points.
 */
package app.billing.pay;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;

import app.lifecycle.PurchaseUtils;

import crypto.XorCipher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {461, 462}, m = "invokeSuspend")
public final class QueryPurchasesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the working list in both suspended states; it is the list copied at the end.
   public Object resultList;
   // Holds the client while the first query is pending and the working list while the second is
   // pending.
   public Object purchasesList;
   // Holds the working list during the first query and is cleared before the second.
   public Object tempList;
   public Object mergedList;
   // 0 is a fresh start, 1 resumes after the first query and 2 after the second.
   public int state;
   public final BillingPayClient payClient;

   public QueryPurchasesContinuation(BillingPayClient payClient, Continuation completion) {
      super(2, completion);
      this.payClient = payClient;
   }

   @Override
   public final Continuation create(Object obj, Continuation completion) {
      return new QueryPurchasesContinuation(payClient, completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      Continuation continuation = (Continuation) completion;
      // Runs a fresh copy, so this object's state is not advanced by invoke.
      return new QueryPurchasesContinuation(payClient, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int currentState = state;
      List target;
      List collected;
      l1: {
         BillingPayClient client;
         List firstTarget;
         // Each resume restores the saved slots, all of which point at the one list built in state
         // 0.
         if (currentState != 0) {
            if (currentState != 1) {
               if (currentState != 2) {
                  throw new IllegalStateException(XorCipher.decode(new byte[]{}, new byte[]{}));
               }
               target = (List) this.purchasesList;
               collected = (List) this.resultList;
               ResultKt.throwOnFailure(value);
               break l1;
            }
            firstTarget = (List) this.mergedList;
            target = (List) this.tempList;
            client = (BillingPayClient) this.purchasesList;
            collected = (List) this.resultList;
            ResultKt.throwOnFailure(value);
         } else {
            ResultKt.throwOnFailure(value);
            if (!this.payClient.billingClient.isReady()) {
               // No query is made while the billing client is not ready.
               return EmptyList.INSTANCE;
            }
            firstTarget = new ArrayList<>();
            client = this.payClient;
            this.resultList = firstTarget;
            this.purchasesList = client;
            this.tempList = firstTarget;
            this.mergedList = firstTarget;
            this.state = 1;
            // A result that arrives without suspending is added below just as a resumed one is.
            Object purchasesResult = BillingPayClient.queryPurchasesAndProcess(client, this);
            if (purchasesResult == coroutineSuspended) {
               return coroutineSuspended;
            }
            collected = firstTarget;
            value = purchasesResult;
            target = collected;
         }
         // For example two purchases from the first query and one subscription from the second
         // give a three-item list, purchases first.
         firstTarget.addAll((Collection) value);
         this.resultList = collected;
         this.purchasesList = target;
         this.tempList = null;
         this.mergedList = null;
         this.state = 2;
         // The second query starts only after the first query's results have been added.
         value = BillingPayClient.querySubscriptionsAndProcess(client, this);
         if (value == coroutineSuspended) {
            return coroutineSuspended;
         }
      }
      target.addAll((Collection) value);
      PurchaseUtils.getLogger().logError(XorCipher.decode(new byte[]{}, new byte[]{}));
      // A copy is returned, so the working list is not handed to the caller.
      return CollectionsKt.toList(collected);
   }
}
