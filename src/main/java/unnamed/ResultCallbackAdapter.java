package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.flow.authentication.CoppaActivity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;

/**
 * Kind 0 treats the target as a CoppaActivity. Any other kind treats it as a LoadCallback, which
 * may be null.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback {

    public final Object target;
    public final int kind;

    public ResultCallbackAdapter(final Object object, final int i) {
        this.kind = i;
        this.target = object;
    }

    /**
     * Activity result callback to be invoked with the result returned by this
     * result launcher.
     *
     * @param obj the {@link ActivityResult} returned by this result launcher.
     *              This can be any type depending the output represented by a
     *              given result contract.
     */
    @Override
    public final void onActivityResult(final Object obj) {
        final int resultCode;

        switch (this.kind) {
            case 0:
                final CoppaActivity coppaActivity = (CoppaActivity) this.target;
                final ActivityResult activityResult = (ActivityResult) obj;
                int i = CoppaActivity.REQUEST_CODE;
                coppaActivity.getClass();
                resultCode = activityResult.getResultCode();
                // Only on RESULT_OK does the activity return the GSI payload and finish;
                // other codes leave it open.
                if (resultCode == Activity.RESULT_OK) {
                    final Intent intent =
                            new Intent().putExtra("GSI_PAYLOAD", coppaActivity.gsiPayload);
                    coppaActivity.setResult(Activity.RESULT_OK, intent);
                    coppaActivity.finish();
                }
                return;
            default:
                final LoadCallback loadCallback = (LoadCallback) this.target;
                final ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = VerifyUserMdnActivity.REQUEST_CODE;
                resultCode = activityResult2.getResultCode();
                // RESULT_CANCELED calls onCancel and RESULT_FAILURE calls onFailure2. Every other
                // code, RESULT_OK included, calls onSuccess. A null callback ignores all of them.
                if (resultCode != Activity.RESULT_CANCELED) {
                    if (resultCode != BaseActivity.RESULT_FAILURE) {
                        if (loadCallback != null) {
                            loadCallback.onSuccess();
                        }
                    } else if (loadCallback != null) {
                        loadCallback.onFailure2();
                    }

                } else if (loadCallback != null) {
                    loadCallback.onCancel();
                }
        }
    }
}
