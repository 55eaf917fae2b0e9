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
        // Writes a size placeholder. finishSizeHeader fills in the body length after all fields
        // are written.
        int headerStart = CommonUtils.writeSizePlaceholder(20293, parcel);
        int i2 = this.requestType;
        // Int fields are written as a header (field id, size 4 bytes) followed by the value. The
        // ids 1 to 5 and 1000 must match the reading Creator.
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        CommonUtils.writeParcelable(parcel, 2, this.pendingIntent, i, false);
        int i3 = this.priority;
        CommonUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(i3);
        CommonUtils.writeBundle(parcel, 4, this.extras, false);
        CommonUtils.writeByteArray(parcel, 5, this.data, false);
        int i4 = this.versionCode;
        // The version code is written under field id 1000, separately from the data fields.
        CommonUtils.writeHeader(parcel, 1000, 4);
        parcel.writeInt(i4);
        CommonUtils.finishSizeHeader(headerStart, parcel);
    }
}
