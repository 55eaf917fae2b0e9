/*
 * On each click, builds a new CallController from the fragment's callPermission value and places a
 * call for the stored kid and device.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

public final class KidDeviceClickListener implements View.OnClickListener {

    public final MessageFragment fragment;
    public final KidData kid;
    public final DeviceData device;

    public KidDeviceClickListener(MessageFragment fragment, KidData kid, DeviceData device) {
        this.fragment = fragment;

        this.kid = kid;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        new CallController(fragment.callPermission).placeCall(kid, device);
    }
}
