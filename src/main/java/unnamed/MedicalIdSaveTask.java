/*
 * Saves a wearer's medical ID to the server in the background and reports the result to a
 * callback. doInBackground renews the token and calls the add or update endpoint, depending on
 * adding. On success it replaces the stored medical ID and writes the birth date into the device's
 * first kid profile. Problems go into failure and the reply into response; onPostExecute reads
 * only those two fields to pick a single callback path, so it must run after doInBackground.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Pair;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import com.cybemex.gizmoguard.helpers.exceptions.NetworkAccessException;

import java.net.HttpURLConnection;
import java.util.Objects;

public final class MedicalIdSaveTask implements AsyncWork {
    public final boolean adding;
    public final DeviceData device;
    public final com.norveno.shared.helpers.Date_Time.CalendarDate birthDate;
    public final MedicalIdEntity medicalId;
    public final WearerMedicalIdUpdateCallback callback;
    /**
     * Set from the token renewal, or, when the server call fails, from the response's
     * systemException.
     */
    public Throwable failure;
    public GPALSResponse response;

    public MedicalIdSaveTask(boolean adding, DeviceData device, MedicalIdEntity medicalId, com.norveno.shared.helpers.Date_Time.CalendarDate birthDate, WearerMedicalIdUpdateCallback callback) {
        this.adding = adding;
        this.device = device;
        this.medicalId = medicalId;
        this.birthDate = birthDate;
        this.callback = callback;
        this.response = null;
    }

    @Override // unnamed.AsyncWork
    public final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        // A network failure re-enables saving and shows a retry dialog, and no other callback
        // method runs.
        if (this.failure instanceof NetworkAccessException) {
            this.callback.fragment.setSaveEnabled(true);
            View view = this.callback.view;
            Objects.requireNonNull(view);
            ErrorDialogHandler.showRetryDialog(new DispatchingCallback2(view, 5));
            return;
        }
        // Authentication failures and a 403 reply with status "10" both end in onLoading rather
        // than onError.
        if (this.failure instanceof AuthenticationException) {
            this.callback.onLoading();
            return;
        }
        ApiResult2 gPALSResponse = this.response;
        // Checked only when a response exists; after a failed token renewal, response is still
        // null and this check is skipped.
        if (gPALSResponse != null && gPALSResponse.matchStatus(HttpURLConnection.HTTP_FORBIDDEN, "10", new String[0])) {
            this.callback.onLoading();
            return;
        }
        GPALSResponse gPALSResponse2 = this.response;
        // A null response, as after a renewal error that is neither network nor authentication,
        // reaches onError with null.
        if (gPALSResponse2 == null || !gPALSResponse2.isSuccess()) {
            this.callback.onError(this.response);
        } else {
            this.callback.onSuccess(null);
        }
    }

    @Override // unnamed.AsyncWork
    public final Object doInBackground() {
        Pair tokenResult = TokenSessionManager.renewGpalsToken();
        GizmoToken gizmoToken = (GizmoToken) tokenResult.first;
        Throwable error = (Throwable) tokenResult.second;
        // Stored before the early return, so onPostExecute can classify a renewal error.
        this.failure = error;
        if (error != null) {
            return null;
        }
        if (this.adding) {
            this.response = GPALS_LIB.addMedicalId(gizmoToken, this.device, this.medicalId);
        } else {
            this.response = GPALS_LIB.updateMedicalId(gizmoToken, this.device, this.medicalId);
        }
        if (this.response.isSuccess()) {
            FamilyRepository repository = GizmoApp.getRepository();
            String childId = this.medicalId.getChildId();
            AppDatabase database = repository.database;
            // The delete runs before the insert, so whatever was stored under this child id is
            // removed before the new record is written.
            database.devicesDao().deleteMedicalId(childId);
            database.devicesDao().insertOrUpdateMedicalId(this.medicalId);
            KidProfileEntity firstKidProfile = this.device.getFirstKidProfile();
            // A device with no kid profile still counts as a success; only the birth date update
            // is skipped.
            if (firstKidProfile != null) {
                firstKidProfile.setBirthDate(this.birthDate);
                GizmoApp.getRepository().insertKid(firstKidProfile);
            }
        } else {
            // The response is kept on failure as well, so onPostExecute can check its status and
            // pass it to onError.
            this.failure = this.response.systemException;
        }
        return null;
    }
}
