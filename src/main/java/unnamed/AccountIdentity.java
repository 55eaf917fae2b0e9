/*
 * Holds an account identifier and an account type as an immutable parcelable value, and equals and
 * hashCode both use the two fields. The constructor trims the identifier before its null and
 * emptiness checks and stores the type unchanged. writeToParcel writes the two strings as fields 1
 * and 2 inside an object header, and CREATOR is the Parcelable factory for the type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

@Deprecated
public final class AccountIdentity extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<AccountIdentity> CREATOR = new AccountIdentityCreator();
    public final String accountId;
    public final String accountType;

    public AccountIdentity(@NonNull String str, @NonNull String str2) {
        Preconditions2.checkNotNull(str, "Account identifier cannot be null");
        // Trimming comes before the emptiness check, so an all-space identifier such as "   "
        // reaches that check as an empty string, and " abc " is stored as "abc".
        String strTrim = str.trim();
        Preconditions2.checkNotEmpty(strTrim, "Account identifier cannot be empty");
        this.accountId = strTrim;
        Preconditions2.requireNonEmpty(str2);
        this.accountType = str2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof AccountIdentity)) {
            return false;
        }
        AccountIdentity accountIdentity = (AccountIdentity) obj;
        return ObjectUtil.areEqual(this.accountId, accountIdentity.accountId) && ObjectUtil.areEqual(this.accountType, accountIdentity.accountType);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances give equal hash
        // codes.
        return Arrays.hashCode(new Object[]{this.accountId, this.accountType});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int headerPosition = LibraryUtils.beginObjectHeader(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.accountId, false);
        LibraryUtils.writeString(parcel, 2, this.accountType, false);
        LibraryUtils.finishObjectHeader(headerPosition, parcel);
    }
}
