/*
 * Chaining writer interface. Each add writes one value for a field descriptor, as an object, an
 * int or a long, and returns a writer for further calls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface JsonValueWriter2 {
    @NonNull
    JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object obj) throws IOException;

    @NonNull
    JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, int i) throws IOException;

    @NonNull
    JsonValueWriter2 add(@NonNull FieldDescriptor fieldDescriptor, long j) throws IOException;
}
