/*
 * Contract for attaching a DrawableTranscoder, querying active and pending state, and releasing.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ChannelCallbacks {
    void attach(@NonNull DrawableTranscoder translator);

    boolean isActive();

    boolean hasPending();

    void release();
}
