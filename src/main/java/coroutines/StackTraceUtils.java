package coroutines;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class StackTraceUtils {
    public static final int ARTIFACT_NAME_DELTA;

   static {
      ARTIFACT_NAME_DELTA = 0;
      Throwable throwable = new Exception();
      String coroutineName = b.a_2.class.getSimpleName();
      StackTraceElement location = throwable.getStackTrace()[0];
      new StackTraceElement("_COROUTINE.".concat(coroutineName), "_", location.getFileName(), location.getLineNumber());
      Object result;

      try {
         result = BaseContinuationImpl.class.getCanonicalName();
      } catch (Throwable error) {
         result = z7.a_2.b(error);
      }

      String baseContinuationClass = (String) (z7.j_2.a(result) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
              : result);

      Object recoveryResult;
      try {
         recoveryResult = StackTraceUtils.class.getCanonicalName();
      } catch (Throwable error) {
         recoveryResult = z7.a_2.b(error);
      }

      String stackTraceRecoveryClass = (String) (z7.j_2.a(recoveryResult) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
              : recoveryResult);
   }
}
