/*
 * Routes activity results to one of three targets, chosen by the int given at construction, and
 * casts the stored target to the type that branch needs.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

public final class ActivityResultRouter implements ActivityResultCallback {
    public final int type;
    public final Object target;

    public ActivityResultRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                ActivityResultHelper activityResultHelper = (ActivityResultHelper) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // The result is forwarded to the helper's callback if one has been set; with no
                // callback it is dropped.
                ActivityResultCallback<ActivityResult> activityResultCallback = activityResultHelper.callback;
                if (activityResultCallback != null) {
                    activityResultCallback.onActivityResult(activityResult);
                    return;
                }
                return;
            case 1:
                ReplaceDoneStep replaceDoneStep = (ReplaceDoneStep) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                // The result itself is ignored; any result starts SwitchRunnable5 for the step,
                // with argument 3, through AppUtils.executeAsync.
                AppUtils.executeAsync(new SwitchRunnable5(replaceDoneStep, 3));
                return;
            // Types other than 0 and 1 land here: the result is ignored and only a debug line is
            // logged.
            default:
                RecordActivity recordActivity = (RecordActivity) this.target;
                ActivityResult activityResult3 = (ActivityResult) obj;
                SparseIntArray sparseIntArray = RecordActivity.INVERSE_ORIENTATIONS;
                recordActivity.getClass();
                Logger2.debug("...");
                return;
        }
    }
}
