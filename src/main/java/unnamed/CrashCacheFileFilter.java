/*
 * Accepts a file exactly when CrashesCacheDir.a.d returns true for it.
 */
package unnamed;

import com.instabug.commons.caching.CrashesCacheDir;

import java.io.File;
import java.io.FileFilter;

public final class CrashCacheFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return CrashesCacheDir.a.d(file);
    }
}
