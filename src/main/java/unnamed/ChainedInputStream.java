/*
 * Presents a sequence of octet-string parts, pulled one by one from an AsnStreamParser, as a
 * single InputStream. Both read methods open the first part lazily. They then drain the current
 * part's stream and ask nextPart for the following part whenever it runs dry, ending when the
 * parser yields null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads the contents of consecutive octet string parts as one continuous stream. */
public final class ChainedInputStream
    extends InputStream {
    public final AsnStreamParser parser;
    public InputStream  currentStream;
    /**
     * Stays true until the first part is opened. After that, a null currentStream means the chain
     * has ended, so later reads return -1 without asking the parser again. With no parts at all,
     * every read asks the parser again.
     */
    public boolean      first = true;

    public ChainedInputStream(AsnStreamParser parser) {
        this.parser = parser;
    }

    public final OctetStringParser nextPart() throws IOException {
        ASN1Encodable obj = this.parser.readObject();
        if (obj == null) {
            return null;
        }
        if (obj instanceof OctetStringParser) {
            return (OctetStringParser) obj;
        }
        // Anything other than an octet-string part inside the chain is an error rather than being
        // skipped.
        throw new IOException("unknown object encountered: " + obj.getClass());
    }

    public int read() throws IOException {
        if (currentStream == null) {
            if (!first) {
                return -1;
            }
            OctetStringParser part = nextPart();
            if (part == null) {
                return -1;
            }
            first = false;
            currentStream = part.getOctetStream();
        }
        for (;;) {
            int b = currentStream.read();
            if (b >= 0) {
                return b;
            }
            OctetStringParser part = nextPart();
            if (part == null) {
                currentStream = null;
                return -1;
            }
            currentStream = part.getOctetStream();
        }
    }

    public int read(byte[] buf, int off, int len)
        throws IOException {
        if (currentStream == null) {
            if (!first) {
                return -1;
            }
            OctetStringParser part = nextPart();
            if (part == null) {
                return -1;
            }
            first = false;
            currentStream = part.getOctetStream();
        }
        int totalRead = 0;
        for (;;) {
            // Parts are joined within one call. With parts of 3 and 5 bytes and len 4, three bytes
            // come from the first part, its -1 switches to the second, and one more byte completes
            // the 4 returned.
            int numRead = currentStream.read(buf, off + totalRead, len - totalRead);
            if (numRead >= 0) {
                totalRead += numRead;
                if (totalRead == len) {
                    return totalRead;
                }
            } else {
                OctetStringParser part = nextPart();
                if (part == null) {
                    currentStream = null;
                    // At the end, the bytes already copied are returned; -1 is returned only when
                    // this call copied none.
                    return totalRead < 1 ? -1 : totalRead;
                }
                currentStream = part.getOctetStream();
            }
        }
    }
}
