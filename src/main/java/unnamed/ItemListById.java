/*
 * ArrayList of Item with a lookup that returns the first item whose id string parses to the given
 * number, or null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemListById extends ArrayList<Item> {
  public ItemListById() {
  }

  public final Item findById(@NonNull Long id) {
    for (Item candidate : this) {
      // Each id goes through Long.parseLong, so a non-numeric or null id throws
      // NumberFormatException.
      if (id.compareTo(Long.parseLong(candidate.id)) == 0) {
        return candidate;
      }
    }
    return null;
  }

  public ItemListById(Collection collection) {
    super(collection);
  }
}
