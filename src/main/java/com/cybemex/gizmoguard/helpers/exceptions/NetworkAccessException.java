package com.cybemex.gizmoguard.helpers.exceptions;

/**
 * A token could not be renewed because the network could not be reached. The tokens are kept, so
 * a later call can try again.
 */
public class NetworkAccessException extends Exception {

    public NetworkAccessException(String message) {
        super(message);
    }

    public NetworkAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
