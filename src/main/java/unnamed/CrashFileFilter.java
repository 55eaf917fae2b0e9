/*
 * Hands each accept decision to a library static check, so it can be used with File.listFiles.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CrashFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return com.instabug.bganr.a.a_2.j(file);
    }
}
