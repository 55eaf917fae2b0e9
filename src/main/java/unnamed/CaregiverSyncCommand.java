/*
 * Replaces the locally stored caregivers with the server's list. It first renews the access token,
 * then fetches all caregivers with it. Each returned entry becomes a CaregiverProfileEntity, and
 * the caregiver table is cleared and refilled with them. processCommand returns null on success
 * and a Throwable describing the failure otherwise.
 */
package unnamed;

import androidx.core.util.Pair;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

import java.util.ArrayList;
import java.util.Locale;

public final class CaregiverSyncCommand extends TimedCallable<Throwable> {
    public CaregiverSyncCommand() {
        super(CaregiverSyncCommand.class.getSimpleName());
    }

    @Override
    public final Throwable processCommand() {
        Pair<GizmoToken, Throwable> renewAccessToken = TokenSessionManager.renewAccessToken();
        Throwable th = renewAccessToken.second;
        if (th != null) {
            return th;
        }
        GizmoToken gizmoToken = renewAccessToken.first;
        if (gizmoToken == null) {
            // A renewal that yields neither a token nor an error still counts as a failure.
            return new UnknownError();
        }
        ApiResult2<GCS_ApiResponseBody.CaregiverList> apiResult = GCS_LIB.getAllCaregivers(gizmoToken);
        if (apiResult.isSuccess()) {
            GCS_ApiResponseBody.CaregiverList caregiverList = apiResult.successPayload;
            // A null payload is treated like an empty list, so the log shows 0 and the table is
            // left empty after the clear.
            ArrayList<GCS_ApiResponseBody.CaregiverList.CaregiverRead> caregivers = caregiverList == null ? null : caregiverList.get_caregiverList();

            Logger2.debug(String.format(Locale.getDefault(), "Caregivers Count: %d", caregivers == null ? 0 : caregivers.size()));

            ArrayList<CaregiverProfileEntity> arrayList = new ArrayList<>();
            if (caregivers != null) {
                for (GCS_ApiResponseBody.CaregiverList.CaregiverRead caregiverRead : caregivers) {
                    arrayList.add(new CaregiverProfileEntity(caregiverRead));
                }
            }
            AppDatabase appDatabase = GizmoApp.getRepository().database;
            // Clearing before inserting makes the table hold exactly the fetched list, so
            // caregivers missing from the response are dropped locally.
            appDatabase.kidCaregiversDao().clear();
            appDatabase.kidCaregiversDao().insertAll(arrayList);
            return null;
        }
        Logger2.error(apiResult.systemException, apiResult.getErrorMessage());
        Throwable th3 = apiResult.systemException;
        // Prefers the underlying exception; without one, it builds an UnknownError from the
        // message and reason, so message M and reason R give "M, R".
        return th3 == null ? new UnknownError(apiResult.getErrorMessage() + ", " + apiResult.getErrorReason()) : th3;
    }
}
