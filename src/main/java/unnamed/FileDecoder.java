/*
 * Accepts any source and wraps it, cast to File, in a FileResource without reading the file;
 * width, height and options are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public final class FileDecoder implements ResourceDecoder {
    @Override // unnamed.ResourceDecoder
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        return true;
    }

    @Override // unnamed.ResourceDecoder
    public final DecodeResult decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        // A source that is not a File throws ClassCastException here, even though handles reported
        // true.
        File file = (File) source;
        FileResource fileResource = new FileResource(file);
        return fileResource;
    }
}
