/*
 * Holds one record of id, optional name, picture URI, password, verified flag, type and account
 * list, and writes it to a Parcel as numbered fields. Equality and hashing use every field except
 * profilePictureUri.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

@Deprecated
public final class CredentialData extends SafeParcelableBase {
    @NonNull
    public static final Parcelable.Creator<CredentialData> CREATOR = new RecordCreator();
    public final String id;
    @Nullable
    public final String name;
    @Nullable
    public final String profilePictureUri;
    @Nullable
    public final String password;
    public final boolean isVerified;
    public final int type;
    @Nullable
    public final List accountTypes;

    /**
     * Only id goes through a not-null check; the other arguments may be null and are stored as
     * given.
     */
    public CredentialData(String id, @Nullable String name, @Nullable String profilePictureUri, @Nullable String password, boolean isVerified, int type, @Nullable List accountTypes) {
        Preconditions2.checkNotNull(id);
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.isVerified = isVerified;
        this.type = type;
        this.accountTypes = accountTypes;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof CredentialData)) {
            return false;
        }
        CredentialData credentialData = (CredentialData) obj;
        // profilePictureUri is not compared, so two records that differ only in that field are
        // equal.
        return ObjectUtil.areEqual(this.id, credentialData.id) && ObjectUtil.areEqual(this.password, credentialData.password) && ObjectUtil.areEqual(this.name, credentialData.name) && ObjectUtil.areEqual(Boolean.valueOf(this.isVerified), Boolean.valueOf(credentialData.isVerified)) && this.type == credentialData.type && ObjectUtil.areEqual(this.accountTypes, credentialData.accountTypes);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, so equal records get equal hashes.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.password, Boolean.valueOf(this.isVerified), Integer.valueOf(this.type), this.accountTypes});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value returned here is handed to finishSizeHeader at the end, so every field write
        // must stay between these two calls.
        int sizePrefix = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Field IDs 1 to 7 follow the field declaration order.
        LibraryUtils.writeString(parcel, 1, this.id, false);
        LibraryUtils.writeString(parcel, 2, this.name, false);
        LibraryUtils.writeString(parcel, 3, this.profilePictureUri, false);
        LibraryUtils.writeString(parcel, 4, this.password, false);
        // The int-valued fields get a header with their ID and size 4, then a plain int; the
        // boolean is written as 1 or 0.
        LibraryUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.isVerified ? 1 : 0);
        LibraryUtils.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.type);
        LibraryUtils.writeParcelableList(parcel, 7, this.accountTypes, false);
        LibraryUtils.finishSizeHeader(sizePrefix, parcel);
    }
}
