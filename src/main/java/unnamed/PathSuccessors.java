/*
 * Gives Guava graph traversal the successors of a Path node by passing the node, cast to Path, to
 * MoreFiles.a.
 */
package unnamed;

import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.MoreFiles;

import java.nio.file.Path;

public final class PathSuccessors implements SuccessorsFunction {
    @Override // com.google.common.graph.SuccessorsFunction
    public final Iterable successors(Object obj) {
        return MoreFiles.a((Path) obj);
    }
}
