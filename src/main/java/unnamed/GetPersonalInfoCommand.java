/*
 * A timed command that requests personal-information tracking for one account and a chosen set of
 * privacy event types. The event types are copied into a list at construction. processCommand
 * fetches the current GPALS token and, when there is none, returns an AuthenticationException
 * response without calling the API.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;
import java.util.Arrays;

public final class GetPersonalInfoCommand extends TimedCallable<GPALSResponse<GPALS_ApiSingleResponseBody.PATracking>> {
    public GetPersonalInfoCommand(AccountProfileEntity account, PrivacyEvent... eventTypes) {
        super(GetPersonalInfoCommand.class.getSimpleName());
        this.account = account;
        // Copying into a new ArrayList means later changes to the varargs array do not alter the
        // request.
        requestedItems = new ArrayList<>(Arrays.asList(eventTypes));
    }

    @Override
    public final GPALSResponse<GPALS_ApiSingleResponseBody.PATracking> processCommand() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return new GPALSResponse<>(new AuthenticationException("Invalid access token!"));
        }

        PrivacyEvent[] items = new PrivacyEvent[0];
        // Passing a zero-length array makes toArray allocate one of the list's exact size, so
        // three events give a three-element array.
        items = requestedItems.toArray(items);

        return GPALS_LIB.collectPersonalInformation(token, account, items);
    }

    public final AccountProfileEntity account;
    public final ArrayList<PrivacyEvent> requestedItems;
}
