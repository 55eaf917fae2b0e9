/*
 * An immutable key built from an Api, its options and a context tag. Equality compares all three
 * values, and the hash is computed once at construction from those same three values.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {

    public final Api api;
    @Nullable
    public final Api.ApiOptions options;
    @Nullable
    public final String contextTag;

    public ApiKey(Api api, @Nullable Api.ApiOptions options, @Nullable String contextTag) {
        this.api = api;
        this.options = options;
        this.contextTag = contextTag;
        // Arrays.hashCode accepts null elements, so null options or a null contextTag still yield
        // a hash; caching it holds because all three fields are final.
        hash = Arrays.hashCode(new Object[]{api, options, contextTag});
    }

    public final boolean equals(@Nullable Object object) {
        if (object == null) {
            return false;
        } else if (object == this) {
            return true;
        } else if (!(object instanceof ApiKey)) {
            return false;
        } else {
            ApiKey other = (ApiKey)object;
            // The cast uses the raw type, so two keys with different type arguments but equal
            // fields compare equal.
            return ObjectUtil.areEqual(api, other.api) && ObjectUtil.areEqual(options, other.options) && ObjectUtil.areEqual(contextTag, other.contextTag);
        }
    }

    public final int hashCode() {
        return hash;
    }

    public final int hash;
}
