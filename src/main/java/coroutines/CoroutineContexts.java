/*
 * Builds, once at class load, the coroutine dispatcher that runs work on Android's main thread. It
 * picks a dispatcher factory by load priority, then wraps a Handler for the main Looper in a
 * HandlerContext. Any exception here escapes the static initializer, so the class cannot be used
 * after a failed load.
 */
package coroutines;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public abstract class CoroutineContexts {
   public static final HandlerContext mainDispatcher;

   static {
      Object best = null;
      String name = null;

      try {
         name = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException e) {
      }

      if (name != null) {
         Boolean.parseBoolean(name);
      }

      Iterator loader;
      try {
         // The candidates are a fixed list holding one AndroidDispatcherFactory rather than a
         // ServiceLoader lookup. A failure while building it is rethrown as
         // ServiceConfigurationError.
         loader = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      // Picks the factory reporting the highest load priority.
      Iterator factories = ((Iterable) SequencesKt.toList(SequencesKt.asSequence(loader))).iterator();
      if (factories.hasNext()) {
         best = factories.next();
         if (factories.hasNext()) {
            int bestPriority = ((AndroidDispatcherFactory) best).getLoadPriority();

            // Strict less-than keeps the earliest factory when priorities tie. With a single
            // candidate, as here, this loop never runs and the first factory is used.
            do {
               Object next = factories.next();
               int priority = ((AndroidDispatcherFactory) next).getLoadPriority();
               if (bestPriority < priority) {
                  best = next;
                  bestPriority = priority;
               }
            } while (factories.hasNext());
         }
      }

      AndroidDispatcherFactory factory = (AndroidDispatcherFactory) best;
      // Reached only when the candidate list is empty.
      if (factory == null) {
         throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }

      HandlerContext dispatcher;
      try {
         factory.getClass();
         Looper mainLooper = Looper.getMainLooper();
         if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
         }

         // The true flag asks for an asynchronous Handler on the main Looper. Passing null as the
         // name leaves the dispatcher without a custom name.
         dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
      } catch (Throwable e) {
         // The caught error is rethrown unchanged, so it surfaces from class initialization.
         factory.getClass();
         throw e;
      }
      mainDispatcher = dispatcher;
   }
}
