/*
 * Immutable parcelable that holds a version, an Android account, session flags and an optional
 * sign-in account. writeToParcel stores them as numbered fields 1 to 4 inside one size-prefixed
 * safe-parcel block. The CREATOR is also what SignInSpecCreator uses to read field 2 of a
 * SignInSpec.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    public final int version;
    public final Account account;
    public final int sessionFlags;
    @Nullable
    public final GoogleSignInAccount signInAccount;

    /**
     * The constructor does no checks, so every value is stored exactly as passed, including a null
     * account.
     */
    public AccountRequest(int version, Account account, int sessionFlags, @Nullable GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.sessionFlags = sessionFlags;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reserves the block header and keeps its position. finishSizeHeader later fills in the
        // block length, so every field write has to happen between these two calls.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Int fields get an explicit header: field id 1 with a 4-byte length, which matches the
        // int written next.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        LibraryUtils.writeParcelable(parcel, 2, this.account, flags, false);
        LibraryUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionFlags);
        LibraryUtils.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}
