/*
 * Serializable wrapper around a single string, which toString returns as is.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class StringHolder implements Serializable {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }

    @Override
    @NonNull
    public final String toString() {
        return this.value;
    }
}
