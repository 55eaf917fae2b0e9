/*
 * Wraps one non-null CredentialData so it can cross a Parcel: writeToParcel emits it as field 1
 * inside a size-prefixed block, and CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class CredentialParcel extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<CredentialParcel> CREATOR = new CredentialParcelCreator();

    public final CredentialData credential;

    public CredentialParcel(@NonNull CredentialData credential) {
        ArgumentChecks.checkNotNull(credential, "credential");
        this.credential = credential;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ArgumentChecks.checkNotNull(dest, "dest");
        // The returned start position must be handed to finishSizeHeader after the fields are
        // written, which closes the block begun here.
        int start = LibraryUtils.writeSizePlaceholder(20293, dest);
        LibraryUtils.writeParcelable(dest, 1, credential, flags, false);
        LibraryUtils.finishSizeHeader(start, dest);
    }
}
