package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data for http and https {@link Uri}s by delegating to a loader for the Uri's string form.
 */
public final class UriModelLoader2<Data> implements tz1 {
    /**
     * Schemes for Uris that this loader handles.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http",
            "https"})));

    public final tz1<b61, Data> urlLoader;

    /**
     * Factory for loaders that load Uris as InputStreams.
     */
    public static final class UriModelLoaderFactory implements uz1<Uri, InputStream> {
        @Override
        @NonNull
        public final tz1<Uri, InputStream> c(h12 registry) {
            // The delegate is looked up from the registry once, when the factory builds the
            // loader.
            tz1<b61, InputStream> stringLoader = registry.a(b61.class, InputStream.class);
            return new UriModelLoader2<>(stringLoader);
        }
    }

    public UriModelLoader2(tz1<b61, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean a(@NonNull Object model) {
        Uri uri = (Uri) model;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final tz1.a b(@NonNull Object model, int width, int height, @NonNull w62 options) {
        Uri uri = (Uri) model;
        // The full URI string is passed on with width, height and options unchanged.
        b61 url = new b61(uri.toString());
        return urlLoader.b(url, width, height, options);
    }
}
