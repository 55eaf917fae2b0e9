/*
 * Pairs a name with a list of LogEvent items; the list is stored as passed, so later changes by
 * the caller show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelGroup {

   public static final int DEFAULT_FLAG;

   public final List<LogEvent> items;
   public final String name;

   static {
      DEFAULT_FLAG = 0;
      Collections.unmodifiableList (new ArrayList<> ());
   }

   public ChannelGroup (String name, List<LogEvent> channels) {
      this.name = name;
      this.items = channels;
   }
}
