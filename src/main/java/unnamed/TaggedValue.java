/*
 * An immutable key paired with a nullable string value and an optional flag. All three are set
 * once in the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TaggedValue {
    public final String key;
    public final boolean optional;

    @Nullable
    public final String value;

    public TaggedValue(String key, @Nullable String value, boolean optional) {
        this.key = key;
        this.value = value;
        this.optional = optional;
    }
}
