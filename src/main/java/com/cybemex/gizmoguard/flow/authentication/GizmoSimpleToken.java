/*
 * Holds an opaque token string with a server-given expiry in epoch seconds. Validity is computed
 * afresh on each call against the device clock, using the leeway inherited from GizmoToken. The
 * static clone and toString helpers accept null.
 */
package com.cybemex.gizmoguard.flow.authentication;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.norveno.shared.session.GizmoToken;

/**
 * The GPALS user token: an opaque value with the expiration date the server gives with it.
 */
public class GizmoSimpleToken extends GizmoToken {

    // seconds since epoch
    public final long expirationDate;

    public GizmoSimpleToken(String value, long expirationDate) {
        this._tokenValue = value;
        this.expirationDate = expirationDate;
    }

    public static @Nullable GizmoSimpleToken clone(@Nullable GizmoSimpleToken token) {
        return token == null ? null : new GizmoSimpleToken(token.getValue(), token.expirationDate);
    }

    public static String toString(@Nullable GizmoSimpleToken token) {
        return token == null ? "null" : token.toString();
    }

    @Override
    public boolean isValid() {
        // Valid only for a non-empty value when now plus leeway is still before the expiry. With a
        // leeway of 60 and an expiry of 1000, the token counts as invalid from second 940 on. An
        // expiry of 0 is never valid.
        return !TextUtils.isEmpty(_tokenValue) && System.currentTimeMillis() / 1000L + leeway < expirationDate;
    }

    @Override
    public String getValue() {
        return _tokenValue;
    }

    @Override
    public String toString() {
        return _tokenValue + " [exp=" + expirationDate + (isValid() ? ", valid]" : ", not valid]");
    }
}
