/*
 * An insertion-ordered map from string keys to string values, held in parallel keys and values
 * arrays with a live count in size. Lookup scans linearly for an exact key match. put either
 * replaces a value in place or appends a new entry, growing the arrays when needed. The iterator
 * builds a fresh Attribute for each entry, bound to this collection, and removing through it
 * shifts the later entries left. Only the first size slots count for equality and hashing, and
 * order matters there.
 */
package attributes;

import java.util.Arrays;
import java.util.Iterator;

import validation.Checks;

public class Attributes implements Iterable<Attribute>, Cloneable {
    /**
     * Number of live entries; slots from size up to the array length are null.
     */
    private int size;
    String[] values;
    String[] keys;
    /**
     * Shared zero-length array, so an empty instance allocates nothing until its first put.
     */
    private static final String[] EMPTY_STRINGS = new String[0];
    private void removeAt(int i) {
        Checks.isFalse(i >= this.size);
        // Number of entries after i that must shift left. For size 5 and i 1, entries 2..4 move to
        // 1..3.
        int i2 = (this.size - i) - 1;
        if (i2 > 0) {
            System.arraycopy(this.keys, i + 1, this.keys, i, i2);
            System.arraycopy(this.values, i + 1, this.values, i, i2);
        }
        this.size--;
        // Clears the vacated last slot so it no longer holds the removed strings.
        this.keys[this.size] = null;
        this.values[this.size] = null;
    }
    private void addEntry(String key, String value) {
        ensureCapacity(this.size + 1);
        this.keys[this.size] = key;
        this.values[this.size] = value;
        this.size++;
    }
    private void ensureCapacity(int i) {
        Checks.isTrue(i >= this.size);
        int length = this.keys.length;
        if (length >= i) {
            return;
        }
        // Growth rule: arrays shorter than 4 grow to 4, longer ones to twice size, and a larger
        // request wins. Length 0 needing 1 gives 4; length 4 with size 4 needing 5 gives 8.
        int i2 = 4;
        if (length >= 4) {
            i2 = this.size * 2;
        }
        if (i <= i2) {
            i = i2;
        }
        this.keys = copyOf(this.keys, i);
        this.values = copyOf(this.values, i);
    }
    static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Pads with nulls when growing and drops the tail when shrinking.
     */
    private static String[] copyOf(String[] original, int size) {
        String[] strArr = new String[size];
        System.arraycopy(original, 0, strArr, 0, Math.min(original.length, size));
        return strArr;
    }

    public Attributes() {
        String[] strArr = EMPTY_STRINGS;
        this.keys = strArr;
        this.values = strArr;
        this.size = 0;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Attributes attributes = (Attributes) o;
        if (this.size != attributes.size) {
            return false;
        }
        // Compares trimmed copies so spare capacity is ignored; order counts, so a,b does not
        // equal b,a.
        if (!Arrays.equals(copyOf(this.keys, this.size), copyOf(attributes.keys, attributes.size))) {
            return false;
        }
        return Arrays.equals(copyOf(this.values, this.size), copyOf(attributes.values, attributes.size));
    }
    @Override
    public int hashCode() {
        return ((((this.size * 31) + Arrays.hashCode(copyOf(this.keys, this.size))) * 31)
                + Arrays.hashCode(copyOf(this.values, this.size)));
    }

    @Override
    public Iterator<Attribute> iterator() {
        return new Iterator<Attribute>() {
            int cursor = 0;

            @Override
            public Attribute next() {
                // A null stored value reaches the Attribute as "".
                Attribute attribute = new Attribute(keys[cursor], Attributes.emptyIfNull(values[cursor]),
                        Attributes.this);
                cursor++;
                return attribute;
            }

            @Override
            public boolean hasNext() {
                return cursor < size;
            }

            @Override
            public void remove() {
                // Stepping the cursor back lets the next call to next return the entry that just
                // shifted into the removed slot.
                Attributes.this.removeAt(--cursor);
            }
        };
    }
    public int size() {
        return this.size;
    }
    @Override
    public Attributes clone() {
        try {
            Attributes attributes = (Attributes) super.clone();
            attributes.size = this.size;
            this.keys = copyOf(this.keys, this.size);
            this.values = copyOf(this.values, this.size);
            return attributes;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    public String get(String key) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey == -1) {
            // A missing key and a key stored with a null value both give "".
            return "";
        }
        return emptyIfNull(this.values[indexOfKey]);
    }

    int indexOfKey(String str) {
        // A null key is rejected. Matching is case-sensitive and returns the first match.
        Checks.notNull(str);
        for (int i = 0; i < this.size; i++) {
            if (str.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }
    public Attributes put(String key, String str) {
        int indexOfKey = indexOfKey(key);
        // An existing key keeps its position; only its value changes. Returns this so calls can be
        // chained.
        if (indexOfKey != -1) {
            this.values[indexOfKey] = str;
        } else {
            addEntry(key, str);
        }
        return this;
    }
}
