/*
 * Serves an in-memory byte array through the ModelLoader and DataFetcher interfaces as some other
 * data type, chosen by a ByteDecoder. The two factories build loaders whose decoders wrap the
 * bytes in a ByteBuffer or an InputStream. buildLoadData pairs an ObjectKey on the array with a
 * fetcher. The fetcher decodes when loadData is called and passes the result straight to the
 * callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * Shared by every fetcher this loader builds; it fixes the data type this loader produces.
     */
    public final ByteDecoder<Data> decoder;

    /**
     * Converts the raw bytes to the target type and names that type's class, which the fetcher
     * reports as its data class.
     */
    public interface ByteDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] bArr);
    }

    public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] data;
        public final ByteDecoder<Data> decoder;

        public ByteArrayFetcher(byte[] bArr, ByteDecoder<Data> byteDecoder) {
            this.data = bArr;
            this.decoder = byteDecoder;
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> dataCallback) {
            // Decoding runs on the calling thread, and onDataReady is called before loadData
            // returns. Nothing is left running to cancel or clean up, so those two methods are
            // empty.
            dataCallback.onDataReady(decoder.decode(data));
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as LOCAL because the bytes are already in memory when the fetcher is built.
            return DataSource.LOCAL;
        }
    }

    public static final class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ByteArrayLoader<>(new ByteBufferDecoder());
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ByteArrayLoader<>(new InputStreamDecoder());
        }
    }

    public ByteArrayLoader(ByteDecoder<Data> byteDecoder) {
        decoder = byteDecoder;
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, including an empty one.
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, and the key is built from the array object passed
        // in.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, decoder));
    }
}
