/*
 * Robolectric tests that show the app's GenericMessageBox and ProcessingDialog in a started
 * activity and idle the main looper before each check. The box is configured through setters and
 * public fields, then shown with show2. The test checks its title, message, the labels of its two
 * buttons and its hidden tertiary button. It then checks that cancel calls the secondary action
 * and closes the dialog.
 */
package com.norveno.shared.interactBoxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ResourceIds;

/** The app's message box and its processing dialog, shown in an activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageBoxTest {

    private AppCompatActivity activity;

    @Before
    public void startActivity() {
        // The activity is brought to resumed, so dialogs can be shown over it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void boxShowsTitleTextAndButtonsAndReportsTheButtonPressed() {
        List<String> pressed = new ArrayList<>();
        GenericMessageBox box = new GenericMessageBox(activity);
        box.setTitleText("Unsaved changes");
        // The format's %s is filled from messageArgs, which gives "Leave the form without
        // saving?".
        box.messageFormat = "Leave %s without saving?";
        box.messageArgs = new Object[] {"the form"};
        // With 0 as its text, the primary button shows btn_ok, as asserted below.
        box.setPrimaryButton(0, () -> pressed.add("primary"));
        // Likewise 0 leaves the secondary button with btn_cancel.
        box.secondaryButtonTextRes = 0;
        box.secondaryAction = () -> pressed.add("secondary");

        box.show2();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(box.dialog.isShowing());
        assertEquals("Unsaved changes", ((TextView) box.dialog.findViewById(ResourceIds.genericTitle)).getText().toString());
        assertEquals("Leave the form without saving?", ((TextView) box.dialog.findViewById(ResourceIds.genericMessage)).getText().toString());
        Button ok = box.dialog.findViewById(ResourceIds.btDlgGenrericMsgOk);
        Button cancel = box.dialog.findViewById(ResourceIds.btDlgGenrericMsgcancel);
        assertEquals(activity.getString(R.string.btn_ok), ok.getText().toString());
        assertEquals(activity.getString(R.string.btn_cancel), cancel.getText().toString());
        // No tertiary button was set, so it is GONE.
        assertEquals(View.GONE, box.dialog.findViewById(ResourceIds.btDlgGenericTertiary).getVisibility());

        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the secondary action ran, and the dialog closed afterwards.
        assertEquals(List.of("secondary"), pressed);
        assertFalse(box.dialog.isShowing());
    }

    @Test
    public void processingDialogShowsItsDefaultTextsAndCloses() {
        // The processing dialog shows its message through a GenericMessageBox held in box.
        ProcessingDialog processing = new ProcessingDialog(activity);

        processing.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(processing.box.dialog.isShowing());
        // With no text given, the message is the processing_message resource.
        assertEquals(activity.getString(R.string.processing_message),
                ((TextView) processing.box.dialog.findViewById(ResourceIds.genericMessage)).getText().toString());

        processing.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(processing.box.dialog.isShowing());
    }
}
