/*
 * Parcels two record lists.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class GroupListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GroupListParcel> CREATOR = new ListPairCreator();

    public final List<DeviceRecord> members;
    public final List<DeviceStepsRecord> devices;

    public GroupListParcel(ArrayList arrayList, ArrayList arrayList2) {
        // A null list is replaced with an empty ArrayList, so neither field is ever null.
        this.members = arrayList == null ? new ArrayList() : arrayList;
        this.devices = arrayList2 == null ? new ArrayList() : arrayList2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The members list is written under field id 1 and the devices list under id 2, in that
        // order. The value h returned here is passed to the closing call.
        int h = kq.N(20293, parcel);
        kq.L(parcel, 1, this.members, false);
        kq.L(parcel, 2, this.devices, false);
        kq.O(h, parcel);
    }
}
