package unnamed;

import androidx.annotation.NonNull;

/**
 * A password as typed: the raw value, kept apart from plain strings so it is passed on knowingly.
 */
public final class PasswordValue {

	public final String value;

	public PasswordValue(@NonNull String value) {
		this.value = value;
	}

	@Override
	public final @NonNull String toString() {
		return value;
	}
}
