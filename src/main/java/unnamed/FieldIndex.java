/*
 * Builds and caches, per class and per case mode, a map from field name to FieldDescriptor that
 * covers the class and, through forClass, each superclass in turn. The constructor indexes the
 * declared fields first, then merges the superclass's cached index, so ancestors are indexed once
 * and reused. A name declared in the subclass hides the same name inherited. fieldNames lists each
 * name once in sorted order. getFieldInfo normalizes a lookup name the same way before the
 * identity lookup.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class FieldIndex {
    /**
     * Two caches because the same class yields different keys with and without case folding.
     */
    public static final ConcurrentHashMap<Class<?>, FieldIndex> cache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class<?>, FieldIndex> ignoreCaseCache = new ConcurrentHashMap<>();
    // Keys are interned names, so identity lookups find equal names.
    public final IdentityHashMap<String, FieldDescriptor> fieldsByName = new IdentityHashMap<String, FieldDescriptor>();
    public final List<String> fieldNames;
    public final boolean ignoreCase;

    public FieldIndex(Class<?> class_, boolean bl) {
        this.ignoreCase = bl;
        Preconditions.checkArgument(!bl || !class_.isEnum(), "cannot ignore case on an enum: " + class_);
        TreeSet<String> names = new TreeSet<String>(new NullSafeComparator());
        for (Field field : class_.getDeclaredFields()) {
            FieldDescriptor descriptor = FieldDescriptor.of(field);
            // Fields for which FieldDescriptor.of returns null are left out of the index.
            if (descriptor == null) continue;
            String name = descriptor.name;
            if (bl) {
                // Locale.US keeps folding independent of the device locale, and intern makes equal
                // names the same object for the identity map; for example "UserId" and "userid"
                // both become "userid" and fail the duplicate check below.
                name = name.toLowerCase(Locale.US).intern();
            }
            FieldDescriptor existing = this.fieldsByName.get(name);
            // Only fields declared by this class are checked for clashes; inherited names are
            // merged afterwards without a check.
            Preconditions.checkArgument(existing == null, "two fields have the same %sname <%s>: %s and %s", bl ? "case-insensitive " : "", name, field, existing);
            this.fieldsByName.put(name, descriptor);
            names.add(name);
        }
        Class<?> superclass = class_.getSuperclass();
        if (superclass != null) {
            FieldIndex superIndex = FieldIndex.forClass(superclass, bl);
            names.addAll(superIndex.fieldNames);
            for (Map.Entry<String, FieldDescriptor> entry : superIndex.fieldsByName.entrySet()) {
                String key = entry.getKey();
                // A name this class already declares keeps its own descriptor over the superclass
                // entry.
                if (this.fieldsByName.containsKey(key)) continue;
                this.fieldsByName.put(key, entry.getValue());
            }
        }
        this.fieldNames = names.isEmpty() ? Collections.<String>emptyList() : Collections.unmodifiableList(new ArrayList<String>(names));
    }

    public static FieldIndex forClass(Class<?> class_, boolean bl) {
        FieldIndex fieldIndex;
        ConcurrentHashMap<Class<?>, FieldIndex> concurrentHashMap = bl ? ignoreCaseCache : cache;
        FieldIndex fieldIndex2 = concurrentHashMap.get(class_);
        // Two threads may each build an index, but putIfAbsent keeps the first one stored and both
        // callers return that one.
        if (fieldIndex2 == null && (fieldIndex2 = concurrentHashMap.putIfAbsent(class_, fieldIndex = new FieldIndex(class_, bl))) == null) {
            fieldIndex2 = fieldIndex;
        }
        return fieldIndex2;
    }

    public FieldDescriptor getFieldInfo(String string) {
        String string2;
        string = string2 = string;
        if (string2 != null) {
            if (this.ignoreCase) {
                string = string2.toLowerCase(Locale.US);
            }
            // Interning is needed because fieldsByName compares keys by identity; a null name
            // skips normalization and is looked up as it is.
            string = string.intern();
        }
        return this.fieldsByName.get(string);
    }
}
