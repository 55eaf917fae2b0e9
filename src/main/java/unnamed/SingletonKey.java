/*
 * Makes every instance an equal key with one shared hash taken from the class, so any instance can
 * stand for any other.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class SingletonKey implements com.google.android.gms.common.api.a.d {
    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
