/*
 * Holds an optional account name as immutable options; equality and the hash depend only on that
 * name, so two instances with the same name, or both with null, are interchangeable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class AccountOptions implements com.google.android.gms.common.api.a.d {
    @NonNull
    public static final AccountOptions DEFAULT_OPTIONS;
    @Nullable
    public final String accountName;

    static {
        // The shared default carries a null account name.
        DEFAULT_OPTIONS = new AccountOptions((String)null);
    }

    public AccountOptions(final String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountOptions)) {
            return false;
        }
        return ObjectUtil.areEqual(this.accountName, ((AccountOptions)o).accountName);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding only the name, which stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.accountName});
    }
}
