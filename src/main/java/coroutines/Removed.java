/*
 * Holds one LockFreeLinkedListNode reference and prints it as Removed[node].
 */
package coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class Removed {
   public final LockFreeLinkedListNode node;

   public Removed(LockFreeLinkedListNode node) {
      super();
      this.node = node;
   }

   @Override
   public final String toString() {
      return "Removed[" + this.node + ']';
   }
}
