package unnamed;

import android.app.Activity;
import android.view.View;

/** A header's close button by default: presses back on the activity the button is shown in. */
public final class DefaultCloseListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Activity activity = AppFlags.getActivity(view);
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
