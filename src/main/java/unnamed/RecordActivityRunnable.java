/*
 * Runs one of two actions on a recording activity, chosen by the code given at construction. Code
 * 0 checks each permission the activity's requester lists. If any is not granted, it hands off to
 * a dispatcher on a new single-thread executor and stops. Otherwise it opens the camera at the
 * texture view's size, or registers the activity's surface listener. Any other code finishes the
 * activity.
 */
package unnamed;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

import java.util.concurrent.Executors;

public final class RecordActivityRunnable implements Runnable {
    public final int action;
    public final RecordActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                RecordActivity activity = this.activity;
                for (String perm : activity.permissionRequester.permissions) {
                    if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                        Executors.newSingleThreadExecutor().execute(new DispatchRunnable3(activity, 12));
                        return;
                    }
                }
                // isAvailable is true once the TextureView's surface texture exists; before that,
                // the camera cannot be opened onto it.
                if (activity.binding.textureView.isAvailable()) {
                    activity.openCamera(activity.binding.textureView.getWidth(), activity.binding.textureView.getHeight());
                } else {
                    activity.binding.textureView.setSurfaceTextureListener(activity.surfaceTextureListener);
                }
                return;
            }
            default: {
                this.activity.finish();
            }
        }
    }

    public RecordActivityRunnable(RecordActivity recordActivity, int n) {
        this.action = n;
        this.activity = recordActivity;
    }
}
