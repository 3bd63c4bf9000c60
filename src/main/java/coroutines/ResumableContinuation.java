/*
 * Scoped coroutine that hands its final state to a waiting continuation. On completion it resumes
 * that continuation through resumeCancellableWith; on afterResume it calls resumeWith directly.
 * Both paths first turn the state into a Result with recoverResult.
 */
package coroutines;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import app.startup.TaskSupport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class ResumableContinuation extends AbstractCoroutine implements CoroutineStackFrame {
   /**
    * The caller's continuation; getCallerFrame exposes it when it is also a stack frame, linking
    * debug stack traces.
    */
   public final Continuation continuation;

   public ResumableContinuation(Continuation continuation, CoroutineContext context) {
      super(context, true, true);
      this.continuation = continuation;
   }

   @Override
   protected final boolean isScopedCoroutine() {
      return true;
   }

   public void onCancel() {
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation current = this.continuation;
      return current instanceof CoroutineStackFrame ? (CoroutineStackFrame) current : null;
   }

   @Override
   public final StackTraceElement getStackTraceElement() {
      return null;
   }

   @Override
   protected void afterCompletion(Object response) {
      // The third argument null passes no cancellation callback.
      DispatchedContinuationKt.resumeCancellableWith(TaskSupport.unwrapIntercepted(this.continuation), CompletionStateKt.recoverResult(response, this.continuation), null);
   }

   @Override
   protected void afterResume(Object state) {
      this.continuation.resumeWith(CompletionStateKt.recoverResult(state, this.continuation));
   }
}
