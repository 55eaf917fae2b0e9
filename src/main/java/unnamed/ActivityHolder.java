/*
 * Wraps one Activity in an immutable holder, and the constructor rejects a null activity through
 * Checks.checkNotNull.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(@NonNull Activity activity) {
        Checks.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
