/*
 * Value type for a parsed server reply that holds one wait time in milliseconds. parse reads a
 * JSON object, returns on the first nextRequestWaitMillis field and skips the others. equals,
 * hashCode and toString use only that one value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @NonNull
    public static LogResponse parse(@NonNull BufferedReader input) throws IOException {
        JsonReader jsonReader = new JsonReader(input);
        try {
            jsonReader.beginObject();
            // Fields before the wanted one are skipped with skipValue. Anything after it is never
            // read, because the method returns at once.
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive as a JSON string or a number, so "5000" and 5000 both
                    // give 5000. A string that is not numeric throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the field, including when the object is empty.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader that was passed in, whether
            // the method succeeds or not.
            jsonReader.close();
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof LogResponse)) {
                return false;
            }
            if (this.nextRequestWaitMillis != ((LogResponse) obj).nextRequestWaitMillis) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves, then XORs the
        // constant, so equal values give equal hashes.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override 
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return MultiHelper.appendLongAndString(this.nextRequestWaitMillis, "}", builder);
    }
}
