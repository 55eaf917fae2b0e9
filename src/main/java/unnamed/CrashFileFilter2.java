/*
 * A FileFilter that accepts a file exactly when the static helper a_2.i returns true for it.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CrashFileFilter2 implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return com.instabug.bganr.a.a_2.i(file);
    }
}
