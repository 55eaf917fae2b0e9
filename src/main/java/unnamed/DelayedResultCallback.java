package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Ignores the activity result and, after every result, posts a GetListRunnable to the main thread
 * 100 ms later.
 */
public final class DelayedResultCallback implements ActivityResultCallback {

    public final ContactActivity contactActivity;

    public DelayedResultCallback(ContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public final void onActivityResult(final Object obj) {
        ActivityResult result = (ActivityResult) obj;
        AppUtils.postToMainThreadDelayed(new GetListRunnable(contactActivity, 9), 100L);
    }
}
