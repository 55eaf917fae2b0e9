/*
 * Opens a stream by reading all elements from source into a new EncodedSequence on each call.
 * source must be set first, and the unchecked variant rethrows an IOException as
 * IllegalStateException keeping only its message.
 */
package unnamed;

import java.io.IOException;

public final class ChannelDataSource implements StreamObjectSource {
    public ElementReader source;

    @Override
    public final EncodedObject openStream() throws IOException {
        return new EncodedSequence(source.readElements());
    }

    @Override
    public final EncodedObject openStreamUnchecked() {
        try {
            return openStream();
        } catch (IOException ex) {
            // couldn't open the stream!!
            throw new IllegalStateException(ex.getMessage());
        }
    }
}
