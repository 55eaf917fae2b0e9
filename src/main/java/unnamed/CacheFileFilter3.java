package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * A {@link FileFilter} that delegates to the terminations cache file check.
 */
public final class CacheFileFilter3 implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // Accepts exactly the files the delegated check returns true for.
        return com.instabug.terminations.cache.a.a_2.k(file);
    }
}
