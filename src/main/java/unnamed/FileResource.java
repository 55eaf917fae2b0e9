/*
 * Wraps a File as a DecodeResult: the constructor runs a null check with a message, get returns
 * the same File, the reported class is the file's runtime class, the size is fixed at 1 and
 * recycle does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public final class FileResource implements DecodeResult {
    public final File file;

    public FileResource(File file) {
        ResponseHelper.checkNotNullWithMessage(file, "Argument must not be null");
        this.file = file;
    }

    @Override // unnamed.DecodeResult
    @NonNull
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override // unnamed.DecodeResult
    @NonNull
    public final Object get() {
        return this.file;
    }

    @Override // unnamed.DecodeResult
    public final int getSize() {
        return 1;
    }

    @Override // unnamed.DecodeResult
    public final void recycle() {
    }
}
