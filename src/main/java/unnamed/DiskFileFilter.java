/*
 * File-name filter that hands every accept decision to Instabug's DiskUtils, passing the directory
 * and the file name.
 */
package unnamed;

import com.instabug.library.internal.storage.DiskUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class DiskFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return DiskUtils.d(file, str);
    }
}
