/*
 * Wraps a CoroutineDispatcher under a chosen name. dispatch, dispatchYield and isDispatchNeeded go
 * straight to the wrapped dispatcher. Timed operations use its Delay implementation when it has
 * one, or the library's default delay otherwise. toString returns the name.
 */
package coroutines;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DelegatingDispatcher extends CoroutineDispatcher implements Delay {
   public final Delay delay;
   public final CoroutineDispatcher dispatcher;
   public final String name;

   public DelegatingDispatcher(CoroutineDispatcher dispatcher, String name) {
      super();
      Delay dispatcherDelay;
      if (dispatcher instanceof Delay) {
         dispatcherDelay = (Delay) dispatcher;
      } else {
         dispatcherDelay = null;
      }

      // Chosen once at construction. For a dispatcher that is not a Delay, timeouts and delayed
      // resumes run on the default delay rather than on the wrapped dispatcher.
      this.delay = dispatcherDelay == null ? DefaultExecutorKt.getDefaultDelay() : dispatcherDelay;
      this.dispatcher = dispatcher;
      this.name = name;
   }

   @Override
   public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
      return this.delay.invokeOnTimeout(timeMillis, block, context);
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
      this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
   }

   @Override
   public final Object delay(long timeMillis, Continuation continuation) {
      // Uses the interface's default delay, which returns at once for a non-positive time.
      // Otherwise it suspends through scheduleResumeAfterDelay and so reaches the delay chosen
      // above.
      return Delay.DefaultImpls.delay(this, timeMillis, continuation);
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
