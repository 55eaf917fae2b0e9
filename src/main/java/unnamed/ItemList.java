/*
 * Declares an abstract item source and a holder for one shared empty BoundedList built at class
 * load. The size check against 32 always passes, as the empty list has size 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ItemList {
    public abstract List<Object> getItems();

    public static final class EmptyListHolder {
        public static final BoundedList EMPTY;

        static {
            List emptyList = Collections.EMPTY_LIST;
            if (!(emptyList.size() <= 32)) {
                throw new IllegalStateException("Invalid size");
            }
            EMPTY = new BoundedList(Collections.unmodifiableList(emptyList));
        }

        /**
         * Only null-checks parent; nothing is kept.
         */
        public EmptyListHolder(ItemList parent) {
            Checks.checkNotNull(parent, "parent");
        }
    }
}
