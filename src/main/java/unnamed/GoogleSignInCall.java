/*
 * Issues a Google sign-in request to the auth service, passing a callback stub built around this
 * call together with the client's sign-in options.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zba;
import com.google.android.gms.internal.auth_api.zbc;

public final class GoogleSignInCall extends BaseResultCallback {

	@Override
	public final ApiCallResult createFailedResult(Status status) {
		// A failure is represented by the Status itself.
		return status;
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.a.b client) throws RemoteException {

		var signInClient = (SignInServiceClient) client;
		zba service = (AuthApiBinderWrapper) signInClient.getService();
		var callback = new SignInCallbackStub(this);
		GoogleSignInOptions options = signInClient.signInOptions;
		// The callback is written into the parcel before the options, and the parcel then goes to
		// the service with code 103.
		Parcel parcel = service.zba();
		zbc.zbc(parcel, callback);
		zbc.zbb(parcel, options);
		service.zbb(103, parcel);
	}

	public GoogleSignInCall(com.google.android.gms.common.api.c apiClient) {
		super(apiClient);
	}
}
