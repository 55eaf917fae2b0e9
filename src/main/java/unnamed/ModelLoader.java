/*
 * Contract for loaders that report whether they handle a model and, if they do, build LoadData
 * that pairs a cache key with a fetcher for the given size and options. buildLoadData may return
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    boolean handles(@NonNull Model model);

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options);

    final class LoadData<Data> {
        public final List<DigestKey> alternateKeys;
        public final DataFetcher<Data> fetcher;
        public final DigestKey sourceKey;

        public LoadData(@NonNull DigestKey sourceKey, @NonNull DataFetcher<Data> dataFetcher) {
            // This constructor always uses the shared empty list for alternateKeys, leaving
            // sourceKey as the only key.
            List<DigestKey> emptyKeys = Collections.EMPTY_LIST;
            // Each argument is checked before it is assigned, so a null key or fetcher fails
            // construction instead of a later load.
            ResponseHelper.checkNotNullWithMessage(sourceKey, "Argument must not be null");
            this.sourceKey = sourceKey;
            ResponseHelper.checkNotNullWithMessage(emptyKeys, "Argument must not be null");
            this.alternateKeys = emptyKeys;
            ResponseHelper.checkNotNullWithMessage(dataFetcher, "Argument must not be null");
            this.fetcher = dataFetcher;
        }

        /**
         * Always throws, so LoadData can only be built with a key and a fetcher.
         */
        public LoadData() {
            throw null;
        }
    }
}
