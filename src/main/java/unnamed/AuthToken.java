/*
 * A value holder for one nullable token string, with equality, hashing and toString all built from
 * that field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class AuthToken {
    @Nullable
    public String token;

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        return ObjectUtil.areEqual(this.token, ((AuthToken) obj).token);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The token is wrapped in a one-element array, so a null token hashes without an
        // exception. Arrays.hashCode gives 31 * 1 + 0 = 31 in that case.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        ObjectUtil.ToStringHelper toStringHelper = new ObjectUtil.ToStringHelper(this);
        toStringHelper.addField(this.token, "token");
        return toStringHelper.toString();
    }
}
