/*
 * Abstract backend response that reports a Status2 value and a wait time in milliseconds, which
 * subclasses supply.
 */
package unnamed;

public abstract class BackendResponse2 {

    public enum Status2 {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR,
        INVALID_PAYLOAD
    }
    public abstract long getNextRequestWaitMillis();

    public abstract Status2 getStatus();
}
