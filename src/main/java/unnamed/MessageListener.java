/*
 * Callback that receives one string key for each message.
 */
package unnamed;

public interface MessageListener {
    void onMessage(String actionKey);
}
