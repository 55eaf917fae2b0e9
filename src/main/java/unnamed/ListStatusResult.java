/*
 * A parcelable result that carries a list of device strings and an optional message; its status
 * depends only on whether a message is present. writeToParcel writes the list as field 1 and the
 * message as field 2, inside a size header that wraps both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class ListStatusResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ListStatusResult> CREATOR = new SafeParcelListCreator();


    @Nullable
    public final String message;


    public final List devices;


    public ListStatusResult(@Nullable String str, ArrayList arrayList) {
        this.devices = arrayList;
        this.message = str;
    }


    @Override
    public final Status getStatus() {
        // A non-null message selects one library status constant and a null message the other. The
        // list never affects the status.
        return this.message != null ? Status.f : Status.j;
    }


    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is passed to finishSizeHeader. That call must come after
        // every field write so that the header covers all the fields.
        int headerStart = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeStringList(parcel, 1, this.devices);
        LibraryUtils.writeString(parcel, 2, this.message, false);
        LibraryUtils.finishSizeHeader(headerStart, parcel);
    }
}
