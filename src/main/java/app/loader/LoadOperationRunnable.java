/*
 * Runnable that forwards a LoadOperationState to one of two static methods, picked by kind.
 */
package app.loader;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class LoadOperationRunnable implements Runnable {
   public final int kind;
   public final LoadOperationState state;

   public LoadOperationRunnable(LoadOperationState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final void run() {
      // Kind 0 calls LoadModuleDecoratorTimeout.a; any other value calls LoadOperationState.a.
      if (kind != 0) {
         LoadOperationState.a(this.state);
      } else {
         LoadModuleDecoratorTimeout.a(this.state);
      }
   }
}
