/*
 * Base listener for WebSocket sessions. Subclasses must implement onOpen, while onError and
 * onClose default to doing nothing.
 */
package unnamed;

public abstract class WebSocketListener2 {
    
    public abstract void onOpen(WebSocketSession session, HandshakeResponse response);
    
    public void onError(WebSocketSession session, Throwable error) {
    }
    
    public void onClose(WebSocketSession session, CloseReason reason) {
    }
    
}
