/*
 * One adapter type that serves many callback interfaces. Each method casts the single stored
 * delegate to the type that interface expects and forwards to it or works on it. The delegate's
 * runtime type must match the interface a caller actually uses, or the cast throws
 * ClassCastException. Only onPayloadAttached, receive and onChange hold real logic; the rest
 * forward one call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.instabug.bug.BugReporting;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.OnUsageExceededReady;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.internal.video.ScreenRecordingEvent;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter2 implements VoidRunnable, Sink, GenericMessageBox.OnPayloadAttachedListener, ProgressListener, EnhancedChoiceGroup.OnChangeListener, GenericMessageBox.OnFailureListener2, com.instabug.bug.view.reporting.h, OnCompleteListener {
    /**
     * Its runtime type decides which of the interface methods can be called without a cast
     * failure.
     */
    public final Object delegate;

    public CallbackAdapter2(Object listenerObject) {
        delegate = listenerObject;
    }

    @Override
    public void accept(Object object) {
        // The delegate is passed as the first argument, so the static helper acts on that
        // recording service.
        ScreenRecordingService.c((ScreenRecordingService) delegate, (ScreenRecordingEvent) object);
    }

    @Override
    public void onFailure() {
        // nothing to do apart from the null check on the delegate
        delegate.getClass();
    }

    @Override
    public void onPayloadAttached(InteractBoxDialog forgotPasswordDialog, View view) {
        // The delegate is the forgot-password dialog that owns the state. The parameter is the box
        // dialog whose views are searched.
        ForgotPasswordDialog forgotPasswordDialog1 = (ForgotPasswordDialog)delegate;
        EnhancedInputEMail enhancedInputEMail = (EnhancedInputEMail)forgotPasswordDialog.findViewById(R.id.forgot_password_email);
        // The lookup result is stored even when it is null, so a missing view clears any earlier
        // field.
        forgotPasswordDialog1.emailField = enhancedInputEMail;
        if (enhancedInputEMail != null) {
            enhancedInputEMail.requestFocusFromTouch();
        }
        TextView textView = (TextView)forgotPasswordDialog.findViewById(R.id.mdnAnnotation);
        if (textView != null) {
            textView.setText(R.string.forgot_password_label_email);
        }
        EnhancedInputEMail enhancedInputEMail2 = forgotPasswordDialog1.emailField;
        // The email is prefilled only when the field exists and the delegate has a submitListener.
        // Its toString text becomes the initial address.
        if (enhancedInputEMail2 != null && forgotPasswordDialog1.submitListener != null) {
            enhancedInputEMail2.setText(forgotPasswordDialog1.submitListener.toString());
        }
    }

    @Override
    public void receive(Object check) {
        // Keeps only the logs whose device id equals the selected device's id, logging each match
        // or mismatch.
        DeviceListViewModel deviceListViewModel = (DeviceListViewModel)delegate;
        List<DeviceLog> deviceLogs = (List<DeviceLog>)check;
        ArrayList<DeviceLog> arrayList = new ArrayList<>();
        String logs = deviceListViewModel.selectedDevice.getDevice().getId();
        Logger2.log(DeviceListViewModel.class.getSimpleName(), "looking for log with matching device id " + logs + "...");
        for (DeviceLog deviceLog : deviceLogs) {
            // For example, with selected id "A" and logs with ids A, B, A, two logs are kept and
            // one mismatch is logged.
            if (deviceLog.getDeviceId().equals(logs)) {
                Logger2.log(DeviceListViewModel.class.getSimpleName(), "device log: " + deviceLog + " MATCH.");
                arrayList.add(deviceLog);
                continue;
            }
            Logger2.log(DeviceListViewModel.class.getSimpleName(), "device log: " + deviceLog + " DOESN'T MATCH!");
        }
        // The filtered list replaces the previous value, and it may be empty; nothing is appended.
        deviceListViewModel.contacts.setValue(arrayList);
    }

    @Override
    public void invoke() {
        com.instabug.bug.view.reporting.b.K((com.instabug.bug.view.reporting.b)delegate);
    }

    @Override
    public void onComplete(Task task) {
        ((com.instabug.survey.b)delegate).onComplete(task);
    }

    /**
     * A day of the alert form was toggled: as for a plain day toggle (ClickHandler7 kind 17), the
     * save button is refreshed and a checked day is shown bold, an unchecked one regular.
     */
    @Override
    public void onChange(EnhancedChoice choice) {
        AlertTimeFragment alertTimeFragment = ((AlertTimeFragment.DaySelector) delegate).fragment;
        alertTimeFragment.updateSaveButton();
        Context ctx = alertTimeFragment.getContext();
        choice.setTypeface(choice.isChecked() ? TypefaceCache.getBoldTypeface(ctx) : TypefaceCache.getRegularTypeface(ctx));
    }

    @Override
    public void run() {
        BugReporting.c((OnUsageExceededReady) delegate);
    }

}
