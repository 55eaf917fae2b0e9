/*
 * Signals a failed authentication; the no-argument form uses a fixed invalid-token message.
 */
package com.cybemex.gizmoguard.helpers.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException() {
        super("Invalid Token");
    }

    public AuthenticationException(String message) {
      super(message);
    }
}
