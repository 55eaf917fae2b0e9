/*
 * Binder stub for the callback interface whose descriptor is passed to super; incoming transaction
 * code 2 carries a Bundle that is read and handed to onBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class DialogCallbackStub extends ServiceStub implements BundleCallback {

    public DialogCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IRequestDialogCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel otherParcel, int flags) throws RemoteException {
        // Any other code returns false, so the transaction is not handled here.
        if (code == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelUtil.readBundle(parcel);
            ParcelUtil.enforceNoDataAvail(parcel);
            // onBundle runs only after the whole parcel has been read and checked.
            this.onBundle(bundle);
            return true;
        }
        return false;
    }
}
