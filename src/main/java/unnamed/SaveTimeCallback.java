/*
 * Handles the end of a time-range save: a null error counts as success and posts a runnable
 * carrying the activity's back-pressed dispatcher to the main thread, while a real error
 * re-enables the fragment's button and shows a short yellow toast with the save-failed message.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;

public final class SaveTimeCallback extends ErrorObserver {

    public final TimeRangeFragment fragment;

    public SaveTimeCallback(final TimeRangeFragment fragment, final FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public final void onError(final Throwable th) {
        final TimeRangeFragment fragment = this.fragment;

        if (th == null) {
            // Skips the post when the fragment is no longer attached, since there is no dispatcher
            // to pass.
            if (fragment.getActivity() != null) {
                final OnBackPressedDispatcher onBackPressedDispatcher =
                        fragment.getActivity().getOnBackPressedDispatcher();

                AppUtils.postToMainThread(
                        new StaticCallRunnable(6, this, onBackPressedDispatcher));
            }

            return;
        }

        // Turning the button back on lets the save be tried again after the failure.
        fragment.binding.button.setEnabled(true);

        final GenericMessageDialog genericMessageDialog =
                AppToast.create(fragment.getContext(), ToastStyle.Yellow);
        genericMessageDialog.messageResId = R.string.alert_time_save_failed;
        genericMessageDialog.messageArgs = null;
        genericMessageDialog.setShortDuration();
        genericMessageDialog.show();
    }
}
