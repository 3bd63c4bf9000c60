package coroutines;

import X7.E;
import X7.H_2;
import X7.M;
import X7.l_2;
import X7.v0;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DelegatingDispatcher extends CoroutineDispatcher implements H_2 {
   public final H_2 delay;
   public final CoroutineDispatcher dispatcher;
   public final String name;

   public DelegatingDispatcher(CoroutineDispatcher dispatcher, String name) {
      super();
      H_2 dispatcherDelay;
      if (dispatcher instanceof H_2) {
         dispatcherDelay = (H_2) dispatcher;
      } else {
         dispatcherDelay = null;
      }

      this.delay = dispatcherDelay == null ? E.a : dispatcherDelay;
      this.dispatcher = dispatcher;
      this.name = name;
   }

   @Override
   public final M b(long timeMillis, v0 block, CoroutineContext context) {
      return this.delay.b(timeMillis, block, context);
   }

   @Override
   public final void d(long timeMillis, l_2 continuation) {
      this.delay.d(timeMillis, continuation);
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatch(context, block);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatchYield(context, block);
   }

   @Override
   public final boolean isDispatchNeeded(CoroutineContext context) {
      return this.dispatcher.isDispatchNeeded(context);
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
