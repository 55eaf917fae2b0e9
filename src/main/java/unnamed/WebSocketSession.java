/*
 * Declares the operations of one WebSocket session. These cover adding message handlers; reading
 * its id, request URI, path parameters, negotiated extensions and user properties; sending through
 * a basic remote endpoint; and closing, with or without a status.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

// APIs for working with WebSocket sessions
public interface WebSocketSession extends Closeable {

    public void addMessageHandler(MessageHandler aMessageHandler)
            throws IllegalStateException;

    public String getId();


    void close(CloseStatus closeStatus) throws IOException;

    // Is the session still open
    public boolean isOpen();

    List<Extension> getNegotiatedExtensions();


    Map<String, String> getPathParameters();

    Map<String, Object> getUserProperties();

    URI getRequestURI();

    public RemoteEndpoint.Basic getBasicRemote();
}
