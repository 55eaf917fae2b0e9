/*
 * Loads a File model as a ByteBuffer. The nested factory builds the loader, and buildLoadData
 * pairs an ObjectKey for the file with a fetcher. The fetcher reads the file through
 * ByteBufferUtil.fromFile and hands the buffer to the callback, or reports the IOException if the
 * read fails.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferModelLoader implements ModelLoader {
    @Override
    public final boolean handles(@NonNull Object obj) {
        boolean hasDataSource;
        // The cast means a non-File model throws ClassCastException; every File is accepted.
        File file = (File) obj;
        hasDataSource = true;
        return hasDataSource;
    }

    public final static class FileByteBufferFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        @NonNull
        public final ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory registry) {
            return new FileByteBufferModelLoader();
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull LoadOptions options) {
        File file = (File) obj;
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileByteBufferFetcher(file));
    }

    public final static class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public FileByteBufferFetcher(File file) {
            this.file = file;
        }

        /**
         * The read is synchronous inside loadData, so there is nothing to release or interrupt.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            // The data is reported as read locally rather than fetched remotely.
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(@NonNull Priority2 priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> dataCallback) {
            try {
                dataCallback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);
                // The callback gets either onDataReady or onLoadFailed, never both.
                dataCallback.onLoadFailed(e);
            }
        }
    }
}
