/*
 * Handles the result of a medical ID update for the fragment's device. Loading and finishing both
 * set the fragment's save flag to true. On success it logs a privacy event when tracking is
 * enabled, then leaves the screen by popping the back stack.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class WearerMedicalIdUpdateCallback extends ErrorDialogHandler {
    public final MedicalIdFragment fragment;
    public final View view;

    public WearerMedicalIdUpdateCallback(MedicalIdFragment medicalIdFragment, Context context, View view) {
        super(context);
        this.fragment = medicalIdFragment;
        this.view = view;
    }

    @Override
    public final void onLoading() {
        this.fragment.setSaveEnabled(true);
        // The save flag is set before the superclass's loading handling; onFinish, by contrast,
        // does not call the superclass.
        super.onLoading();
    }

    @Override
    public final void onFinish() {
        this.fragment.setSaveEnabled(true);
    }

    @Override
    public final void onSuccess(Object result) {
        if (PrivacyEventTracker.isEnabled()) {
            // The event is tied to the first kid profile's id and the device's mdn, and it is
            // built only while the tracker reports that it is enabled.
            String strId = this.fragment.device.getFirstKidProfile().getId();
            PhoneNumber mdn = this.fragment.device.getDevice().getMdn();
            PrivacyEvent privacyEvent = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.WEARER);
            privacyEvent.name = FeatureType.MEDICAL_ID._key;
            privacyEvent.identifier = strId;
            privacyEvent.setDeviceMdn(mdn);
            PrivacyEventTracker.logEvent(privacyEvent);
        }
        // popBackStackImmediate runs the pop at once rather than scheduling it.
        this.fragment.getParentFragmentManager().popBackStackImmediate();
    }
}
