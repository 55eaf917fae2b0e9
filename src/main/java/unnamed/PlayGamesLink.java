/*
 * Parcelable link that holds a non-empty account name and reports a fixed provider string. CREATOR
 * rebuilds it from a parcel, and writeToParcel writes the account name as field 1 inside a size
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class PlayGamesLink extends LinkBase {
    @NonNull
    public static final Parcelable.Creator<PlayGamesLink> CREATOR = new PlayGamesLinkCreator();
    public final String accountName;

    public PlayGamesLink(@NonNull String str) {
        // An empty account name fails this check before any field is set.
        Preconditions2.checkNotEmpty(str);
        this.accountName = str;
    }

    @Override
    @NonNull
    public final String getProvider() {
        return "playgames.google.com";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The position returned here must be handed to finishSizeHeader once all fields have been
        // written.
        int writeSizePlaceholder = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.accountName, false);
        LibraryUtils.finishSizeHeader(writeSizePlaceholder, parcel);
    }
}
