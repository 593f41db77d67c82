/*
 * A single key/value pair usable as a Map.Entry, optionally bound to a parent Attributes. When a
 * parent is set, setting the value also writes it into the parent's values array, so edits made
 * through entries from Attributes iteration change the collection. Equality and hashing use only
 * key and value.
 */
package attributes;

import java.util.Map;

import validation.Checks;

public class Attribute implements Map.Entry, Cloneable {
    private String key;
    /**
     * May be null; then updates change only this object.
     */
    Attributes parent;
    private String value;

    /**
     * A null key is rejected before it is trimmed. The key is then trimmed and must be non-empty:
     * " id " becomes "id", while "   " fails the check.
     */
    public Attribute(String key, String value, Attributes parent) {
        Checks.notNull(key);
        this.key = key.trim();
        Checks.notEmpty(this.key);
        this.value = value;
        this.parent = parent;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * When bound, the returned old value comes from the parent, which gives "" for a missing or
     * null value. If the key is no longer in the parent, the parent is left unchanged but the
     * local value is still set.
     */
    public String updateValue(String newValue) {
        String oldValue = this.value;
        if (this.parent != null) {
            oldValue = this.parent.get(this.key);
            int i = this.parent.indexOfKey(this.key);
            if (i != -1) {
                this.parent.values[i] = newValue;
            }
        }
        this.value = newValue;
        return oldValue;
    }
    @Override
    public Object setValue(Object value) {
        return updateValue((String)value);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so a subclass instance never equals an Attribute; parent is
        // not compared.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Attribute attribute = (Attribute) o;
        String str = this.key;
        if (str != null ? !str.equals(attribute.key) : attribute.key != null) {
            return false;
        }
        String str2 = this.value;
        String str3 = attribute.value;
        if (str2 != null) {
            return str2.equals(str3);
        }
        if (str3 == null) {
            return true;
        }
        return false;
    }
    @Override
    public int hashCode() {
        String str = this.key;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.value;
        // Combines the two hashes as 31 × hash(key) + hash(value), with null counting as 0, which
        // is consistent with equals.
        int hashCode2 = (hashCode * 31) + (str2 != null ? str2.hashCode() : 0);
        return hashCode2;
    }

    @Override
    public Attribute clone() {
        try {
            // The copy is shallow and keeps the same parent, so setting its value still writes
            // into that parent.
            return (Attribute) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
