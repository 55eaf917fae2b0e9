/*
 * A FileFilter that accepts a file exactly when a_2.m returns true for it.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return com.instabug.terminations.cache.a.a_2.m(file);
    }
}
