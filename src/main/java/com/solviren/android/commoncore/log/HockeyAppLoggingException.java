package com.solviren.android.commoncore.log;

/**
 * Simple exception to encompass all HockeyApp logic exceptions
 */
public class HockeyAppLoggingException extends Exception {
    /**
     * Carries only a message; no cause is attached.
     */
    public HockeyAppLoggingException(String msg) {
        super(msg);
    }
}
