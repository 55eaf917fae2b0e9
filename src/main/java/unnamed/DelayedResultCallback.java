package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Ignores the activity result and, after every result, posts SwitchRunnable2 kind 9 (the contacts list refresh) to the main thread
 * 100 ms later.
 */
public final class DelayedResultCallback implements ActivityResultCallback {

    public final ContactViewModel contactActivity;

    public DelayedResultCallback(ContactViewModel contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public final void onActivityResult(final Object obj) {
        ActivityResult result = (ActivityResult) obj;
        AppUtils.postToMainThreadDelayed(new SwitchRunnable2(contactActivity, 9), 100L);
    }
}
