package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the asset at the given path as an InputStream. release() closes that same stream, so each
 * loaded resource must be passed back to it.
 */
public final class AssetStreamFetcher extends AssetPathFetcher {
    @Override
    public final void release(final Object o) throws IOException {
        ((InputStream)o).close();
    }

    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object fetchData(final AssetManager assetManager, final String s) throws IOException {
        return assetManager.open(s);
    }

    public AssetStreamFetcher(final AssetManager assetManager, final String s) {
        super(assetManager, s);
    }
}
