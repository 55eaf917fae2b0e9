package com.cybemex.gizmoguard.helpers.exceptions;

/**
 * The server refuses to renew the tokens of an account that has to move to the new service.
 * LandingActivity then opens ForceMigrationActivity.
 */
public class ForceMigrationException extends Exception {

    public ForceMigrationException(String message) {
        super(message);
    }
}
