/*
 * Stream factory for file loading: open wraps a File in a FileInputStream, close closes whatever
 * open returned, and getDataClass reports InputStream as the data type.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileInputStreamLoader
      implements FileDataLoader.StreamFetcherFactory {
    @Override
    public final Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public final void close(Object inputStream) throws IOException {
      ((InputStream) inputStream).close();
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
      // Throws FileNotFoundException when the file is missing or can't be opened; each returned
      // stream must later reach close.
      return new FileInputStream(file);
    }
}
