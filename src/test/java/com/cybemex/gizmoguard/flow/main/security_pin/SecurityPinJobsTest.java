/*
 * Checks the security PIN screens as separate activities: creating a PIN in two steps, the lock
 * that checks it, the inactivity timeout that brings the lock up, and turning off biometrics. PINs
 * are compared by the SHA-256 hex that sha256 computes, matching what PinCodeStore holds. The
 * tests launch activities with AppDriver and set stored values directly where a job needs a PIN or
 * a setting already in place.
 */
package com.cybemex.gizmoguard.flow.main.security_pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.cybemex.gizmoguard.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import unnamed.PinCodeStore;
import unnamed.ResourceIds;
import unnamed.UserPreferences;

/**
 * The security PIN jobs: create and confirm a PIN from the PIN screen, the lock that asks for it,
 * and the timeout after which it is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityPinJobsTest {

    private static String sha256(String pin) throws Exception {
        // The PIN's UTF-8 bytes are hashed.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as unsigned. %064x pads to 64 lowercase hex digits, which
        // keeps leading zeros that BigInteger.toString(16) would drop.
        return String.format("%064x", new BigInteger(1, digest));
    }

    /**
     * Each field gets one character of the PIN, in order. The PIN must be at least as long as the
     * field list, or substring throws.
     */
    private static void type(String pin, EditText... digits) {
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(pin.substring(i, i + 1));
        }
    }

    @Before
    public void noRequestShowing() {
        // Each test is a new start of the app.
        DialogRequestCodePin.showing = false;
    }

    @Test
    public void settingAPinStoresItsSha256() throws Exception {
        // Each test builds its own AppDriver and launches one activity directly. This class uses
        // no Family.
        AppDriver app = new AppDriver().launch(PinActivity.class);
        ((PinActivity) app.top()).rlSetSecurityPIN.performClick();
        app.settle();

        // Tapping the set-PIN row starts the creation screen as a new top activity.
        DialogCreateCodePin create = (DialogCreateCodePin) app.top();
        type("2580", create.digit1, create.digit2, create.digit3, create.digit4);
        create.btnSecurityPinNext.performClick();
        // Next moves to the confirm step and keeps the same four fields for the second entry.
        assertTrue(create.isConfirming);
        type("2580", create.digit1, create.digit2, create.digit3, create.digit4);
        create.btnSend.performClick();

        // The store holds the hash, not the digits.
        assertEquals(sha256("2580"), PinCodeStore.getPinCode());
    }

    @Test
    public void aPinOfConsecutiveDigitsIsNotTaken() {
        AppDriver app = new AppDriver().launch(DialogCreateCodePin.class);
        DialogCreateCodePin create = (DialogCreateCodePin) app.top();
        type("4321", create.digit1, create.digit2, create.digit3, create.digit4);
        create.btnSecurityPinNext.performClick();

        // A run of descending digits keeps the screen on the first entry, and nothing is stored.
        assertFalse(create.isConfirming);
        assertEquals("", PinCodeStore.getPinCode());
    }

    @Test
    public void theLockRefusesAWrongPinAndOpensForTheRightOne() throws Exception {
        // The hash is stored directly, so the lock has a PIN without going through creation.
        PinCodeStore.setPinCode(sha256("2580"));
        AppDriver app = new AppDriver().launch(DialogRequestCodePin.class);
        DialogRequestCodePin lock = (DialogRequestCodePin) app.top();

        type("1397", lock.digit1, lock.digit2, lock.digit3, lock.digit4);
        lock.btnSecurityPinNext.performClick();
        // A wrong PIN keeps the lock open and shows the error text.
        assertFalse(lock.isFinishing());
        assertEquals(View.VISIBLE, lock.tvError.getVisibility());

        type("2580", lock.digit1, lock.digit2, lock.digit3, lock.digit4);
        lock.btnSecurityPinNext.performClick();
        // The right PIN marks it verified and finishes the activity.
        assertTrue(lock.isVerified);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void thePinIsAskedOnceItsTimeoutHasPassed() throws Exception {
        PinCodeStore.setPinCode(sha256("2580"));
        // 0 stands for 30 seconds.
        PinCodeStore.instance.prefs.edit().putInt("PinDuration", 0).apply();
        AppDriver app = new AppDriver().launch(PinActivity.class);
        // This counts as a touch, which starts the inactivity clock.
        app.top().onUserInteraction();

        // After 29 seconds of looper time, no activity has been started yet. peek looks without
        // consuming the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The app compares wall-clock times, which the looper's clock doesn't move: the last touch
        // is dated 31 s back, as it would be by now.
        UserPreferences.getPreferences().edit().putLong("code_pin_last_time_event",
                System.currentTimeMillis() - 31000).commit();
        // Two more seconds let the app's check run again. It now sees more than 30 seconds since
        // the last touch and starts the lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogRequestCodePin.class.getName(), asked.getComponent().getClassName());
    }

    @Test
    public void answeringNoToTurningBiometricsOffLeavesThemOn() {
        // Biometrics are on before launch, so the switch starts checked.
        PinCodeStore.create(RuntimeEnvironment.getApplication()).setBiometricsEnabled(true);
        AppDriver app = new AppDriver().launch(PinActivity.class);
        SwitchCompat biometrics = ((PinActivity) app.top()).binding.biometricsSwitch;
        assertTrue(biometrics.isChecked());

        // Turning the switch off asks for confirmation first.
        biometrics.performClick();
        app.settle();
        // The dialog's tertiary button is the No answer; after it the switch is still checked.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenericTertiary).performClick();
        app.settle();

        assertTrue(biometrics.isChecked());
    }
}
