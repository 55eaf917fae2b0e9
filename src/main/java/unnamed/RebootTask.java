package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Reboots a watch: holds its device id, its number and the callback. (R8 merged a datatransport
 * factory into this class; that library branch is removed, the library carries it.)
 */
public final class RebootTask implements AsyncWork
{
	public final Object handler;
	public final Object deviceMdn;
	public final Object deviceId;
	public RebootTask(Object deviceId, Object deviceMdn, Object callback)
	{
		super();
		this.deviceId = deviceId;
		this.deviceMdn = deviceMdn;
		this.handler = callback;
	}
	@Override
	public void onPostExecute(Object s)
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
	public Object doInBackground()
	{
		GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
		if (token != null) {
			GPALSResponse rs = GPALS_LIB.rebootDevice(token, (String) this.deviceId, (String) this.deviceMdn);
			// An authentication failure maps to null. Any other outcome returns the response's
			// success flag.
			if (!(rs.systemException instanceof AuthenticationException)) {
				return rs.isSuccess();
			}
		}

		return null;
	}
}
