/*
 * Keeps two parallel arrays of the given length, one for values and one for ThreadContextElement
 * handles, with every slot starting as null.
 */
package coroutines;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CoroutineContext;

public final class SlotHolder {
   public final Object[] values;
   public final ThreadContextElement[] handles;

   public SlotHolder(int size, CoroutineContext context) {
      super();
      this.values = new Object[size];
      this.handles = new ThreadContextElement[size];
   }
}
