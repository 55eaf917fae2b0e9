/*
 * Keeps encoders in registration order and returns the first one whose data class is the requested
 * class or a supertype of it, or null when none fits.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList<Entry<?>> entries = new ArrayList();

    @Nullable
    public final synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> clazz) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = (Entry) this.entries.get(i);
            // Because supertypes match, an Entry for Object placed before an Entry for String
            // would answer every String lookup.
            if (entry.dataClass.isAssignableFrom(clazz)) {
                ResourceEncoder<Z> resourceEncoder = (ResourceEncoder<Z>) entry.encoder;
                return resourceEncoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public Entry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.dataClass = cls;
            this.encoder = resourceEncoder;
        }
    }
}
