/*
 * Stores Disposable objects by open addressing in an array whose length is a power of two, with
 * mask equal to length minus one. add probes linearly to an equal element or to the first empty
 * slot, and doubles the table once size reaches threshold. backwardShift removes an entry and
 * keeps probe chains intact. table, mask and threshold must be set before add, and table needs at
 * least one empty slot, or the probe loops never end.
 */
package app.notification;

// Open-addressing hash set with linear probing; hash codes are spread by Fibonacci hashing.
public final class ObjectHashSet {
    public Object[] table;
    public int mask;
    public int threshold;
    public int size;

    public final void add(io.reactivex.disposables.Disposable object) {
        Object[] table = this.table;
        int mask = this.mask;
        int h = object.hashCode();
        // The multiply scatters the hash code, and XOR folds the high 16 bits into the low ones
        // that mask keeps. For h=1 and mask 15, the product is 0x9E3779B9, the folded value ends
        // in 0xE78E, and the slot is 14.
        int pos = (h * -1640531527 ^ (h * -1640531527) >>> 16) & mask;
        Object existing = table[pos];
        probe: {
            // An equal element already present ends add without any change, so each element is
            // stored only once.
            if (existing != null) {
                if (existing.equals(object)) {
                    return;
                }
                do {
                    pos = (pos + 1) & mask;
                    existing = table[pos];
                    if (existing == null) {
                        break probe;
                    }
                } while (!existing.equals(object));
                return;
            }
        }
        table[pos] = object;
        int newSize = this.size + 1;
        this.size = newSize;
        // Threshold is three quarters of the length: 16 slots allow 12 elements before doubling to
        // 32.
        if (newSize >= this.threshold) {
            Object[] oldTable = this.table;
            int oldLen = oldTable.length;
            int newLen = oldLen << 1;
            int newCap = newLen - 1;
            Object[] newTable = new Object[newLen];
            int remaining = newSize;
            // Runs once per element. Each pass scans the old table downward to the next non-null
            // slot, so each element moves exactly once and the scan stops after the last one.
            while (remaining-- != 0) {
                while (true) {
                    Object item = oldTable[--oldLen];
                    if (item != null) {
                        int hh = item.hashCode();
                        // Rehashes with the new mask, because the home slot depends on the table
                        // length.
                        int i = (hh * -1640531527 ^ (hh * -1640531527) >>> 16) & newCap;
                        if (newTable[i] != null) {
                            do {
                                i = (i + 1) & newCap;
                            } while (newTable[i] != null);
                        }
                        newTable[i] = oldTable[oldLen];
                        break;
                    }
                }
            }
            this.mask = newCap;
            this.threshold = (int) (newLen * 0.75f);
            this.table = newTable;
        }
    }

    // Clears the slot at pos and moves later entries of the probe chain back into the gap.
    public final void backwardShift(int pos, int capMask, Object[] table) {
        // size drops first, so pos must hold a live element.
        this.size--;
        int last = pos;
        int cur = (last + 1) & capMask;
        while (true) {
            Object object = table[cur];
            if (object == null) {
                // An empty slot ends the chain, and the remaining gap is cleared.
                table[last] = null;
                return;
            }
            int h = object.hashCode();
            int slot = (h * -1640531527 ^ (h * -1640531527) >>> 16) & capMask;
            // The element at cur moves into the gap only if its home slot is not cyclically within
            // (last, cur]; otherwise lookups from its home would miss it. With capMask 7, last 2
            // and cur 4, home 2 moves and home 3 stays. In the wrapped case, last 6 and cur 1,
            // home 5 moves and home 0 stays.
            if (last <= cur ? (last >= slot || slot > cur) : (last >= slot && slot > cur)) {
                table[last] = object;
                last = cur;
            }
            cur = (cur + 1) & capMask;
        }
    }
}
