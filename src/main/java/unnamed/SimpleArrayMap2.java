/*
 * Implements a Map over one flat Object array holding keys and values interleaved, searched
 * linearly rather than hashed. Pair n keeps its key at slot 2n and its value at slot 2n+1, and
 * size counts pairs. The entry set, its iterator and each entry are live views reading the outer
 * table by pair index, so removals shift later pairs down and change what existing entries see.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class SimpleArrayMap2<K, V> extends AbstractMap<K, V> implements Cloneable {
    /**
     * Number of stored pairs; only the first 2*size slots of table are in use and the rest hold
     * null.
     */
    public int size;
    /**
     * Null until the first put and again after clear.
     */
    public Object[] table;

    public final class ArrayMapEntry implements Map.Entry<K, V> {
        public final int index;

        public ArrayMapEntry(int i) {
            this.index = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                return Objects.equal(getKey(), entry.getKey()) && Objects.equal(getValue(), entry.getValue());
            }
            return false;
        }

        @Override
        public final K getKey() {
            SimpleArrayMap2 simpleArrayMap2 = SimpleArrayMap2.this;
            int i = this.index;
            // An index outside 0..size-1 reads as a null key rather than throwing; pair 3 reads
            // slot 6.
            if (i < 0) {
                return null;
            }
            if (!(i < simpleArrayMap2.size)) {
                return null;
            }
            return (K) SimpleArrayMap2.this.table[i << 1];
        }

        @Override
        public final V getValue() {
            SimpleArrayMap2 simpleArrayMap2 = SimpleArrayMap2.this;
            int i = this.index;
            if (i < 0) {
                return null;
            }
            if (!(i < simpleArrayMap2.size)) {
                return null;
            }
            // Pair 3's value sits in slot 7; the negative check catches int overflow of the
            // doubled index.
            int i2 = (i << 1) + 1;
            if (i2 < 0) {
                return null;
            }
            return (V) SimpleArrayMap2.this.table[i2];
        }

        @Override
        public final int hashCode() {
            K key = getKey();
            V value = getValue();
            // A null key or value counts as 0, as the Map.Entry hashCode contract requires.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }

        @Override
        public final V setValue(V v) {
            SimpleArrayMap2 simpleArrayMap2 = SimpleArrayMap2.this;
            int i = simpleArrayMap2.size;
            int i2 = this.index;
            if (i2 < 0) {
                throw new IndexOutOfBoundsException();
            }
            // Writes straight into the table and returns the old value; an index outside the
            // current size throws.
            if (i2 < i) {
                int i3 = (i2 << 1) + 1;
                V v2 = i3 < 0 ? null : (V) simpleArrayMap2.table[i3];
                simpleArrayMap2.table[i3] = v;
                return v2;
            }
            throw new IndexOutOfBoundsException();
        }
    }

    public final class ArrayMapEntryIterator implements Iterator<Map.Entry<K, V>> {
        /**
         * Becomes true after remove and false after next, so two removes without a next between
         * them throw.
         */
        public boolean canRemove;
        public int cursor = 0;

        public ArrayMapEntryIterator() {
        }

        @Override
        public final boolean hasNext() {
            return this.cursor < SimpleArrayMap2.this.size;
        }

        @Override
        public final Map.Entry<K, V> next() {
            int i = this.cursor;
            if (i == SimpleArrayMap2.this.size) {
                throw new NoSuchElementException();
            }
            this.cursor = i + 1;
            this.canRemove = false;
            return SimpleArrayMap2.this.new ArrayMapEntry(i);
        }

        @Override
        public final void remove() {
            int i = this.cursor - 1;
            // Calling remove before any next gives index -1 and also throws.
            if (this.canRemove || i < 0) {
                throw new IllegalArgumentException();
            }
            // removeAt expects a key slot, so the pair index is doubled; the cursor steps back
            // because the following pairs have moved down one.
            SimpleArrayMap2.this.removeAt(i << 1);
            this.cursor--;
            this.canRemove = true;
        }
    }

    public final class ArrayMapEntrySet extends AbstractSet<Map.Entry<K, V>> {
        public ArrayMapEntrySet() {
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new ArrayMapEntryIterator();
        }

        @Override
        public final int size() {
            return SimpleArrayMap2.this.size;
        }
    }

    @Override
    public final SimpleArrayMap2<K, V> clone() {
        try {
            // The table array is copied, so structural changes to either map stay separate, while
            // the keys and values themselves are shared.
            SimpleArrayMap2<K, V> simpleArrayMap2 = (SimpleArrayMap2<K, V>) super.clone();
            Object[] objArr = this.table;
            if (objArr != null) {
                Object[] objArr2 = new Object[objArr.length];
                simpleArrayMap2.table = objArr2;
                System.arraycopy(objArr, 0, objArr2, 0, objArr2.length);
            }
            return simpleArrayMap2;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** Returns the slot of the key in the table, or -2 if absent. */
    public final int indexOf(Object obj) {
        // Only key slots below 2*size are compared, with null matching null, and the first match
        // wins. The -2 sentinel makes get's +1 and put's >>1 both come out as -1.
        int i = this.size << 1;
        Object[] objArr = this.table;
        for (int i2 = 0; i2 < i; i2 += 2) {
            Object obj2 = objArr[i2];
            if (obj == null ? obj2 == null : obj.equals(obj2)) {
                return i2;
            }
        }
        return -2;
    }

    public final V removeAt(int i) {
        // Takes a key slot. Example: size 3, slot 2: the last pair's slots 4 and 5 move down to 2
        // and 3, then slots 4 and 5 are nulled and size becomes 2. A slot out of range, such as -2
        // from indexOf, returns null.
        int i2 = this.size << 1;
        if (i >= 0 && i < i2) {
            int i3 = i + 1;
            V v = (V) (i3 < 0 ? null : this.table[i3]);
            Object[] objArr = this.table;
            int i4 = i2 - i;
            int i5 = i4 - 2;
            if (i5 != 0) {
                System.arraycopy(objArr, i + 2, objArr, i, i5);
            }
            this.size--;
            int i6 = i2 - 1;
            Object[] objArr2 = this.table;
            objArr2[i2 - 2] = null;
            objArr2[i6] = null;
            return v;
        }
        return null;
    }

    @Override
    public final void clear() {
        this.size = 0;
        // Dropping the array means the next put allocates a fresh one.
        this.table = null;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return -2 != indexOf(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        int i = this.size << 1;
        Object[] objArr = this.table;
        for (int i2 = 1; i2 < i; i2 += 2) {
            Object obj2 = objArr[i2];
            if (obj == null ? obj2 == null : obj.equals(obj2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return new ArrayMapEntrySet();
    }

    @Override
    public final V get(Object obj) {
        int indexOf = indexOf(obj) + 1;
        // A missing key gives -2 + 1 = -1 here, so get returns null; a key at slot 4 reads its
        // value from slot 5.
        if (indexOf < 0) {
            return null;
        }
        return (V) this.table[indexOf];
    }

    @Override
    public final V put(K k, V v) {
        int indexOf = indexOf(k) >> 1;
        // An absent key becomes -1 after the shift and is appended at pair index size.
        if (indexOf == -1) {
            indexOf = this.size;
        }
        if (indexOf < 0) {
            throw new IndexOutOfBoundsException();
        }
        int i = indexOf + 1;
        if (i >= 0) {
            Object[] objArr = this.table;
            int length = i << 1;
            if (length > (objArr == null ? 0 : objArr.length)) {
                int length2 = objArr == null ? 0 : objArr.length;
                // Growth takes the smallest even number above (length/2)*3, but never less than
                // the slots needed: a 4-slot table adding a third pair grows to 8, and a null
                // table starts at 2, then grows to 4.
                int i2 = (length2 / 2) * 3;
                int i3 = i2 + 1;
                if (i3 % 2 != 0) {
                    i3 = i2 + 2;
                }
                if (i3 >= length) {
                    length = i3;
                }
                if (length == 0) {
                    this.table = null;
                } else {
                    int i4 = this.size;
                    // With an empty map the old array is discarded; otherwise the 2*size used
                    // slots are copied across.
                    if (i4 == 0 || length != objArr.length) {
                        Object[] objArr2 = new Object[length];
                        this.table = objArr2;
                        if (i4 != 0) {
                            System.arraycopy(objArr, 0, objArr2, 0, i4 << 1);
                        }
                    }
                }
            }
            int i5 = indexOf << 1;
            int i6 = i5 + 1;
            V v2 = i6 < 0 ? null : (V) this.table[i6];
            Object[] objArr3 = this.table;
            objArr3[i5] = k;
            objArr3[i6] = v;
            // size grows only when a new pair was appended; replacing an existing key leaves it
            // unchanged and returns the old value.
            if (i > this.size) {
                this.size = i;
            }
            return v2;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final V remove(Object obj) {
        return removeAt(indexOf(obj));
    }

    @Override
    public final int size() {
        return this.size;
    }
}
