/*
 * Holds a list of geofences, an initial-trigger int and an optional tag. It writes them to a
 * parcel as numbered fields and is rebuilt through the GeofencingRequestCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingRequest extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new GeofencingRequestCreator();
    public final List geofences;
    public final int initialTrigger;
    @Nullable
    public final String tag;

    public GeofencingRequest(ArrayList geofences, int initialTrigger, @Nullable String tag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
    }

    @Override
    @NonNull
    public final String toString() {
        String geofencesText = String.valueOf(this.geofences);
        int i = this.initialTrigger;
        int length = geofencesText.length();
        String triggerText = String.valueOf(i);
        // The capacity is a size hint: the two literal prefixes are 28 and 17 characters (45
        // together), plus 1 for the closing "]". The tag is left out of the text.
        StringBuilder sb = new StringBuilder(triggerText.length() + length + 45 + 1);
        sb.append("GeofencingRequest[geofences=");
        sb.append(geofencesText);
        sb.append(", initialTrigger=");
        sb.append(triggerText);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Every field must be written between this call and finishSizeHeader, which receives the
        // position returned here. Field ids 1, 2 and 4 must match the ids the creator reads back.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeParcelableList(parcel, 1, this.geofences, false);
        LibraryUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.initialTrigger);
        LibraryUtils.writeString(parcel, 4, this.tag, false);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}
