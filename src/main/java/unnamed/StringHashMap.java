/*
 * A HashMap from String keys to String values that adds no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class StringHashMap extends HashMap<String, String>
{
}
