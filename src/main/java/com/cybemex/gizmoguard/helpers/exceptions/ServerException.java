/*
 * Signals a server error; the two-argument form uses only the error body as its message.
 */
package com.cybemex.gizmoguard.helpers.exceptions;

public class ServerException extends Exception {

    public ServerException(int errorCode, String errorBody) {
        super(errorBody);
    }

    public ServerException(String message) {
        super(message);
    }
}
