package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads {@code file:///android_asset/} Uris using an
 * {@link android.content.res.AssetManager} and the asset path.
 *
 * @param <Data> The type of the data that can be obtained for a resource.
 */
public final class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public final AssetManager assetManager;
    public final AssetDataFetcherFactory<Data> factory;

    public AssetUriLoader(AssetManager assetManager, AssetDataFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public final LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        // 22 is the length of "file:///android_asset/"
        String assetPath = uri.toString().substring(22);
        // The whole uri is the cache key, so one asset reached through different uri strings is
        // cached separately.
        return new LoadData<>(new ObjectKey(uri), factory.createFetcher(assetManager, assetPath));
    }

    @Override
    public final boolean handles(@NonNull Uri uri) {
        // The scheme must be "file" and the first path segment "android_asset". The isEmpty check
        // keeps get(0) from running on a uri with no path segments.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    /**
     * Factory interface for creating {@link DataFetcher}s for {@link Uri}s.
     *
     * @param <Data> The type of data returned by the DataFetcher.
     */
    public interface AssetDataFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assetManager, String path);
    }

    /**
     * A factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static final class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetDataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // Each build returns a new loader that shares this factory and its AssetManager.
            return new AssetUriLoader<>(assetManager, this);
        }
    }

    /**
     * A {@link ModelLoaderFactory} for loading {@link AssetFileDescriptor}s from {@link Uri}s.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, AssetDataFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            // Same path handling as the stream factory, but the fetcher yields an
            // AssetFileDescriptor.
            return new AssetFileDescriptorFetcher(assetManager, path);
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }
    }
}
