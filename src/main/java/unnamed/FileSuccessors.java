/*
 * Lets Guava graph traversal walk File nodes by casting each node to File and passing it to
 * Files.a.
 */
package unnamed;

import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.Files;

import java.io.File;

public final class FileSuccessors implements SuccessorsFunction {
    @Override
    public final Iterable successors(Object file) {
        return Files.a((File) file);
    }
}
