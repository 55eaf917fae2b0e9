package unnamed;

import androidx.annotation.Nullable;

/**
 * Maps a class name to its Codec, or null if there is none.
 */
public interface ValueLookup{
    @Nullable Codec get(String className);
}
