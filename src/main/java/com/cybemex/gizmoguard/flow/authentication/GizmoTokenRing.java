/*
 * Keeps three tokens in memory under the object's lock and mirrors every change to the main
 * SharedPreferences. fromPrefs builds a ring from what was stored earlier. Each setter replaces
 * the fields and the stored keys in one editor, removing a key when its token is null. A token set
 * to null therefore also reads back as null after the next start.
 */
package com.cybemex.gizmoguard.flow.authentication;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import unnamed.AppPreferences;

/**
 * The session's tokens: the GPAPS refresh and access tokens and the GPALS access token. Each
 * setAndPush_ method sets the tokens in memory and pushes them to the preferences, from which
 * fromPrefs() reads them back at the next start.
 */
public class GizmoTokenRing {

    /**
     * Keys in the main preferences; the GPALS token's expiry is stored under its own key beside
     * its value.
     */
    static final String KEY_GPAPS_REFRESH = "gpaps_refresh_token";
    static final String KEY_GPAPS_ACCESS = "gpaps_access_token";
    static final String KEY_GPALS_ACCESS = "gpals_access_token";
    static final String KEY_GPALS_EXPIRATION = "gpals_access_token_expiration";

    private GizmoJWTToken refreshTokenGPAPS;
    private GizmoJWTToken accessTokenGPAPS;
    private GizmoSimpleToken accessTokenGPALS;

    public static GizmoTokenRing fromPrefs() {
        SharedPreferences prefs = AppPreferences.getMainPrefs();
        GizmoTokenRing ring = new GizmoTokenRing();
        // valueOf turns a missing or empty string into null, so an absent key leaves the field
        // null.
        ring.refreshTokenGPAPS = GizmoJWTToken.valueOf(prefs.getString(KEY_GPAPS_REFRESH, null));
        ring.accessTokenGPAPS = GizmoJWTToken.valueOf(prefs.getString(KEY_GPAPS_ACCESS, null));
        String gpals = prefs.getString(KEY_GPALS_ACCESS, null);
        // Only the stored value decides whether a GPALS token is built. A missing expiry reads as
        // 0, which makes that token's isValid false.
        ring.accessTokenGPALS = gpals == null ? null : new GizmoSimpleToken(gpals, prefs.getLong(KEY_GPALS_EXPIRATION, 0L));
        return ring;
    }

    /**
     * Synchronized like the setters, so a reader never sees a field while another thread is
     * replacing it.
     */
    public synchronized @Nullable GizmoJWTToken get_refreshTokenGPAPS() {
        return refreshTokenGPAPS;
    }

    public synchronized @Nullable GizmoJWTToken get_accessTokenGPAPS() {
        return accessTokenGPAPS;
    }

    public synchronized @Nullable GizmoSimpleToken get_accessTokenGPALS() {
        return accessTokenGPALS;
    }

    /**
     * @return whether a refresh token is held, from which the access tokens can be renewed.
     */
    public synchronized boolean hasAccessCredentials() {
        return refreshTokenGPAPS != null;
    }

    /**
     * @return whether any token is held.
     */
    public synchronized boolean hasPayload() {
        return refreshTokenGPAPS != null || accessTokenGPAPS != null || accessTokenGPALS != null;
    }

    /**
     * Only the access token changes; the stored refresh token is left as it is.
     */
    public synchronized void setAndPush_AccessToken(@Nullable GizmoJWTToken accessToken) {
        this.accessTokenGPAPS = accessToken;
        SharedPreferences.Editor editor = AppPreferences.getMainPrefs().edit();
        put(editor, KEY_GPAPS_ACCESS, accessToken);
        // apply() writes to disk asynchronously, but the field is already set, so readers in this
        // process see the new token at once.
        editor.apply();
    }

    /**
     * Both tokens go through one editor, so they are stored together in a single apply.
     */
    public synchronized void setAndPush_RefreshAndAccessTokens(@Nullable GizmoJWTToken refreshToken, @Nullable GizmoJWTToken accessToken) {
        this.refreshTokenGPAPS = refreshToken;
        this.accessTokenGPAPS = accessToken;
        SharedPreferences.Editor editor = AppPreferences.getMainPrefs().edit();
        put(editor, KEY_GPAPS_REFRESH, refreshToken);
        put(editor, KEY_GPAPS_ACCESS, accessToken);
        editor.apply();
    }

    /**
     * A null token removes both its value and its expiry key, so fromPrefs finds no GPALS token
     * afterwards.
     */
    public synchronized void setAndPush_GPALSToken(@Nullable GizmoSimpleToken token) {
        this.accessTokenGPALS = token;
        SharedPreferences.Editor editor = AppPreferences.getMainPrefs().edit();
        if (token == null) {
            editor.remove(KEY_GPALS_ACCESS).remove(KEY_GPALS_EXPIRATION);
        } else {
            editor.putString(KEY_GPALS_ACCESS, token.getValue()).putLong(KEY_GPALS_EXPIRATION, token.expirationDate);
        }
        editor.apply();
    }

    /**
     * Null removes the key instead of storing an empty value, which keeps valueOf's null result on
     * the next read.
     */
    private static void put(SharedPreferences.Editor editor, String key, @Nullable GizmoJWTToken token) {
        if (token == null) {
            editor.remove(key);
        } else {
            editor.putString(key, token.getValue());
        }
    }
}
