package unnamed;

import java.util.Set;

/**
 * Container-wide defaults for WebSocket sessions: the idle timeout, inbound text and binary buffer
 * sizes, and async send timeout, plus the installed extensions. Only the async send timeout setter
 * states its unit, milliseconds.
 */
public interface WebSocketContainerConfig {
    /**
     * Get the default maximum session idle timeout.
     *
     * @return the default timeout
     */
    long getDefaultMaxSessionIdleTimeout();

    /**
     * Sets the default maximum session idle timeout.
     *
     * @param timeout the timeout
     */
    void setDefaultMaxSessionIdleTimeout(long timeout);

    /**
     * Get the default size for inbound binary message buffers.
     *
     * @return the default maximum buffer size
     */
    int getDefaultMaxBinaryMessageBufferSize();

    /**
     * Set the default size for inbound binary message buffers.
     *
     * @param max The new maximum size
     */
    void setDefaultMaxBinaryMessageBufferSize(int max);

    /**
     * Get the default size for inbound text message buffers.
     *
     * @return the default maximum buffer size
     */
    int getDefaultMaxTextMessageBufferSize();

    /**
     * Set the default size for inbound text message buffers.
     *
     * @param max The new maximum size
     */
    void setDefaultMaxTextMessageBufferSize(int max);

    /**
     * Obtain the WebSocket extensions installed in the container.
     *
     * @return The set of currently installed extensions
     */
    Set<WebSocketExtension> getInstalledExtensions();

    /**
     * Set the default time allowed to process an asynchronous send operation.
     *
     * @param timeoutmillis the timeout time in milliseconds
     */
    void setAsyncSendTimeout(long timeoutmillis);

    /**
     * Determine the default time allowed to process an asynchronous send operation.
     *
     * @return the timeout time
     */
    long getDefaultAsyncSendTimeout();
}
