package unnamed;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    // Larger values first; null items sort last.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        StorageItemStruct left = (StorageItemStruct) first;
        StorageItemStruct right = (StorageItemStruct) second;
        // The unsigned compare ranks negative created_at values above positive ones, so -1 comes
        // before 5.
        return (left == null && right == null) ? 0 : right == null ? -1 : left == null ? 1 : -Long.compareUnsigned(left.created_at, right.created_at);
    }
}
