package unnamed;

import android.app.Activity;
import android.view.View;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.welcome.PlayAgeTerminusActivity;

/**
 * Click handler for the play-age terminus screen and Instabug chat notifications.
 */
public final class TerminusClickListener implements View.OnClickListener {
    public final int action;

    public TerminusClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 relaunches the app at its entry activity; any other value passes the
        // view to the Instabug chat notification code.
        switch (action) {
            case 0:
                int pageCode = PlayAgeTerminusActivity.pageCode;
                GizmoApp.getInstance();
                GizmoApp.restartApp((Activity) view.getContext());
                break;
            default:
                com.instabug.chat.notification.a.d(view);
        }
    }
}
