/*
 * Accepts a file exactly when the static call a_2.l returns true for it.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter2 implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return com.instabug.terminations.cache.a.a_2.l(file);
    }
}
