package coroutines;

import coroutines.j_2;

public final class Removed {
   public final j_2 node;

   public Removed(j_2 node) {
      super();
      this.node = node;
   }

   @Override
   public final String toString() {
      return "Removed[" + this.node + ']';
   }
}
