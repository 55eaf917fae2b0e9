package unnamed;

import androidx.core.util.Pair;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;

import java.util.Map;
import java.util.HashMap;

/**
 * Per kid, the access a contact has on the kid's watch and the contact's relationship to the kid.
 */
public final class KidContactMap extends HashMap<KidData, Pair<DeviceAccess, ContactRelationship>> {

    public KidContactMap() {
    }

    /**
     * A copy whose accesses are copies too, so editing one map leaves the other as it was.
     */
    public KidContactMap(Map<KidData, Pair<DeviceAccess, ContactRelationship>> other) {
        super(other.size());
        for (Map.Entry<KidData, Pair<DeviceAccess, ContactRelationship>> entry : other.entrySet()) {
            Pair<DeviceAccess, ContactRelationship> pair = entry.getValue();
            DeviceAccess access = pair == null || pair.first == null ? null : new DeviceAccess(pair.first);
            put(entry.getKey(), new Pair<>(access, pair == null ? null : pair.second));
        }
    }

    /**
     * One entry per kid that has a linked watch, with the kid's access and relationship.
     */
    public KidDeviceEntry.KidDeviceEntryList toEntries() {
        KidDeviceEntry.KidDeviceEntryList entries = new KidDeviceEntry.KidDeviceEntryList(size());
        for (Map.Entry<KidData, Pair<DeviceAccess, ContactRelationship>> entry : entrySet()) {
            Pair<DeviceAccess, ContactRelationship> pair = entry.getValue();
            entries.addEntry(entry.getKey(), entry.getKey().getFirstLinkedDevice(),
                    pair == null ? null : pair.first, pair == null ? null : pair.second);
        }
        return entries;
    }
}
