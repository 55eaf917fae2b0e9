/*
 * Immutable value holding one account's sign-in details that can cross process boundaries as a
 * Parcelable: an id that must be present, plus optional names, picture URI, password, account
 * type, ID token and metadata. The constructor sets every field once. equals and hashCode are
 * built over exactly the same nine fields. writeToParcel writes them under field ids 1 to 9 in
 * constructor order, and CREATOR handles the reverse direction.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

@Deprecated
public final class AccountCredential extends SafeParcelableBase {
    @NonNull
    public static final Parcelable.Creator<AccountCredential> CREATOR = new SignInInfoCreator();
    public final String accountId;
    @Nullable
    public final String accountType;
    @Nullable
    public final String familyName;
    @Nullable
    public final String givenName;
    @Nullable
    public final AccountMetadata metadata;
    @Nullable
    public final String name;
    @Nullable
    public final String password;
    @Nullable
    public final String idToken;
    @Nullable
    public final Uri profilePictureUri;

    public AccountCredential(String accountId, @Nullable String name, @Nullable String givenName, @Nullable String familyName, @Nullable Uri profilePictureUri,
                             @Nullable String password, @Nullable String accountType, @Nullable String idToken,
                             @Nullable AccountMetadata metadata) {
        // accountId is the only argument passed to a null check; every other field may be null.
        Preconditions2.checkNotNull(accountId);
        this.accountId = accountId;
        this.name = name;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.accountType = accountType;
        this.idToken = idToken;
        this.metadata = metadata;
    }

    /**
     * Compares all nine fields pairwise through ObjectUtil.areEqual; any object of another type,
     * and null, is unequal.
     */
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof AccountCredential)) {
            return false;
        }
        AccountCredential a = ((AccountCredential) other);
        return ObjectUtil.areEqual(this.accountId, a.accountId)
                && ObjectUtil.areEqual(this.name, a.name)
                && ObjectUtil.areEqual(this.givenName, a.givenName)
                && ObjectUtil.areEqual(this.familyName, a.familyName)
                && ObjectUtil.areEqual(this.profilePictureUri, a.profilePictureUri)
                && ObjectUtil.areEqual(this.password, a.password)
                && ObjectUtil.areEqual(this.accountType, a.accountType)
                && ObjectUtil.areEqual(this.idToken, a.idToken)
                && ObjectUtil.areEqual(this.metadata, a.metadata);
    }

    /**
     * Hashes the same nine fields as equals, so a field added to one must be added to the other to
     * keep equal objects hashing alike.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountId, this.name, this.givenName, this.familyName, this.profilePictureUri,
                this.password, this.accountType, this.idToken, this.metadata});
    }

    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value returned here is handed to finishSizeHeader after the last field, so every
        // field write has to stay between these two calls.
        int header = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field ids 1 to 9 follow the constructor parameter order; the Uri and the metadata go
        // through writeParcelable with the caller's flags, and the rest are written as strings.
        LibraryUtils.writeString(parcel, 1, this.accountId, false);
        LibraryUtils.writeString(parcel, 2, this.name, false);
        LibraryUtils.writeString(parcel, 3, this.givenName, false);
        LibraryUtils.writeString(parcel, 4, this.familyName, false);
        LibraryUtils.writeParcelable(parcel, 5, this.profilePictureUri, flags, false);
        LibraryUtils.writeString(parcel, 6, this.password, false);
        LibraryUtils.writeString(parcel, 7, this.accountType, false);
        LibraryUtils.writeString(parcel, 8, this.idToken, false);
        LibraryUtils.writeParcelable(parcel, 9, this.metadata, flags, false);
        LibraryUtils.finishSizeHeader(header, parcel);
    }
}
