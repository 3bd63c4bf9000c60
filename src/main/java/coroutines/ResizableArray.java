/*
 * Index-addressed store for scheduler workers, backed by an AtomicReferenceArray that is replaced
 * by a larger one when a write falls past its end. Reads past the end return null instead of
 * throwing.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray {
   /**
    * Replaced, never resized in place; volatile so a reader sees the new array as soon as put
    * assigns it.
    */
   private volatile AtomicReferenceArray<Object> array;

   public ResizableArray(int initialSize) {
      super();
      this.array = new AtomicReferenceArray<>(initialSize);
   }

   public final int size() {
      return this.array.length();
   }

   public final Object get(int index) {
      AtomicReferenceArray<Object> curArray = this.array;
      return index < curArray.length() ? curArray.get(index) : null;
   }

   public final void put(int index, final kotlinx.coroutines.scheduling.CoroutineScheduler.Worker value) {
      AtomicReferenceArray<Object> curArray = this.array;
      int oldSize = curArray.length();
      if (index < oldSize) {
         curArray.set(index, value);
      } else {
         // Grows to at least double; for example, length 4 and index 9 gives max(10, 8) = 10. Old
         // elements are copied before the new array is published, so readers never see a shorter
         // copy.
         int newSize = Math.max(index + 1, oldSize * 2);
         AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);
         for (int i = 0; i < oldSize; i++) {
            newArray.set(i, curArray.get(i));
         }

         newArray.set(index, value);
         this.array = newArray;
      }
   }
}
