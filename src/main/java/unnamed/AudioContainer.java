/*
 * Loads an audio file wholly into memory as an AAC media container with its duration, and renders
 * a short summary for logs.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import okhttp3.MediaType;

public final class AudioContainer extends MediaBase {
    public ByteBuffer data;
    public long durationMs;

    public static AudioContainer fromFile(String filePath) {

        var container = new AudioContainer();
        var audioFile = new File(filePath);

        // A missing file yields a container with no data and no media type, which toString reports
        // as invalid.
        if (!audioFile.exists()) {
            Logger2.warn("Audio file not found! ::> " + filePath);
            return container;
        }

        // The buffer is sized to the file length up front and readFully fills it completely; a
        // read error is only logged, and the container is still populated afterwards.
        var data = new byte[(int) audioFile.length()];
        try {
            var reader = new FileInputStream(audioFile);
            var dis = new DataInputStream(reader);
            dis.readFully(data);
            dis.close();
        } catch (IOException exception) {
            Logger2.error(exception, "Caught:");
        }

        container.data = ByteBuffer.wrap(data);
        container.mediaType = MediaType.parse("audio/aac");
        container.durationMs = MediaBase.readDuration(audioFile);
        return container;
    }

    @NonNull
    public final String toString() {
        if (this.mediaType == null) {
            return "Invalid AudioContainer";
        } else {
            // Example: a 1024-byte AAC clip lasting 3000 ms prints "audio/aac [1024bytes] 3000ms".
            return this.mediaType + " [" + (this.data == null ? 0 : this.data.array().length) + "bytes] " + this.durationMs + "ms";
        }
    }
}
