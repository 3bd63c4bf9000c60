/*
 * Binary min-heap kept in an array. Each node records its own slot and owning heap, so it can be
 * removed where it sits. add appends and sifts up; removeAt fills the hole with the last node and
 * sifts it either way; swap keeps every node's stored index equal to its slot. The size lives in a
 * volatile field changed through SIZE_UPDATER. Only removeNode takes the heap's lock; add and
 * removeAt take none themselves.
 */
package coroutines;

import kotlinx.coroutines.internal.ThreadSafeHeap;
import kotlinx.coroutines.internal.ThreadSafeHeapNode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

// Q is the node type, as in kotlinx ThreadSafeHeap; the nodes point back at this heap, so it is one.
public class TaskHeap<Q extends ThreadSafeHeapNode & Comparable<Q>> extends ThreadSafeHeap<Q> {
   public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskHeap.class, "_size$volatile");
   private volatile int _size$volatile;
   /**
    * Slots 0 to size-1 hold nodes, the children of slot i sit at 2i+1 and 2i+2, and slots from
    * size onward are null. The array is allocated lazily on the first add.
    */
   public Q[] heap;

   public final void add(Q node) {
      // Ties the node to this heap before insertion; removeNode later checks this link to tell
      // whether the node is still present.
      node.setHeap(this);
      Q[] cur = this.heap;
      // The first add allocates 4 slots, and a full array doubles; for example, 4 nodes in 4 slots
      // become an 8-slot copy before the fifth is stored.
      if (cur == null) {
         cur = (Q[]) new ThreadSafeHeapNode[4];
         this.heap = cur;
      } else if (SIZE_UPDATER.get(this) >= cur.length) {
         cur = Arrays.copyOf(cur, SIZE_UPDATER.get(this) * 2);
         this.heap = cur;
      }

      int index = SIZE_UPDATER.get(this);
      SIZE_UPDATER.set(this, index + 1);
      cur[index] = node;
      node.setIndex(index);
      this.siftUp(index);
   }

   public final void removeNode(Q node) {
      synchronized (this) {
         // A node already removed has a null heap, so a second removeNode for it does nothing.
         if (node.getHeap() != null) {
            this.removeAt(node.getIndex());
         }
      }
   }

   // Moves the last node into the freed slot and restores the heap order.
   public final Q removeAt(int index) {
      Q[] nodes = this.heap;
      Intrinsics.checkNotNull(nodes);
      // Size drops first, so afterwards it equals the slot of the last node.
      SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
      siftDown:
      {
         // Removing the last slot needs no reordering. Otherwise the node moved in goes up when it
         // is smaller than its parent and skips the downward pass, or else it sinks.
         if (index < SIZE_UPDATER.get(this)) {
            this.swap(index, SIZE_UPDATER.get(this));
            int parent = (index - 1) / 2;
            if (index > 0) {
               Q node = nodes[index];
               Intrinsics.checkNotNull(node);
               Q parentNode = nodes[parent];
               Intrinsics.checkNotNull(parentNode);
               if (node.compareTo(parentNode) < 0) {
                  this.swap(index, parent);
                  this.siftUp(parent);
                  break siftDown;
               }
            }

            while (true) {
               int left = 2 * index + 1;
               if (left >= SIZE_UPDATER.get(this)) {
                  break;
               }

               Q[] current = this.heap;
               Intrinsics.checkNotNull(current);
               int child = left + 1;
               if (child < SIZE_UPDATER.get(this)) {
                  Q rightNode = current[child];
                  Intrinsics.checkNotNull(rightNode);
                  Q leftNode = current[left];
                  Intrinsics.checkNotNull(leftNode);
                  // Picks the smaller child, preferring the left on ties; for example, children 5
                  // and 3 choose the right.
                  if (rightNode.compareTo(leftNode) >= 0) {
                     child = left;
                  }
               } else {
                  child = left;
               }

               Q node = current[index];
               Intrinsics.checkNotNull(node);
               Q childNode = current[child];
               Intrinsics.checkNotNull(childNode);
               // Stops once the node is no larger than its smaller child, so equal keys are not
               // swapped.
               if (node.compareTo(childNode) <= 0) {
                  break;
               }

               this.swap(index, child);
               index = child;
            }
         }
      }

      // The removed node now sits in the old last slot. It is detached with a null heap and index
      // -1, and its slot is cleared so the array no longer references it.
      Q removed = nodes[SIZE_UPDATER.get(this)];
      Intrinsics.checkNotNull(removed);
      removed.setHeap(null);
      removed.setIndex(-1);
      nodes[SIZE_UPDATER.get(this)] = null;
      return removed;
   }

   // Moves the node at the given index up while it is smaller than its parent.
   public final void siftUp(int k) {
      int parent;
      for (int i = k; i > 0; i = parent) {
         Q[] nodes = this.heap;
         Intrinsics.checkNotNull(nodes);
         // Integer division gives the parent; for example, slots 5 and 6 both map to 2.
         parent = (i - 1) / 2;
         Comparable parentNode = nodes[parent];
         Intrinsics.checkNotNull(parentNode);
         Q node = nodes[i];
         Intrinsics.checkNotNull(node);
         if (parentNode.compareTo(node) <= 0) {
            return;
         }

         this.swap(i, parent);
      }
   }

   public final void swap(int i, int j) {
      Q[] nodes = this.heap;
      Intrinsics.checkNotNull(nodes);
      Q first = nodes[j];
      Intrinsics.checkNotNull(first);
      Q second = nodes[i];
      Intrinsics.checkNotNull(second);
      // Each move also updates the node's stored index, which removeAt and removeNode rely on to
      // find it.
      nodes[i] = first;
      nodes[j] = second;
      first.setIndex(i);
      second.setIndex(j);
   }
}
