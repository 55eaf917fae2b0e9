/*
 * Pairs a DecodeSource with an optional ServiceLocator as a DataLoader request; cache may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class DataLoadRequest implements DataLoader.Request {
    public final DecodeSource source;
    @Nullable
    public final ServiceLocator cache;

    public DataLoadRequest(DecodeSource decoder, @Nullable ServiceLocator cache) {
        super();
        this.source = decoder;
        this.cache = cache;
    }
}
