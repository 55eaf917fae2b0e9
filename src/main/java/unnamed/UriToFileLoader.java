/*
 * Model loader that maps a content Uri to a File. buildLoadData pairs a uri-keyed cache key with a
 * FileDataFetcher, which queries the MediaStore DATA column for the uri and reports the path as a
 * File or a failure. FileLoaderFactory creates loaders that share its context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriToFileLoader implements ModelLoader {

    public final Context context;

    public static final class FileLoaderFactory implements ModelLoaderFactory<Uri, File> {
        public final Context context;
        public FileLoaderFactory(Context context) { this.context = context; }
        @Override @NonNull
        public final ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new UriToFileLoader(context);
        }
    }

    public static final class FileDataFetcher implements DataFetcher<File> {
        public static final String[] PROJECTION = { MediaStore.MediaColumns.DATA };
        public final Context context;
        public final Uri uri;

        public FileDataFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
            // Runs the query synchronously on the calling thread and reads only the first row.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
            // A null cursor, no rows, or a null or empty path all end in onLoadFailed with a
            // FileNotFoundException naming the uri.
            if (TextUtils.isEmpty(filePath)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
            } else {
                callback.onDataReady(new File(filePath));
            }
        }

        @Override @NonNull
        public final Class<File> getDataClass() { return File.class; }
        @Override @NonNull
        public final DataSource getDataSource() { return DataSource.LOCAL; }
        /**
         * There is nothing to release or interrupt, since the cursor is already closed when
         * loadData returns.
         */
        @Override
        public final void cleanup() { }
        @Override
        public final void cancel() { }
    }

    @Override
    public final boolean handles(@NonNull Object uri) {
        return MediaStoreUtil.a((Uri) uri);
    }

    @Override
    public final LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options)  {
        Uri uri = (Uri) model;
        // Width, height and options are ignored; the cache key depends on the uri alone.
        return new LoadData<>(new ObjectKey(uri), new FileDataFetcher(context, uri));
    }

    public UriToFileLoader(Context context) { this.context = context; }
}
