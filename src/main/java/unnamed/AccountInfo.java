/*
 * Carries an account's version, flags, legacy name and Account object, and writes them to a parcel
 * as numbered safe-parcel fields 1 to 4.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountInfo extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();

    public final int versionCode;

    @Deprecated
    public final String accountName;

    public final Account account;

    public final int flags;

    public AccountInfo(int versionCode, int flags, String accountName, Account account) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.accountName = accountName;
        // When only a name is given, an Account of type com.google is built from it, e.g. (1, 0,
        // "a@b", null) yields Account("a@b", "com.google"); a null or empty name with a null
        // account leaves account null.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            this.account = new Account(accountName, "com.google");
        } else {
            this.account = account;
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        // this.flags is the stored field, while the method parameter of the same name holds the
        // parcel flags and is used only for the nested Account at field 4.
        SafeParcelWriter.writeInt(dest, 2, this.flags);
        SafeParcelWriter.writeString(dest, 3, this.accountName, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.account, flags, false);
        // finishObjectHeader fills in the size recorded at start, so every field write must happen
        // between the two calls.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

}
