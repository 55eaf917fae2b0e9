package unnamed;

import java.util.List;

/**
 * The ItemList over a fixed list of at most 32 entries (EmptyListHolder checks the size).
 */
public final class BoundedList extends ItemList {
    public final List<Object> items;

    public BoundedList(List<Object> items) {
        this.items = items;
    }

    @Override
    public List<Object> getItems() {
        return items;
    }
}
