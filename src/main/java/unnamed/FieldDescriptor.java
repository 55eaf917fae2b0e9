/*
 * Names a field and attaches a map of extra properties keyed by class, with value equality over
 * both parts. of() builds a descriptor with an empty property map.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {


    public final Map<Class<?>, Object> properties;
    public final String name;


    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }


    @NonNull
    public static FieldDescriptor of(@NonNull String str) {
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FieldDescriptor)) return false;
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Two descriptors are equal only when both the name and the whole property map match. The
        // same name with different properties therefore counts as a different descriptor.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }


    @Override
    public final int hashCode() {
        // Uses the same two parts as equals. For example, a name hash h with an empty map (hash 0)
        // gives 31 * h.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }


    @Override
    @NonNull
    public final String toString() {
        // Only the property values are printed, not their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
