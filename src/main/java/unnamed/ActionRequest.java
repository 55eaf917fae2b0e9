/*
 * Writes a request to a Parcel in the safe-parcel layout. Each value is tagged with a field id: 1
 * for requestType, 2 for the PendingIntent, 3 for priority, 4 for extras and 5 for data.
 * versionCode is written last under id 1000. The whole block sits inside a size header that is
 * opened first and closed after the last field.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ActionRequest extends SafeParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ActionRequest> CREATOR = new PendingIntentRequestCreator();
    public final int versionCode;
    public final int requestType;
    public final int priority;
    public final Bundle extras;
    @NonNull
    public final byte[] data;
    @NonNull
    public final PendingIntent pendingIntent;

    public ActionRequest(int i, int i2, PendingIntent pendingIntent, int i3, Bundle bundle, byte[] bArr) {
        this.versionCode = i;
        this.requestType = i2;
        this.priority = i3;
        this.extras = bundle;
        this.data = bArr;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The returned start position is handed to finishSizeHeader at the end, so these two calls
        // must enclose every field write.
        int headerStart = LibraryUtils.writeSizePlaceholder(20293, parcel);
        int i2 = this.requestType;
        // An int field is written as a header carrying its id and size 4, followed immediately by
        // the raw int.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        LibraryUtils.writeParcelable(parcel, 2, this.pendingIntent, i, false);
        int i3 = this.priority;
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(i3);
        LibraryUtils.writeBundle(parcel, 4, this.extras, false);
        LibraryUtils.writeByteArray(parcel, 5, this.data, false);
        int i4 = this.versionCode;
        // versionCode uses id 1000 rather than the next free number, and it is written after all
        // numbered data fields.
        LibraryUtils.writeHeader(parcel, 1000, 4);
        parcel.writeInt(i4);
        LibraryUtils.finishSizeHeader(headerStart, parcel);
    }
}
