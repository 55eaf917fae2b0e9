/*
 * Acts as a GenericMessageBox failure callback. It casts the held fragment to
 * DeviceSettingsFragment, reads the device id and session, then runs an AutoAnswerRequest with
 * true under a progress dialog on the given context. Any other fragment type makes the cast throw.
 */
package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class DeviceIdAction implements GenericMessageBox.OnFailureListener2 {

    public final NavigableFragment fragment;

    public final Context context;

    public DeviceIdAction(NavigableFragment navigableFragment, Context context) {
        this.fragment = navigableFragment;
        this.context = context;
    }

    @Override // com.norveno.shared.interactBoxes.GenericMessageBox.OnFailureListener2
    public void onFailure() {
        DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.fragment;
        String id = deviceSettingsFragment.deviceData.getDevice().getId();
        DeviceSession deviceSession = deviceSettingsFragment.fragmentCallbackHolder;
        CommonUtils.showProgressDialogAndRun(this.context, 0, 0, new AutoAnswerRequest(id, true, deviceSession));
    }
}
