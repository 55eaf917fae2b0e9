/*
 * File-store operation that casts its argument to a Directory and returns what a static helper
 * computes from it.
 */
package unnamed;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.FileOperation;

public final class DirectoryOperation implements FileOperation {
    @Override
    public final Object invoke(Object directory) {
        return com.instabug.library.datahub.l.b((Directory) directory);
    }
}
