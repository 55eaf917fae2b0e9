/*
 * Supplier whose type code, fixed at construction, picks what each get call returns: a fresh Guava
 * ImmutableMap builder for 0, a fresh ImmutableBiMap builder for 1, and the result of Utf8Old.a()
 * for any other value.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;

import java.util.function.Supplier;

public final class CollectionSupplier implements Supplier {
    public final int type;

    public CollectionSupplier(int type){
        this.type = type;
    }
    @Override
    public final Object get() {
        switch (type){
            case 0:
                return new ImmutableMap.Builder();
            case 1:
                return new ImmutableBiMap.Builder();
            default:
                return Utf8Old.a();
        }
    }
}
