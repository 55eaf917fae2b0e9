/*
 * A timed command, named after its class, that calls GPALS_LIB.isBraceletMDN with the held phone
 * number and the current GPALS token.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class BraceletMdnCommand extends TimedCallable<GPALSResponse<GPALS_ApiSingleResponseBody.IsBraceletMDN>> {
    public final PhoneNumber mdn;

    public BraceletMdnCommand(PhoneNumber mdn) {
        super(BraceletMdnCommand.class.getSimpleName());
        this.mdn = mdn;
    }

    @Override
    public final GPALSResponse<GPALS_ApiSingleResponseBody.IsBraceletMDN> processCommand() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        // Without a token no request is made. The authentication failure is returned inside the
        // response instead of being thrown.
        if (token == null) {
            return new GPALSResponse<>(new AuthenticationException("Invalid access token!"));
        }
        return GPALS_LIB.isBraceletMDN(token, mdn);
    }
}
