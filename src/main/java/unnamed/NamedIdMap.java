/*
 * Two-way map between string names and int ids, kept in a HashMap and a SparseArray that putEntry
 * fills together. writeToParcel writes a version followed by one (name, id) VersionedPayload per
 * name. The list constructor rebuilds both maps by calling putEntry for each entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class NamedIdMap extends ParcelableBase implements PairMap.Converter<String, Integer> {
    public final int version;

    public final HashMap<String, Integer> nameToId;

    public final SparseArray<String> idToName;

    @NonNull
    public static final Parcelable.Creator<NamedIdMap> CREATOR = new NamedIdMapCreator();

    public NamedIdMap() {
        // Maps created with the no-argument constructor get version 1.
        this.version = 1;
        this.nameToId = new HashMap<>();
        this.idToName = new SparseArray<>();
    }

    @NonNull
    public final void putEntry(int id, @NonNull String name) {
        // Each call updates both directions. Reusing a name with a new id leaves the old id in
        // idToName: putEntry(5, "a") then putEntry(7, "a") gives nameToId a→7, while idToName
        // holds both 5→a and 7→a.
        this.nameToId.put(name, id);
        this.idToName.put(id, name);
    }


    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        int writerPosition = LibraryUtils.writeSizePlaceholder(20293, out);
        LibraryUtils.writeHeader(out, 1, 4);
        out.writeInt(this.version);
        ArrayList<VersionedPayload> list = new ArrayList<>();
        // Only nameToId is walked, so one payload is written per distinct name and ids kept only
        // in idToName are not parceled.
        Iterator<String> iterator = this.nameToId.keySet().iterator();

        while (iterator.hasNext()) {
            String name = iterator.next();
            VersionedPayload entry = new VersionedPayload(name, this.nameToId.get(name));
            list.add(entry);
        }

        LibraryUtils.writeParcelableList(out, 2, list, false);
        LibraryUtils.finishSizeHeader(writerPosition, out);
    }

    public NamedIdMap(int version, ArrayList<VersionedPayload> list) {
        this.version = version;
        this.nameToId = new HashMap<>();
        this.idToName = new SparseArray<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            VersionedPayload entry = list.get(i);
            String label = entry.label;
            int count = entry.count;
            // The payload's count is used as the id and its label as the name, matching the (name,
            // id) order used when writing.
            this.putEntry(count, label);
        }
    }
}
