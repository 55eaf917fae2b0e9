/*
 * Static set helpers that return insertion-ordered LinkedHashSets presized through
 * CollectionSizing.mapCapacity to hold the expected element count.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetExtensions extends AbstractSet2 {
  protected SetExtensions() {
    super(0);
  }

  public static Set setOf(Object... objArr) {
    LinkedHashSet set = new LinkedHashSet<>(CollectionSizing.mapCapacity(objArr.length));
    for (Object element : objArr) {
      // A duplicate in objArr keeps the position of its first occurrence.
      set.add(element);
    }
    return set;
  }

  public static LinkedHashSet plus(Set set, Set set2) {
    int otherSize = set2.size();
    LinkedHashSet linkedHashSet = new LinkedHashSet<>(CollectionSizing.mapCapacity(set.size() + otherSize));
    // Elements of set come first in their iteration order; set2's elements are then added through
    // CollectionHelpers.addAll.
    linkedHashSet.addAll(set);
    CollectionHelpers.addAll(linkedHashSet, set2);
    return linkedHashSet;
  }
}
