/*
 * Writes a String value as a name on a JsonWriterApi writer; either cast throws if the argument
 * types differ.
 */
package unnamed;

import java.io.IOException;

public final class StringWriteAdapter implements ResultCallback4 {
    @Override
    public final void write(Object value, Object writer) throws IOException {
        String str = (String) value;
        ((JsonWriterApi) writer).writeName(str);
    }
}
