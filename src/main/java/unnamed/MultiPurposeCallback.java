/*
 * A LoadCallback whose behaviour is chosen by mode, which is fixed at construction. In mode 0,
 * success goes to an AuthCallback, and failure and cancel are only logged. In every other mode,
 * success starts a password sign-in through the progress dialog helper, and failure and cancel do
 * nothing. addContact does not depend on mode: it checks a picked phone number before filling a
 * contact fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;
import com.cybemex.gizmopal.R;

public final class MultiPurposeCallback implements LoadCallback {
    /**
     * The type target must have depends on the caller. onSuccess expects an AuthCallback or a
     * PasswordLoginTask, and addContact expects a ContactOverviewFragment.
     */
    public Object target;
    public final int mode;

    private void noOp() {}

    private void doNothing() {}

    @Override
    public void onSuccess() {
        switch (this.mode) {
            // Only mode 0 uses AuthCallback. Every other mode casts target to PasswordLoginTask.
            case 0:
                ((com.cybemex.gizmoguard.flow.authentication.AuthCallback) this.target).onLoadSuccess();
                return;
            default:
                // Reads the sign-in activity, host activity, email and credentials from the stored
                // task to build the task handed to the progress dialog helper.
                PasswordLoginTask callback = (PasswordLoginTask) this.target;
                AuthLandingSignInActivity signInActivity = callback.signInActivity;
                Activity activity = callback.activity;
                TrimmedString trimmed = callback.email;
                PasswordValue password = callback.credentials;
                // A new PasswordLoginTask with the same values is passed, not the stored one.
                CommonUtils.showProgressDialogAndRun(activity, R.string.auth_landing_sign_in_processing, 0, new PasswordLoginTask(signInActivity, trimmed, password, activity));
        }
    }

    /**
     * Sets mode 3 and leaves target null; with mode 3, onFailure2 and onCancel do nothing.
     */
    public MultiPurposeCallback() {
        super();
        this.mode = 3;
    }


    @Override
    public void onFailure2() {
        switch (this.mode) {
            // Case 0 has no break, but default is empty, so falling through changes nothing.
            case 0:
                Logger2.debug("onFailure()");
            default:
        }
    }

    @Override
    public void onCancel() {
        switch (this.mode) {
            case 0:
                Logger2.debug("onAbort()");
            default:
        }
    }

    public MultiPurposeCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    public void addContact(PhoneNumber phoneNumber, String fullName, Bitmap photoBitmap) {
        ContactOverviewFragment contactFragment = (ContactOverviewFragment) this.target;
        String digits = phoneNumber.getDigits();
        int digitCount = digits.length();
        // A number passes only with exactly 10 digits, or with 11 digits starting with 1; for
        // example, 15551234567 passes, while 25551234567 and 555123456 show the error box.
        boolean a10digitNumber = digitCount == 10;
        boolean a11digitNumber = digitCount == 11 && digits.startsWith("1");
        if (digitCount < 10 || (!a10digitNumber && !a11digitNumber)) {
            Context context = contactFragment.getContext();
            GenericMessageBox messageBox = new GenericMessageBox(context);
            messageBox.titleTextRes = R.string.pick_contact_invalid_phone_number_title;
            messageBox.titleArgs = null;
            messageBox.messageTextRes = R.string.pick_contact_invalid_phone_number_msg;
            messageBox.messageArgs = null;
            messageBox.primaryButtonTextRes = StringIds.btn_ok_got_it;
            messageBox.primaryButtonArgs = null;
            messageBox.show2();
        }
        // The same test runs again after the dialog, so an invalid number leaves the fragment's
        // fields untouched.
        if (digitCount < 10 || (!a10digitNumber && !a11digitNumber)) {
            return;
        }

        // Fields are set only after validation, in the order phone, name, then avatar.
        contactFragment.setPhoneNumberText(phoneNumber);
        contactFragment.setNameText(fullName);
        ContactOverviewFragment.setAvatarBitmap(contactFragment, photoBitmap);
    }
}
