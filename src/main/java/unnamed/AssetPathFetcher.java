/*
 * Base fetcher that produces a value from one fixed asset path. loadData calls the subclass's
 * fetchData, keeps the result in data and passes it to the callback, or passes the IOException to
 * onLoadFailed. cleanup later hands the kept value to the subclass's release. Cancelling does
 * nothing, and the source is always reported as LOCAL.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public T data;
    public final String assetPath;

    public AssetPathFetcher(AssetManager assetManager, String str) {
        this.assetManager = assetManager;
        this.assetPath = str;
    }

    @Override
    public final void cancel() {
    }

    @Override
    @NonNull
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(@NonNull Priority2 priority, @NonNull DataFetcher.DataCallback<? super T> dataCallback) {
        try {
            // Kept so cleanup can release it later; if fetchData throws, data keeps whatever value
            // it already had.
            this.data = fetchData(this.assetManager, this.assetPath);
            dataCallback.onDataReady(this.data);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", 3);
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        T t = this.data;
        if (t != null) {
            try {
                // Release failures are swallowed so cleanup never throws, and nothing is released
                // while data is still null.
                release(t);
            } catch (IOException unused) {
            }
        }
    }

    public abstract T fetchData(AssetManager assetManager, String str) throws IOException;

    public abstract void release(T t) throws IOException;
}
