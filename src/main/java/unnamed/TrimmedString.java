/*
 * Null is handled on every path. ofNullable maps a null string to a null reference rather than an
 * instance, the no-argument constructor leaves value null, and toString turns that null into an
 * empty string. The non-null constructor calls trim, so passing null there throws
 * NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * String wrapper that keeps its value trimmed
 */
public final class TrimmedString {
	
	public final String value;
	
	public TrimmedString() {
		value = null;
	}
	
	public TrimmedString(@NonNull String value) {
		this.value = value.trim();
	}
	
	@Nullable
	public static TrimmedString ofNullable(@Nullable String value) {
		if (value == null) {
			return null;
		} else {
			return new TrimmedString(value);
		}
	}
	
	@Override
	public final @NonNull String toString() {
		String value = this.value;
		return value == null ? "" : value;
	}
}
