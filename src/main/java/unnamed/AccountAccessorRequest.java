/*
 * Carries a version, an optional accessor binder, a ConnectionError value and two flags across a
 * Parcel. writeToParcel emits them as numbered fields 1 to 5 between a size placeholder and its
 * completion. equals looks only at the ConnectionError value and at the interfaces resolved from
 * both binders, so two requests that differ only in version or flags compare equal.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AccountAccessorRequest extends ParcelableBase {
    /**
     * Creator found by the CREATOR name when a Parcel is read back; its field ids must stay in
     * step with those written by writeToParcel.
     */
    public static final Parcelable.Creator<AccountAccessorRequest> CREATOR = new AccountAccessorRequestCreator();

    /**
     * May be null; equals then treats this side's accessor as absent instead of querying a binder.
     */
    @Nullable
    public final IBinder accountAccessorBinder;
    public final ConnectionError account;
    public final int version;

    public AccountAccessorRequest(int version, @Nullable IBinder accountAccessorBinder, ConnectionError account,
            boolean resolveAccount, boolean saveDefaultAccount) {
        this.version = version;
        this.accountAccessorBinder = accountAccessorBinder;
        this.account = account;
        this.resolveAccount = resolveAccount;
        this.saveDefaultAccount = saveDefaultAccount;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // A null argument is never equal; an identical reference returns before any binder lookup.
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountAccessorRequest)) {
                return false;
            }
            AccountAccessorRequest accountAccessorRequest = (AccountAccessorRequest) obj;
            // The ConnectionError values must match first; version, resolveAccount and
            // saveDefaultAccount never take part in the comparison.
            if (!this.account.equals(accountAccessorRequest.account)) {
                return false;
            }
            AccountService2 accountService22 = null;
            IBinder iBinder = this.accountAccessorBinder;
            AccountService2 asInterface;
            if (iBinder == null) {
                asInterface = null;
            } else {
                // A binder living in this process yields its local AccountService2 directly;
                // otherwise a new AccountAccessorProxy wraps it under the IAccountAccessor
                // descriptor.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                asInterface = localInterface instanceof AccountService2 ? (AccountService2) localInterface
                        : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }
            IBinder iBinder2 = accountAccessorRequest.accountAccessorBinder;
            if (iBinder2 != null) {
                IInterface localInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accountService22 = localInterface2 instanceof AccountService2 ? (AccountService2) localInterface2
                        : new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor");
            }
            return ObjectUtil.areEqual(asInterface, accountService22);
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is where finishSizeHeader later back-fills the total size, so
        // every field write must sit between these two calls.
        int position = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Each int field is preceded by a header carrying its id and a length of 4 bytes; ids 1, 4
        // and 5 use this form.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        LibraryUtils.writeBinder(parcel, 2, this.accountAccessorBinder);
        LibraryUtils.writeParcelable(parcel, 3, this.account, i, false);
        LibraryUtils.writeHeader(parcel, 4, 4);
        // Booleans travel as ints: 1 for true, 0 for false.
        parcel.writeInt(this.resolveAccount ? 1 : 0);
        LibraryUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.saveDefaultAccount ? 1 : 0);
        LibraryUtils.finishSizeHeader(position, parcel);
    }

    public final boolean saveDefaultAccount;
    public final boolean resolveAccount;
}
