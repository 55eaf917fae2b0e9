package com.cybemex.gizmoguard.flow.authentication;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.norveno.shared.session.GizmoToken;

import org.json.JSONObject;

/**
 * A GPAPS token (access or refresh) in its JWT form. Its validity window comes from the "iat" and
 * "exp" claims of its payload, with the GizmoToken leeway on both ends.
 */
public class GizmoJWTToken extends GizmoToken {

    // seconds since epoch; 0 when the claim is absent
    private long issuedAt;
    private long expiresAt;
    private boolean decoded;

    public GizmoJWTToken(String value) {
        this._tokenValue = value;
        decode();
    }

    /**
     * @return null for a null or empty value, else the token holding it.
     */
    public static @Nullable GizmoJWTToken valueOf(@Nullable String value) {
        return TextUtils.isEmpty(value) ? null : new GizmoJWTToken(value);
    }

    public static @Nullable GizmoJWTToken clone(@Nullable GizmoJWTToken token) {
        return token == null ? null : new GizmoJWTToken(token.getValue());
    }

    public static String toString(@Nullable GizmoJWTToken token) {
        return token == null ? "null" : token.toString();
    }

    private void decode() {
        decoded = false;
        if (TextUtils.isEmpty(_tokenValue)) return;
        String[] parts = _tokenValue.split("\\.");
        if (parts.length < 2) return;
        try {
            byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject payload = new JSONObject(new String(bytes, "UTF-8"));
            issuedAt = payload.optLong("iat", 0L);
            expiresAt = payload.optLong("exp", 0L);
            decoded = true;
        } catch (Exception e) {
            decoded = false;
        }
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    @Override
    public boolean isValid() {
        if (!decoded) return false;
        long now = System.currentTimeMillis() / 1000L;
        // not valid yet: issued in the future of this device clock
        if (issuedAt > 0 && now + leeway < issuedAt) return false;
        // expired, or expiring within the leeway
        return now + leeway < expiresAt;
    }

    @Override
    public String getValue() {
        return _tokenValue;
    }

    @Override
    public String toString() {
        String value = _tokenValue == null ? "null" : _tokenValue.length() > 12 ? "…" + _tokenValue.substring(_tokenValue.length() - 12) : _tokenValue;
        return value + " [iat=" + issuedAt + ", exp=" + expiresAt + (isValid() ? ", valid]" : ", not valid]");
    }
}
