/*
 * Fragment base that holds the selected device data and kid profile and moves the inherited view
 * pager to the page for a replace-device step.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;

public abstract class BaseKidPagerFragment extends AbstractFlowHolder {

    public DeviceData deviceData;
    public KidProfileEntity kidProfile;

    public final void selectTab(ReplaceDeviceStep step) {
        FlowableViewPager flowableViewPager = this.viewPager;
        // The step's ordinal is used as the page index, so the enum's declaration order must match
        // the pager's page order.
        flowableViewPager.navigateTo(step.ordinal(), true, true);
    }
}
