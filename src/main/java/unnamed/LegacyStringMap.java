/*
 * A HashMap from String to String that adds no behavior of its own.
 */
package unnamed;

import java.util.HashMap;

public final class LegacyStringMap extends HashMap<String, String> {

}
