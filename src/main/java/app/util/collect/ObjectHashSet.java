/*
 * Open-addressing hash set with linear probing over a power-of-two table that starts with 16
 * slots. add spreads the hash through mix, masks it to an index, skips duplicates by equals, and
 * doubles the table once size reaches three quarters of capacity. backshift empties a slot by
 * sliding later members of its probe chain back, so no chain is broken by the hole. size, mask and
 * maxSize have to match the current table.
 */
package app.util.collect;

public final class ObjectHashSet<T> {

    public T[] table;

    /** The size. */
    public int size;//表中元素个数

    /** The maximum number of elements before rehashing. */
    public int maxSize;

    /** The mask to turn a hash code into a table index. */
    public int mask;

    @SuppressWarnings("unchecked")
    public ObjectHashSet() {
        final int capacity = 16;
        final float loadFactor = 0.75F;

        // For capacity 16, log2 is 4 and actualCapacity is 16, so mask is 15 and maxSize is 12.
        int log2 = 32 - Integer.numberOfLeadingZeros(capacity - 1);
        int actualCapacity = 1 << log2;

        this.mask = actualCapacity - 1;
        this.maxSize = (int) (actualCapacity * loadFactor);

        table = (T[]) new Object[actualCapacity];
    }

    public final void add(Object value) {
        T[] k = this.table;
        int m = this.mask;

        // value must be non-null because its hashCode is called, and null marks an empty slot.
        int pos = mix(value.hashCode()) & m;// 取下标

        T curr = k[pos];
        if (curr != null) {
            if (curr.equals(value)) {// 对于重复元素，直接返回
                return;
            }
            int last = pos;
            do {// 对于不同的元素，且冲突了，找最近的没冲突的地方顶上
                last = (last + 1) & m;
                curr = k[last];
                if (curr == null) {
                    k[last] = (T) value;
                    break;
                } else if (curr.equals(value)) {
                    return;
                }
                // 都不为空，且key不一样，那就放到下一个那里
            } while (true);
        } else {
            k[pos] = (T) value;
        }

        int sz = this.size + 1;
        this.size = sz;
        // For example, the 12th distinct element in a 16-slot table grows it to 32 slots with
        // maxSize 24.
        if (sz >= this.maxSize) {
            T[] table = this.table;
            int newCap = table.length << 1;
            m = newCap - 1;
            T[] data = (T[]) new Object[newCap];
            int len = table.length;// 重新放置所有数据
            int lastIndex = len;
            // Walks the old table from its end, takes each of the sz non-null entries, and
            // reinserts it with the new mask and linear probing.
            while (sz-- != 0) {
                T[] next;
                do {
                    next = table;
                    lastIndex--;
                } while ((value = next[lastIndex]) == null);

                int pos2 = mix(value.hashCode()) & m;// 这里重新hash，使所有数都散开放
                if (data[pos2] != null) {
                    do {
                        pos2 = (pos2 + 1) & m;
                    } while (data[pos2] != null);
                }

                data[pos2] = table[lastIndex];
            }
            this.mask = m;
            this.maxSize = (int) (newCap * 0.75F);
            this.table = data;
        }
    }

    private static int mix(int x) {// 打散哈希值
        // 2654435769L = 0x9E3779B9 换成int为-1640531527
        final int h = x * -1640531527;
        // Folding the high half into the low half matters because only the low bits survive the
        // mask.
        return h ^ h >>> 16;
    }

    /**
     * The caller passes the slot being emptied together with the table and mask it belongs to;
     * size is decremented here.
     */
    public final void backshift(int pos, int mask, Object[] table) {
        int last, slot;
        Object curr;
        Object[] key = table;
        this.size--;

        while (true) {
            pos = ((last = pos) + 1) & mask;
            while (true) {
                // An empty slot ends the probe chain, so the current hole is cleared and removal
                // is finished.
                if ((curr = key[pos]) == null) {
                    key[last] = null;
                    return;
                }
                slot = mix(curr.hashCode()) & mask;
                // An entry whose home slot lies cyclically in (last, pos] stays put, since moving
                // it to last would place it before its home; otherwise it fills the hole at last
                // and the hole moves on to pos.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }

                pos = (pos + 1) & mask;
            }
            key[last] = curr;
        }
    }

}
