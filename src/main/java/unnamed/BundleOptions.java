/*
 * Options wrapper around a Bundle whose equality compares contents: the same size, matching key
 * sets, and ObjectUtil.areEqual on each value. A shared EMPTY instance wraps a new empty Bundle.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class BundleOptions implements com.google.android.gms.common.api.a.d {

    @NonNull
    public static final BundleOptions EMPTY = new BundleOptions(new Bundle());
    public final Bundle bundle;

    public BundleOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BundleOptions)) {
            return false;
        }
        Bundle bundle = ((BundleOptions) obj).bundle;
        Bundle bundle2 = this.bundle;
        // Two null bundles are equal, while one null and one non-null bundle are not.
        if (bundle2 == null || bundle == null) {
            return bundle2 == bundle;
        }
        if (bundle2.size() != bundle.size()) {
            return false;
        }
        Set<String> keySet = bundle2.keySet();
        // Equal sizes plus containment of the other key set mean the key sets are identical, so
        // every key checked below exists in both bundles.
        if (!keySet.containsAll(bundle.keySet())) {
            return false;
        }
        for (String str : keySet) {
            if (!ObjectUtil.areEqual(bundle2.get(str), bundle.get(str))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped Bundle object itself; a null bundle gives 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.bundle});
    }
}
