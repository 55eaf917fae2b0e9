/*
 * Writes the two nullable strings and two flags into a parcel block under ids 2 to 5, and CREATOR
 * reads values of this class back.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelableStringPair extends z2 {

    @NonNull
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new UriLinkParcelCreator();

    @Nullable
    public String primaryValue;

    @Nullable
    public String secondaryValue;

    public boolean flagOne;

    public boolean flagTwo;

    @Nullable
    public Uri imageUri;

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // blockStart is handed to finishSizeHeader after every field is written, so all field
        // writes must stay between these two calls.
        int blockStart = LibraryUtils.writeSizePlaceholder(20293, out);
        LibraryUtils.writeString(out, 2, this.primaryValue, false);
        LibraryUtils.writeString(out, 3, this.secondaryValue, false);
        boolean z = this.flagOne;
        // Each flag gets a header with id and 4, then an int of 1 for true or 0 for false.
        LibraryUtils.writeHeader(out, 4, 4);
        out.writeInt(z ? 1 : 0);
        boolean z2 = this.flagTwo;
        LibraryUtils.writeHeader(out, 5, 4);
        out.writeInt(z2 ? 1 : 0);
        LibraryUtils.finishSizeHeader(blockStart, out);
    }
}
