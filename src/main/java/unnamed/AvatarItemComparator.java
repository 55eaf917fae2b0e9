package unnamed;

import java.util.Comparator;

/**
 * Orders avatar items by name, ignoring case.
 */
public final class AvatarItemComparator implements Comparator<AvatarAdapter.AvatarItem> {
    @Override
    public final int compare(AvatarAdapter.AvatarItem a, AvatarAdapter.AvatarItem b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
