/*
 * STAND-IN, not part of the app: a plain replacement for the device's sign-in service (the system
 * credential manager service, "credential", which asks the credential providers such as Google
 * Play services for a Google account's ID token). Robolectric's own service never answers. This
 * one answers every credential request as a phone with no Google account on it does: "no
 * credential" (GetCredentialException.TYPE_NO_CREDENTIAL). The app's code and the real
 * androidx.credentials library run unchanged on top of it. The test host installs it as the
 * "credential" system service (AppDriver.deviceIdentity).
 */
package com.cybemex.gizmoguard.stub;

import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.ICredentialManager;
import android.credentials.IGetCredentialCallback;
import android.os.ICancellationSignal;
import android.os.RemoteException;

public final class CredentialServiceStandIn extends ICredentialManager.Default {

    @Override
    public ICancellationSignal executeGetCredential(GetCredentialRequest request, IGetCredentialCallback callback, String callingPackage) throws RemoteException {
        callback.onError(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available");
        return null;
    }
}
