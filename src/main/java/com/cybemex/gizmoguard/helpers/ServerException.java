package com.cybemex.gizmoguard.helpers;

public class ServerException extends Exception {

    public ServerException(int errorCode, String errorBody) {
        // getMessage returns the raw error body passed in.
        super(errorBody);
    }
}
