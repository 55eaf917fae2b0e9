package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Serves two roles. As a reboot task it holds user name, device IMEI and callback; as a factory
 * the same three fields hold providers.
 */
public final class RebootTask implements ResultCallback5, Factory2
{
	public final Object handler;
	public final Object password;
	public final Object userName;
	public RebootTask(Object userName, Object deviceImei, Object callback)
	{
		super();
		this.userName = userName;
		this.password = deviceImei;
		this.handler = callback;
	}
	@Override
	public void onResult(Object s)
	{
		Boolean res = (Boolean) s;
		// A null result means there was no token or authentication failed, and the callback is not
		// called.
		if (res != null) {
			((DelegatingCallback3) this.handler).receive(res);
		}
	}

	@Override
	@Nullable
	public Object runInBackground()
	{
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token != null) {
			GPALSResponse rs = GPALS_LIB.rebootDevice(token, (String) this.userName, (String) this.password);
			// An authentication failure maps to null. Any other outcome returns the response's
			// success flag.
			if (!(rs.systemException instanceof AuthenticationException)) {
				return rs.isSuccess();
			}
		}

		return null;
	}

	@Override
	public Object get()
	{
		TimeSource timeSource = new TimeSource(10);
		LibraryUtils utils = new LibraryUtils(12);
		return new TransportRuntime(timeSource, utils, (RequestDispatcher) ((RequestDispatcherProvider) this.userName).get(), (UploadManager) ((UploadManagerProvider) this.password).get(), (RepositoryDependencies) ((RepositoryDependenciesProvider) this.handler).get());
	}
}
