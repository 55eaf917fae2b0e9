package com.solviren.android.commoncore.marshalling;

/**
 * Used for any kind of failure during parsing, eg. on data validation or illegal format.
 */
public class UnmarshallingException extends Exception {

    public UnmarshallingException() {
        super();
    }

    /**
     * Keeps the underlying parse failure as the cause so its stack trace is not lost.
     */
    public UnmarshallingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UnmarshallingException(String msg) {
        super(msg);
    }

}
