/*
 * Accepts or rejects each directory entry by passing its file and name to
 * com.instabug.bug.utils.c.d.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class BugFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return com.instabug.bug.utils.c.d(file, str);
    }
}
