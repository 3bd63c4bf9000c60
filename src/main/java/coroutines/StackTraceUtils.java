/*
 * Runs its work at class load. It builds an artificial stack frame element from the current
 * location and resolves the canonical names of BaseContinuationImpl and of this class. Each lookup
 * is wrapped so that a throw yields a fixed fallback name.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class StackTraceUtils {
    public static final int ARTIFACT_NAME_DELTA;

   static {
      ARTIFACT_NAME_DELTA = 0;
      Throwable throwable = new Exception();
      String coroutineName = _COROUTINE.ArtificialStackFrames.class.getSimpleName();
      StackTraceElement location = throwable.getStackTrace()[0];
      new StackTraceElement("_COROUTINE.".concat(coroutineName), "_", location.getFileName(), location.getLineNumber());
      Object result;

      try {
         result = BaseContinuationImpl.class.getCanonicalName();
      } catch (Throwable error) {
         result = kotlin.ResultKt.createFailure(error);
      }

      // A lookup that threw was stored as a Result.Failure; this check replaces it with the
      // literal class name.
      String baseContinuationClass = (String) (result instanceof kotlin.Result.Failure ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
              : result);

      Object recoveryResult;
      try {
         recoveryResult = StackTraceUtils.class.getCanonicalName();
      } catch (Throwable error) {
         recoveryResult = kotlin.ResultKt.createFailure(error);
      }

      String stackTraceRecoveryClass = (String) (recoveryResult instanceof kotlin.Result.Failure ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
              : recoveryResult);
   }
}
