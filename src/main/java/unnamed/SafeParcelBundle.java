/*
 * Writes a version code, a tag and an optional item list to a parcel as numbered fields 1 to 3
 * inside a size-prefixed block. The second constructor builds the items from a map, one
 * ActivityRecord per key.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class SafeParcelBundle extends ParcelableBase {
    public static final Parcelable.Creator<SafeParcelBundle> CREATOR = new SafeParcelBundleCreator();
    public final int versionCode;
    public final String tag;
    @Nullable
    public final ArrayList items;

    public SafeParcelBundle(ArrayList items, int version, String tag) {
        versionCode = version;
        this.tag = tag;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = LibraryUtils.writeSizePlaceholder(20293, dest);
        LibraryUtils.writeHeader(dest, 1, 4);
        dest.writeInt(versionCode);
        LibraryUtils.writeString(dest, 2, tag, false);
        LibraryUtils.writeParcelableList(dest, 3, items, false);
        // Closes the block opened above by writing its final length into the placeholder, so a
        // reader knows where the fields end.
        LibraryUtils.finishSizeHeader(headerStart, dest);
    }

    public SafeParcelBundle(String tag, Map<String, PairMap.SpecDescriptor> map) {
        versionCode = 1;
        this.tag = tag;
        ArrayList<ActivityRecord> list = null;
        // A null map leaves items null rather than empty. Entries are added in the map's key
        // iteration order.
        if (map != null) {
            list = new ArrayList<>();
            for (String key : (Set<String>) map.keySet()) {
                PairMap.SpecDescriptor value = map.get(key);
                list.add(new ActivityRecord(value, key));
            }
        }
        items = list;
    }
}
