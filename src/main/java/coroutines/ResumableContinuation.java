package coroutines;

import X7.C_2;
import X7.a_2;

import app.startup.TaskSupport;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ResumableContinuation extends a_2 implements F7.d {
   public final Continuation continuation;

   public ResumableContinuation(Continuation continuation, CoroutineContext context) {
      super(context, true);
      this.continuation = continuation;
   }

   @Override
   public final boolean M() {
      return true;
   }

   public void onCancel() {
   }

   @Override
   public final F7.d getCallerFrame() {
      Continuation current = this.continuation;
      return current instanceof F7.d ? (F7.d) current : null;
   }

   @Override
   public void t(Object response) {
      c8.a_2.j(TaskSupport.unwrapIntercepted(this.continuation), C_2.v(response));
   }

   @Override
   public void u(Object state) {
      this.continuation.resumeWith(C_2.v(state));
   }
}
