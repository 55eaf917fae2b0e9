/*
 * Provides null-safe equality, plus a helper that renders an object as its simple class name
 * followed by collected name=value pairs, such as Foo{id=42, name=x}. addField appends entries in
 * call order, and toString joins them with commas.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class ObjectUtil {
    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        // Two nulls are equal through ==, and a null first argument with a non-null second gives
        // false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static final class FieldListHelper {
        public final Object target;
        public final ArrayList values;

        @NonNull
        public final void addField(@Nullable Object value, @NonNull String name) {
            ArrayList values = this.values;
            int length = name.length();
            // A null value becomes the text "null".
            String str = String.valueOf(value);
            int len2 = str.length();
            // The builder is sized for the name, "=" and the value exactly: name "id" with value
            // 42 gives capacity 5 for "id=42".
            String value2 = MultiHelper.appendAll(new StringBuilder(length + 1 + len2), name, "=", str);
            values.add(value2);
        }

        @Override
        @NonNull
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(this.target.getClass().getSimpleName());
            stringBuilder.append('{');
            ArrayList values = this.values;
            int index = 0;
            for (int size = values.size(); index < size; ++index) {
                stringBuilder.append((String)values.get(index));
                // No separator follows the last entry, and an empty list yields just Foo{}.
                if (index < size - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append('}');
            return stringBuilder.toString();
        }

        public FieldListHelper(Object instance) {
            Preconditions2.checkNotNull(instance);
            this.target = instance;
            values = new ArrayList<String>();
        }
    }
}
