/*
 * Handles a click on a dialog button in one of two ways, chosen by the constructor that built it.
 * One way records the COPPA check time and closes the activity; the other dismisses the dialog and
 * runs the operation's primary action.
 */
package unnamed;

import android.view.View;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.InteractBoxDialog;

import java.util.Calendar;

/**
 * type comes from which constructor is used: 0 for a CoppaCodeVerifyCallback target, 1 for a
 * BaseOperation whose primary action runs once the dialog is dismissed.
 */
public final class ClickHandler8 implements View.OnClickListener {
    public final int type;
    public final InteractBoxDialog dialog;
    public final Object target;

    public ClickHandler8(CoppaCodeVerifyCallback target, InteractBoxDialog dialog) {
        type = 0;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CoppaCodeVerifyCallback callback = (CoppaCodeVerifyCallback) target;
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // The click time in milliseconds is saved before the activity closes, so it is
                // stored even though the screen finishes right after.
                AppPreferences.getMainPrefs().edit().putLong("check_coppa_january", timeInMillis).apply();
                Logger2.d("check for coppa - time saved = " + DateTime.convertDateInMillisToHuman(timeInMillis));
                this.dialog.hide();
                callback.activity.finish();
                break;
            }
            default: {
                BaseOperation callback = (BaseOperation) target;
                // The dialog is dismissed before the primary action runs, so that action starts
                // with the dialog already closed.
                this.dialog.dismiss();
                callback.onPrimaryAction();
                break;
            }
        }
    }

    public ClickHandler8(InteractBoxDialog dialog, BaseOperation target) {
        type = 1;
        this.dialog = dialog;
        this.target = target;
    }
}
