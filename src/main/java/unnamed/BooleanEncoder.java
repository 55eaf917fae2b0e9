/*
 * Writes a value to a JSON writer as a boolean. Both arguments are cast, so a value that is not a
 * Boolean, or a writer of the wrong type, throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class BooleanEncoder implements ResultCallback4 {
    @Override
    public final void write(Object value, Object writer) throws IOException {
        JsonWriterApi jsonWriter = (JsonWriterApi) writer;
        Boolean bool = (Boolean) value;
        jsonWriter.writeBoolean(bool);
    }
}
