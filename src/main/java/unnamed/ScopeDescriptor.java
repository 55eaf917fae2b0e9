/*
 * An abstract shape with a title and a list of names, both supplied by subclasses.
 */
package unnamed;

import java.util.List;

public abstract class ScopeDescriptor {
    public abstract List<String> getNames();
    public abstract String getTitle();
}
