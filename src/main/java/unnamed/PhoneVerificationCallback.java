/*
 * Load callback for phone-number verification in DeviceIdentifyStep. On success it marks the
 * account profile as validated, stores it in the session, and moves the pager to the
 * device-processing tab. On failure it marks the profile as not validated, stores it, logs, and
 * re-enables the next button. Cancel only re-enables the button.
 */
package unnamed;

import android.view.View;

import androidx.collection.ArrayMap;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

import java.util.concurrent.atomic.AtomicReference;

public final class PhoneVerificationCallback implements LoadCallback {

    public final Object owner;
    public Object account;

    public PhoneVerificationCallback(Object owner) {
        this.owner = owner;
    }

    public PhoneVerificationCallback() {
        account = new AtomicReference<>();
        owner = new ArrayMap<>();
    }

    /**
     * All three callbacks need owner to be a DeviceIdentifyStep, and success and failure need
     * account to be an AccountProfileEntity; only this constructor supplies both.
     */
    public PhoneVerificationCallback(DeviceIdentifyStep step, AccountProfileEntity profile) {
        this.owner = step;
        this.account = profile;
    }

    @Override
    public void onCancel() {
        Logger2.logDebug("VerifyPhoneNumber: aborted");

        DeviceIdentifyStep step = (DeviceIdentifyStep) owner;
        View s = step.nextButton;
        // The button can be null, so it is checked before it is re-enabled.
        if (null != s) {
            s.setEnabled(true);
        }
    }

    @Override
    public void onFailure2() {
        AccountProfileEntity profile = (AccountProfileEntity) this.account;
        // The profile is written to the session on failure as well, so the session holds the
        // latest validation result.
        profile.setPhoneNumberValidated(false);
        GizmoApp.session.setProfile(profile);

        Logger2.logError("VerifyPhoneNumber: failed");

        DeviceIdentifyStep step = (DeviceIdentifyStep) owner;
        View s = step.nextButton;
        if (null != s) {
            s.setEnabled(true);
        }
    }

    @Override
    public void onSuccess() {
        AccountProfileEntity profile = (AccountProfileEntity) this.account;
        profile.setPhoneNumberValidated(true);
        GizmoApp.session.setProfile(profile);

        DeviceIdentifyStep step = (DeviceIdentifyStep) owner;
        step.pager.navigateToTab(GroupFlowStep.deviceProcessing);
    }
}
