package coroutines;

import X7.s0_2;

import kotlin.coroutines.CoroutineContext;

public final class SlotHolder {
   public final Object[] values;
   public final s0_2[] handles;

   public SlotHolder(int size, CoroutineContext context) {
      super();
      this.values = new Object[size];
      this.handles = new s0_2[size];
   }
}
