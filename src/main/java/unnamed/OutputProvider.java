package unnamed;

import java.io.IOException;

/**
 * Contract with a single method that produces a new Asn1Object and may throw IOException.
 */
public interface OutputProvider {
    Asn1Object newOutput() throws IOException;
}
