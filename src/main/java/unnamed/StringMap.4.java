package unnamed;

import java.util.HashMap;

/**
 * A plain HashMap from String to String with no added behaviour.
 */
public final class StringMap extends HashMap<String,String> {
}
