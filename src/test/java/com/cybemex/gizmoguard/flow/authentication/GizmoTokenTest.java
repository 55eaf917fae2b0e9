package com.cybemex.gizmoguard.flow.authentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The validity window a sign-in and a token renewal rest on: a GPAPS token is usable from its
 * "iat" to its "exp", with two minutes of leeway; a token from a device clock that is behind, or
 * one about to expire, is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GizmoTokenTest {

    private static String jwt(long iat, long exp) {
        String header = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = encode("{\"sub\":\"user\",\"iat\":" + iat + ",\"exp\":" + exp + "}");
        return header + "." + payload + ".c2lnbmF0dXJl";
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Test
    public void jwtIsValidOnlyInsideItsWindow() {
        long now = System.currentTimeMillis() / 1000L;
        assertTrue(new GizmoJWTToken(jwt(now - 10, now + 3600)).isValid());
        // expired
        assertFalse(new GizmoJWTToken(jwt(now - 7200, now - 3600)).isValid());
        // expiring within the leeway: renewed before use
        assertFalse(new GizmoJWTToken(jwt(now - 10, now + 60)).isValid());
        // issued in the future of this device's clock: "not valid yet"
        assertFalse(new GizmoJWTToken(jwt(now + 600, now + 4200)).isValid());
        // not a JWT
        assertFalse(new GizmoJWTToken("not-a-token").isValid());
        assertNull(GizmoJWTToken.valueOf(""));
    }

    @Test
    public void gpalsTokenExpiresWithItsDate() {
        long now = System.currentTimeMillis() / 1000L;
        assertTrue(new GizmoSimpleToken("abc", now + 3600).isValid());
        assertFalse(new GizmoSimpleToken("abc", now - 1).isValid());
        assertFalse(new GizmoSimpleToken("", now + 3600).isValid());
    }
}
