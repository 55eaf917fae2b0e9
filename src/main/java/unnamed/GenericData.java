/*
 * A map whose keys are either reflected fields of the concrete subclass, found through FieldIndex,
 * or free-form entries kept in the fields map. Reads, writes and removals first ask classInfo for
 * a FieldAccessor and fall back to fields. When the object was built with IGNORE_CASE, free-form
 * keys are lower-cased with Locale.US. EntrySet and EntryIterator walk the reflected entries first
 * and the free-form entries after them. Equality and hashing combine the AbstractMap view with
 * classInfo.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class GenericData extends AbstractMap implements Cloneable {
    /**
     * Holds keys that have no matching reflected field. super.clone would leave a clone pointing
     * at this same map, so copyData reassigns it.
     */
    public Map<String, Object> fields = new SimpleArrayMap2<>();
    /**
     * Field index for the runtime class. It is set once in the constructor and carries the
     * ignoreCase setting.
     */
    public final FieldIndex classInfo;

    /**
     * With no flags, free-form keys stay case-sensitive.
     */
    public GenericData() {
        this(EnumSet.noneOf(Flags.class));
    }

    /**
     * super.clone makes a shallow copy. DataCopier.deepCopy then works on the clone, and fields is
     * reassigned from DataCopier.cloneValue so the clone gets its own map.
     */
    public GenericData copyData() {
        try {
            GenericData clone = (GenericData) super.clone();
            DataCopier.deepCopy(this, clone);
            clone.fields = DataCopier.cloneValue(this.fields);
            return clone;
        } catch (CloneNotSupportedException e) {
            // GenericData is Cloneable, so this branch only wraps a checked exception that
            // Object.clone would not raise here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A reflected field takes priority. Otherwise the key is stored in fields; for example, with
     * ignoreCase on and no field called "Name", the key "Name" is stored as "name".
     */
    public void setFieldValue(String str, Object obj) {
        FieldAccessor fieldInfo = this.classInfo.getFieldInfo(str);
        if (fieldInfo != null) {
            fieldInfo.setValue(this, obj);
            return;
        }
        if (this.classInfo.ignoreCase) {
            str = str.toLowerCase(Locale.US);
        }
        this.fields.put(str, obj);
    }

    @Override // java.util.AbstractMap
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyData, so in practice this never throws CloneNotSupportedException.
        return copyData();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<String, Object>> entrySet() {
        // Each call returns a new view, and each view builds its own FieldDataMap over this
        // object.
        return new EntrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another GenericData can be equal, so a plain Map with the same entries is not equal
        // to this object.
        if (obj != null && (obj instanceof GenericData)) {
            GenericData genericData = (GenericData) obj;
            if (super.equals(genericData) && Objects.equals(this.classInfo, genericData.classInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-String key gives null. A reflected field returns its live value through
     * FieldAccessor.getValue. Any other key is looked up in fields, lower-cased first under
     * ignoreCase.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        String str;
        if (!(obj instanceof String)) {
            return null;
        }
        String str2 = (String) obj;
        FieldAccessor fieldInfo = this.classInfo.getFieldInfo(str2);
        if (fieldInfo == null) {
            str = this.classInfo.ignoreCase ? str2.toLowerCase(Locale.US) : str2;
            return this.fields.get(str);
        }
        return FieldAccessor.getValue(fieldInfo.field, this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public int hashCode() {
        // Combines AbstractMap's hash with classInfo so that it agrees with equals.
        return Objects.hash(Integer.valueOf(super.hashCode()), this.classInfo);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        String str = (String) obj;
        FieldAccessor fieldInfo = this.classInfo.getFieldInfo(str);
        if (fieldInfo != null) {
            Object previous = FieldAccessor.getValue(fieldInfo.field, this);
            fieldInfo.setValue(this, obj2);
            return previous;
        }
        if (this.classInfo.ignoreCase) {
            str = str.toLowerCase(Locale.US);
        }
        return this.fields.put(str, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        // Each entry goes through setFieldValue, and a non-String key fails on the cast.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            setFieldValue((String) entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        // A non-String key returns null and changes nothing.
        if (obj instanceof String) {
            String str2 = (String) obj;
            // Reflected fields cannot be removed, so asking to remove one throws
            // UnsupportedOperationException.
            if (this.classInfo.getFieldInfo(str2) != null) {
                throw new UnsupportedOperationException();
            }
            if (this.classInfo.ignoreCase) {
                obj = str2.toLowerCase(Locale.US);
            }
            return this.fields.remove(obj);
        }
        return null;
    }

    @Override // java.util.AbstractMap
    public String toString() {
        // Puts classInfo.names first, then passes AbstractMap's text and the closing brace to
        // appendPair.
        StringBuilder sb = new StringBuilder("GenericData{classInfo=");
        sb.append(this.classInfo.names);
        sb.append(", ");
        return CompositeAdapter.appendPair(sb, super.toString(), "}");
    }

    /**
     * Iterates in two phases: reflected field entries first, then fields entries. fieldsPhase
     * turns true once the first iterator runs out and never turns back.
     */
    public final class EntryIterator implements Iterator {
        public final FieldDataMap.FieldEntryIterator classEntries;
        public boolean fieldsPhase;
        public final Iterator<Map.Entry<String, Object>> mapEntries;

        public EntryIterator(FieldDataMap.FieldEntrySet entrySet) {
            // Creates the field iterator on the same FieldDataMap that the entry set was built
            // from.
            this.classEntries = entrySet.outer.new FieldEntryIterator();
            this.mapEntries = GenericData.this.fields.entrySet().iterator();
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.classEntries.hasNext() || this.mapEntries.hasNext();
        }

        @Override // java.util.Iterator
        public final Object next() {
            // After fieldsPhase is set, the class iterator is not consulted again.
            if (!this.fieldsPhase) {
                FieldDataMap.FieldEntryIterator entries = this.classEntries;
                if (entries.hasNext()) {
                    return (Map.Entry) entries.next();
                }
                this.fieldsPhase = true;
            }
            return this.mapEntries.next();
        }

        @Override // java.util.Iterator
        public final void remove() {
            // Sends remove to whichever iterator produced the last element, which fieldsPhase
            // shows even on the call that switched phases.
            if (this.fieldsPhase) {
                this.mapEntries.remove();
            } else {
                this.classEntries.remove();
            }
        }
    }

    /**
     * Set view whose size is the number of free-form entries plus the reflected entries counted by
     * classSet.
     */
    public final class EntrySet extends AbstractSet<Map.Entry<String, Object>> {
        public final FieldDataMap.FieldEntrySet classSet;

        public EntrySet() {
            // The FieldDataMap uses the same ignoreCase setting as this object.
            FieldDataMap dataMap = new FieldDataMap(GenericData.this, GenericData.this.classInfo.ignoreCase);
            this.classSet = dataMap.new FieldEntrySet();
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final void clear() {
            // Empties the free-form map, then hands clearing of the reflected side to classSet.
            GenericData.this.fields.clear();
            this.classSet.clear();
        }

        @Override // java.lang.Iterable, java.util.Collection, java.util.Set
        public final Iterator<Map.Entry<String, Object>> iterator() {
            return new EntryIterator(this.classSet);
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
        public final int size() {
            return GenericData.this.fields.size() + this.classSet.size();
        }
    }

    public GenericData(EnumSet<Flags> flags) {
        // Indexes the runtime class rather than GenericData itself. The IGNORE_CASE flag sets the
        // ignoreCase value stored in classInfo.
        this.classInfo = FieldIndex.forClass(getClass(), flags.contains(Flags.IGNORE_CASE));
    }

    public enum Flags {
        IGNORE_CASE
    }
}
