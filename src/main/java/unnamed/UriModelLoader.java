/*
 * Turns a Uri with a file, content or android.resource scheme into load data: a key made by
 * ObjectKey from the uri, and a fetcher built by a factory. Each of the three nested factories
 * implements both ModelLoaderFactory and UriDataFetcherFactory. build wraps the factory in a new
 * UriModelLoader, and that loader later calls the same factory's buildFetcher for each uri. The
 * factory therefore decides whether data arrives as an AssetFileDescriptor, a ParcelFileDescriptor
 * or an InputStream, and it passes its ContentResolver and flag unchanged to the fetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader<Data> implements ModelLoader {
    /**
     * Typed Object, but the constructor only accepts a UriDataFetcherFactory, which buildLoadData
     * casts back.
     */
    public final Object factory;
    public static final Set<String> SUPPORTED_SCHEMES;

    static {
        // Matching is exact and case-sensitive because HashSet uses equals. A uri with no scheme
        // gives null, which this set does not contain.
        SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file", "content", "android.resource"})));
    }

    public UriModelLoader(final UriDataFetcherFactory<Data> uriDataFetcherFactory) {
        this.factory = uriDataFetcherFactory;
    }

    @Override
    public final boolean handles(@NonNull final Object o) {
        // A model that is not a Uri throws ClassCastException here instead of returning false.
        return UriModelLoader.SUPPORTED_SCHEMES.contains(((Uri)o).getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull final Object o, final int n, final int n2, @NonNull final Options options) {
        final Uri uri = (Uri)o;
        return new ModelLoader.LoadData<>(new ObjectKey(uri), ((UriDataFetcherFactory)this.factory).buildFetcher(uri));
    }

    /**
     * Supplies AssetFileDescriptor data through the ef fetcher.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriDataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;
        public final boolean enableFlag;

        public AssetFileDescriptorFactory(final ContentResolver contentResolver, final boolean b) {
            this.resolver = contentResolver;
            this.enableFlag = b;
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(final MultiModelLoaderFactory multiFactory) {
            return new UriModelLoader<>(this);
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> buildFetcher(final Uri uri) {
            return new ef(this.resolver, uri, this.enableFlag);
        }
    }

    /**
     * Links a loader to its factory: buildFetcher receives each uri and returns the fetcher that
     * the loader wraps in LoadData.
     */
    public interface UriDataFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(final Uri uri);
    }

    /**
     * Supplies ParcelFileDescriptor data through the vt0 fetcher.
     */
    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriDataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;
        public final boolean enableFlag;

        public ParcelFileDescriptorFactory(final ContentResolver contentResolver, final boolean b) {
            this.resolver = contentResolver;
            this.enableFlag = b;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, ParcelFileDescriptor> build(final MultiModelLoaderFactory multiFactory) {
            return new UriModelLoader<>(this);
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> buildFetcher(final Uri uri) {
            return new vt0(this.resolver, uri, this.enableFlag);
        }
    }

    /**
     * Supplies InputStream data through the fz2 fetcher.
     */
    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriDataFetcherFactory<InputStream> {
        public final ContentResolver resolver;
        public final boolean enableFlag;

        public StreamFactory(final ContentResolver contentResolver, final boolean b) {
            this.resolver = contentResolver;
            this.enableFlag = b;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(final MultiModelLoaderFactory multiFactory) {
            return new UriModelLoader<>(this);
        }

        @Override
        public final DataFetcher<InputStream> buildFetcher(final Uri uri) {
            return new fz2(this.resolver, uri, this.enableFlag);
        }
    }
}
