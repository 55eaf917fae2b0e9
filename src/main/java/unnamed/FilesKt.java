/*
 * File helpers: recursive deletion through a FileTreeWalker walking BOTTOM_UP, and cutting the
 * extension from a file name.
 */
package unnamed;

import java.io.File;

public final class FilesKt extends UserDeviceAccessConverter {
    public static boolean deleteRecursively(File file) {
        ArgumentChecks.checkParameterNotNull(file, "<this>");
        WalkDirection direction = WalkDirection.BOTTOM_UP;
        ArgumentChecks.checkParameterNotNull(direction, "direction");
        FileTreeWalker walker = new FileTreeWalker(file, direction);
        StateIterator iterator = walker.new WalkIterator();
        // Starts true and turns false for good after any failed entry, yet the walk keeps deleting
        // the remaining entries instead of stopping.
        boolean z = true;
        while (iterator.hasNext()) {
            File file2 = (File) iterator.next();
            boolean z2 = true;
            // An entry that fails to delete but no longer exists counts as deleted, so a file
            // removed meanwhile does not fail the call.
            if (!file2.delete() && file2.exists()) {
                z2 = false;
            }
            z = z && z2;
        }
        return z;
    }

    public static String nameWithoutExtension(File file) {
        String name = file.getName();
        ArgumentChecks.checkValueNotNull(name, "getName(...)");
        int index = StringSearch.lastIndexOf(6, name, ".");
        // A -1 from the search returns the name unchanged; otherwise the name is cut before the
        // found index.
        if (index == -1) {
            return name;
        }
        String substring = name.substring(0, index);
        ArgumentChecks.checkValueNotNull(substring, "substring(...)");
        return substring;
    }

    protected FilesKt() {
        super(0);
    }
}
