/*
 * FileFilter that accepts a file exactly when com.instabug.bganr.a.a_2.k returns true for it.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class BgAnrFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return com.instabug.bganr.a.a_2.k(file);
    }
}
