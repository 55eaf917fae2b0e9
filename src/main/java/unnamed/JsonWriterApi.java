package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Writer contract for a boolean value and a possibly null name. Each returns a writer for chaining
 * and may throw IOException.
 */
public interface JsonWriterApi {
    @NonNull
    JsonWriterApi writeBoolean(boolean value) throws IOException;

    @NonNull
    JsonWriterApi writeName(@Nullable String str) throws IOException;
}
