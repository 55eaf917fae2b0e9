/*
 * Immutable name, value and enabled flag. The constructor runs both strings through
 * Checks.checkNotEmpty, and equality and hashing use all three fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class KeyValuePair {
    public final boolean enabled;
    @Nullable
    public final String keyName;
    @Nullable
    public final String keyValue;

    public KeyValuePair(String keyName, String keyValue, boolean enabled) {
        Checks.checkNotEmpty(keyName);
        this.keyName = keyName;
        Checks.checkNotEmpty(keyValue);
        this.keyValue = keyValue;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) other;
        if (ObjectUtil.areEqual(this.keyName, keyValuePair.keyName) && ObjectUtil.areEqual(this.keyValue, keyValuePair.keyValue) && ObjectUtil.areEqual(null, null) && this.enabled == keyValuePair.enabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant slots never differ between instances, so two pairs that are equal by name,
        // value and flag always get the same hash.
        return Arrays.hashCode(new Object[]{this.keyName, this.keyValue, null, 4225, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        // The text form is just the key name, without the value or the flag.
        String str = this.keyName;
        if (str != null) {
            return str;
        }
        Checks.checkNotNull(null);
        throw null;
    }
}
