/*
 * Supplies a fresh, empty ArrayList each time a pool asks for a new object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ListFactory implements ObjectPools.Factory2 {
    @Override
    @NonNull
    public final Object create() {
        return new ArrayList<>();
    }
}
