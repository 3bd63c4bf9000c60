package coroutines;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class CoroutineContexts {
   public static final Y7.e_2 mainDispatcher;

   static {
      int id = ProcessorCount.PROCESSOR_COUNT;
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
         loader = Arrays.asList(new Y7.a_2[]{new Y7.a_2()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      // Picks the factory reporting the highest a() value.
      Iterator factories = ((Iterable) U7.k_2.N(U7.k_2.F(loader))).iterator();
      if (factories.hasNext()) {
         best = factories.next();
         if (factories.hasNext()) {
            int bestPriority = ((Y7.a_2) best).a();

            do {
               Object next = factories.next();
               int priority = ((Y7.a_2) next).a();
               if (bestPriority < priority) {
                  best = next;
                  bestPriority = priority;
               }
            } while (factories.hasNext());
         }
      }

      Y7.a_2 factory = (Y7.a_2) best;
      if (factory == null) {
         throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }

      Y7.e_2 dispatcher;
      try {
         factory.getClass();
         Looper mainLooper = Looper.getMainLooper();
         if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
         }

         dispatcher = new Y7.e_2(Y7.f_2.a(mainLooper));
      } catch (Throwable e) {
         factory.getClass();
         throw e;
      }
      mainDispatcher = dispatcher;
   }
}
