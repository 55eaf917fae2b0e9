/*
 * Background task that deletes a saved location on the server and, if that succeeds, from the
 * local account database. It then tells the user on failure. doInBackground returns a Boolean that
 * onPostExecute receives. A missing session token and a failed server call both yield false.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmopal.R;

public final class DeleteSavedLocationTask implements AsyncWork {
    public final CallbackAdapter2 callback;
    public final GeoPlaceEntity location;

    public DeleteSavedLocationTask(GeoPlaceEntity savedLocationModel, CallbackAdapter2 callback) {
        this.location = savedLocationModel;
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object obj) {
        boolean condition = (Boolean) obj;
        CallbackAdapter2 callback = this.callback;
        // The delegate must be the saved-locations callback, whose enclosing fragment supplies the
        // context. A fragment that is no longer added, or is detached, shows no toast.
        Fragment outer = ((SavedLocationsFragment.LocationCallback) callback.delegate).this$0;
        if (!outer.isAdded()) {
            return;
        }
        if (!outer.isDetached()) {
            if (!condition) {
                Context context = outer.getContext();
                Toast.makeText(context, context.getString(R.string.location_delete_failure), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Object doInBackground() {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return Boolean.FALSE;
        }
        GeoPlaceEntity location = this.location;
        if (GPALS_LIB.deleteSavedLocation(gpalsToken, location).isSuccess()) {
            // The local row is removed only after the server confirms, so a failed request leaves
            // both copies in place.
            GizmoApp.getRepository().database.accountProfileDao().deleteSavedLocation(location);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
