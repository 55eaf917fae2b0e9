/*
 * Handles a successful profile update. When the result pair has a first value, the name, picture
 * and phone number of the submitted profile are copied into the application's account profile,
 * which is then set on the session. In every case it then marks the presenter as updated, posts a
 * number-status analytics event and shows a yellow toast.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import androidx.core.util.Pair;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmopal.R;

import java.util.HashMap;
import java.util.Objects;

public final class ProfileUpdateCallback extends ErrorDialogHandler {
    public final ProfilePresenter presenter;
    public final AccountProfileEntity profile;

    public ProfileUpdateCallback(ProfilePresenter presenter, Context context, AccountProfileEntity profile) {
        super(context);
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public final void onSuccess(Object result) {
        Pair pair = (Pair) result;
        ProfilePresenter presenter = this.presenter;
        GenericMessageBox messageBox = presenter.messageBox;
        // A null first value skips the local copy, but the rest still runs as a success.
        if (pair.first != null) {
            GizmoApp gizmoApp = GizmoApp.instance;
            AccountProfileEntity accountProfile = gizmoApp.accountProfile;
            if (accountProfile != null) {
                ProfileEntity updatedProfile = this.profile;
                accountProfile.setName(updatedProfile.getName());
                accountProfile.setPictureKey(updatedProfile.getPictureKey());
                // The number is replaced only when it differs, and a replaced number loses its
                // validated status.
                if (!PhoneNumber.samePhoneNumber(accountProfile.getPhoneNumber(), updatedProfile.getPhoneNumber())) {
                    accountProfile.setPhoneNumberValidated(false);
                    accountProfile.setPhoneNumber(updatedProfile.getPhoneNumber());
                }
            }
            // Called even when the account profile is null, in which case the session receives
            // null.
            GizmoApp.session.setProfile(accountProfile);
        }
        presenter.profileUpdated = true;
        AnalyticsEvent event = new SimpleAnalyticsEvent();
        // Posted on every success, with the number status recorded as changed.
        event.name = "Mobile Number Status";
        event.internal = true;
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("Mobile Number Status", "Changed Number");
        event.extras = attributes;
        AnalyticsHelper.postAnalyticsTask(event);
        // The toast is built from the context held in the message box's stored reference.
        GenericMessageDialog toast = AppToast.create(messageBox.contextRef.get(), ToastStyle.Yellow);
        toast.messageResId = R.string.user_profile_updated;
        toast.messageArgs = null;
        // Bottom, centered horizontally.
        toast.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        toast.setDuration(3500L);
        Objects.requireNonNull(messageBox);
        toast.callback = new DispatchRunnable3(messageBox, 5);
        toast.show();
    }
}
