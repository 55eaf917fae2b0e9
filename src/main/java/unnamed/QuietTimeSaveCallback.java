package unnamed;

import android.content.Context;

/**
 * Receives the result of saving a quiet time from its edit screen (QuietTimeUpdateTask): a saved
 * entry closes the screen, a failed one shows the can't-reach dialog and leaves it open.
 */
public final class QuietTimeSaveCallback implements Sink {

    public final QuietTimeFragment fragment;
    public final Context context;

    public QuietTimeSaveCallback(QuietTimeFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void receive(Object event) {
        if (((SettingChangeResult) event).success) {
            fragment.navigationCallback.navigateBack();
        } else {
            CommonDialogs.cantReachGizmoDialog(context, fragment.deviceData).show2();
        }
    }
}
