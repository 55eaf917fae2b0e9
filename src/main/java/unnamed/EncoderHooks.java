/*
 * Lifecycle hooks for websocket message encoders: init receives a configuration and destroy ends
 * use, both no-ops by default. The nested interfaces add text encoding, binary encoding into a
 * ByteBuffer, closing and flushing.
 */
package unnamed;

import jakarta.websocket.EncodeException;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface EncoderHooks {
    default void init(EncoderConfig config) { }

    default void destroy() { }

    interface TextEncoder<T> extends EncoderHooks {
        String encode(T message) throws EncodeException;
    }

    interface BinaryEncoder<T> extends EncoderHooks {
        ByteBuffer encode(T message) throws EncodeException;
    }

    interface Closer<T> extends EncoderHooks {
        void close() throws EncodeException, IOException;
    }

    interface Flushable<T> extends EncoderHooks {
        void flush() throws EncodeException, IOException;
    }
}
