/*
 * Robolectric tests that inflate the account form's layouts into a bare AppCompatActivity, under a
 * plain Application rather than the app's own. They set AppContext.contextRef as the app's start
 * would, so texts given by resource resolve. Each field's check is called directly, and its error
 * text is compared with the string resource. The birth-date spinners need the form attached by
 * setContentView and the main looper idled before the day's reset shows.
 */
package com.cybemex.gizmoguard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cybemex.gizmopal.R;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppContext;

/** The account form's input fields check what is typed and show their error on bad input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputFieldsTest {

    /**
     * A new activity for each test, built by startActivity.
     */
    private AppCompatActivity activity;

    @Before
    public void startActivity() {
        // setup runs create, start, post-create, resume and visible in one call.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // What the application does when it starts: the context for texts given by resource.
        AppContext.contextRef = new WeakReference<>(activity.getApplicationContext());
    }

    private View inflate(int layout) {
        // A null root means the views are not attached; only the birth-date part attaches the form
        // later.
        return LayoutInflater.from(activity).inflate(layout, null);
    }

    @Test
    public void accountFormFieldsRejectBadEntriesWithTheirError() {
        View form = inflate(R.layout.auth_account_creation);
        EnhancedInputEMail email = form.findViewById(R.id.auth_account_email);
        EnhancedInputPassword password = form.findViewById(R.id.auth_account_password);
        EnhancedInputPassword confirm = form.findViewById(R.id.auth_account_confirm_password);
        EnhancedInputPhoneNumber phone = form.findViewById(R.id.auth_account_phone);
        EnhancedInputBirthDate birthDate = form.findViewById(R.id.auth_account_birth_date);

        // An address with no dot after the at sign is refused.
        email.setText("parent@example");
        assertFalse(email.isValid());
        assertEquals(activity.getString(R.string.error_hint_email), email.getError().toString());
        email.setText("parent@example.com");
        assertTrue(email.isValid());
        assertNull(email.getError());

        // Differs from the accepted password only by its first letter's case.
        password.setText("secret12!");
        assertFalse(password.validatePassword());
        assertEquals(activity.getString(R.string.error_hint_password), password.getError().toString());
        password.setText("Secret12!");
        assertTrue(password.validatePassword());
        // Differs from the password only in its last character, so the match check fails.
        confirm.setText("Secret12?");
        assertFalse(confirm.matchesPassword(password));
        assertEquals(activity.getString(R.string.error_hint_password_confirmation), confirm.getError().toString());

        // Refused as typed, while the later form with area code and brackets passes.
        phone.setText("555-0123");
        assertFalse(phone.validate());
        assertEquals(activity.getString(R.string.error_hint_phone_number), phone.getError().toString());
        phone.setText("(555) 010-0123");
        assertTrue(phone.validate());
        assertNull(phone.getError());

        // A day the month lacks is taken back when the month is chosen, and the date is refused
        // with the day marked; a day the month has passes.
        activity.setContentView(form);
        CustomSpinner day = form.findViewById(R.id.sc_birth_day);
        CustomSpinner month = form.findViewById(R.id.sc_birth_month);
        ((CustomSpinner) form.findViewById(R.id.sc_birth_year)).setSelection(20);
        day.setSelection(30);
        month.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // -1 is AdapterView's position for no selection: the day was cleared when the month was
        // chosen.
        assertEquals(-1, day.getSelectedItemPosition());
        assertFalse(birthDate.validate());
        // The error shows on the day spinner's own indicator, not on the birth-date field.
        assertEquals(activity.getString(R.string.error_field_required), day.errorIndicator.message.toString());
        day.setSelection(27);
        assertTrue(birthDate.validate());
    }

    @Test
    public void sixDigitCodeMarksTheCellsStillEmpty() {
        EnhancedInputSixDigits code = inflate(R.layout.auth_confirm_new_device).findViewById(R.id.auth_confirm_code);

        // Four digits fill only the first four of the six cells.
        code.setValueFromString("1234");
        code.setError("Enter the 6 digits.");

        assertEquals("1234", code.getValueAsString());
        // A filled cell has no error, while both empty cells carry the message.
        assertNull(code.digitViews.get(3).getError());
        assertEquals("Enter the 6 digits.", code.digitViews.get(4).getError().toString());
        assertEquals("Enter the 6 digits.", code.digitViews.get(5).getError().toString());
    }
}
