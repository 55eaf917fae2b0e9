/*
 * Holds a Hashtable and a Vector as public mutable fields, with no behavior.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class ResponseCache {
    public Hashtable table;
    public Vector entries;
}
