/*
 * Adapts java.net.URL models to a loader that works on GlideUrl and yields an InputStream. Each
 * URL is wrapped in a GlideUrl, and the delegate builds the load data with the same size and
 * options. Factory2 fetches that delegate from ModelLoaderRegistry.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader {

    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // Accepts every model, so buildLoadData relies on being given only URL models; anything
        // else fails the cast.
        return true;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
                                              @NonNull LoadOptions options) {
        URL url = (URL) model;
        GlideUrl glideUrl = new GlideUrl(url);
        return this.urlLoader.buildLoadData(glideUrl, width, height, options);
    }


    public static final class Factory2 implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new UrlModelLoader(multiFactory.getLoader(GlideUrl.class, InputStream.class));
        }
    }

}
