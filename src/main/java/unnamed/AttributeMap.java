/*
 * Plain string-to-string HashMap that adds nothing; analytics events such as the audio playback
 * event store it as their extras.
 */
package unnamed;

import java.util.HashMap;

public final class AttributeMap
  extends HashMap<String, String>
{
}
