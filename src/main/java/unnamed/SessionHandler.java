/*
 * Contract for getting the session bundle, sending typed requests and disconnecting.
 */
package unnamed;

public interface SessionHandler {
    RequestBundle2 getSession();

    void sendRequest(long requestId, Request.Type type, String logMessage);

    void disconnect();
}
