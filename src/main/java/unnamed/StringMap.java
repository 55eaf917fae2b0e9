/*
 * HashMap with String keys and values, adding no behaviour.
 */
package unnamed;

import java.util.HashMap;

public final class StringMap extends HashMap<String, String> {

}
