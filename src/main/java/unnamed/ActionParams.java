/*
 * Defines a HashMap from String to String with no members of its own; GroupChatEvent uses it to
 * hold event extras.
 */
package unnamed;

import java.util.HashMap;

public final class ActionParams extends HashMap<String, String> {
}
