/*
 * Background task that sends a place to the GPALS saved-locations service and, on success, stores
 * it locally under the server's id. Its onPostExecute then closes the add-location screen on
 * success or shows a failure toast. findStringResource uses the Resources and package-name pairing
 * of the fields, while doInBackground and onPostExecute use the place and callback pairing.
 * Calling a method on an instance built the other way fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;

/**
 * The two fields hold different types depending on the use: a Resources and a package name, or a
 * GeoPlaceEntity and a CallbackAdapter4.
 */
public final class SaveLocationTask implements AsyncWork
{
    public final Object resources;
    public final Object packageName;
    
    public SaveLocationTask(final Object resources, final Object packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
    
    @Nullable
    public String findStringResource(@NonNull final String s) {
        final String s2 = (String)this.packageName;
        final Resources resources = (Resources)this.resources;
        // getIdentifier returns 0 when the package has no string with that name, and that case
        // returns null.
        final int identifier = resources.getIdentifier(s, "string", s2);
        String string;
        if (identifier == 0) {
            string = null;
        }
        else {
            string = resources.getString(identifier);
        }
        return string;
    }
    
    @Override
    public void onPostExecute(final Object o) {
        final Boolean result = (Boolean)o;
        final CallbackAdapter4 callbackAdapter4 = (CallbackAdapter4)this.packageName;
        // doInBackground returns only TRUE or FALSE, so this unboxing never meets a null.
        final boolean booleanValue = result;
        final AddLocationFragment addLocationFragment = (AddLocationFragment)callbackAdapter4.target;
        // The fragment must still be attached and have an activity before any UI is touched.
        if (addLocationFragment.isAdded() && !addLocationFragment.isDetached() && addLocationFragment.getActivity() != null) {
            if (booleanValue) {
                // skipSave is already true when the back press is dispatched.
                addLocationFragment.skipSave = true;
                addLocationFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            else {
                // On failure, a short yellow toast shows the location_save_failure message.
                final GenericMessageDialog create = AppToast.create(addLocationFragment.getContext(), ToastStyle.Yellow);
                create.messageResId = R.string.location_save_failure;
                create.messageArgs = null;
                create.setShortDuration();
                create.show();
            }
        }
    }
    
    @Override
    public Object doInBackground() {
        final GeoPlaceEntity place = (GeoPlaceEntity)this.resources;
        final GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            // Without a token the task fails without calling the service.
            return Boolean.FALSE;
        }
        final GPALSResponse<GPALS_ApiSingleResponseBody.SavedLocationId> response = GPALS_LIB.addSavedLocation(gpalsToken, place);
        if (!response.isSuccess()) {
            return Boolean.FALSE;
        }
        // The local row is stored with the server's id, only after the server kept the place.
        place.setId(response.successPayload.getResponseData().getId());
        GizmoApp.getRepository().database.accountProfileDao().addSavedLocation(place);
        return Boolean.TRUE;
    }
}
