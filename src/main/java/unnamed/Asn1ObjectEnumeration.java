/*
 * Enumerates the objects read one after another from a byte array. It keeps one element read
 * ahead, and a null from the reader marks the end. Read failures are rethrown as an unchecked
 * Bouncy Castle parsing exception, so callers need no IOException handling.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class Asn1ObjectEnumeration implements Enumeration {
    public f1 next;
    public final y0 reader;

    public Asn1ObjectEnumeration(byte[] data) {
        y0 inputStream = new y0(new ByteArrayInputStream(data), data.length, true);
        this.reader = inputStream;
        // The first element is read here, so a malformed first object fails in the constructor.
        this.next = readNext();
    }

    public final f1 readNext() {
        try {
            return this.reader.t();
        } catch (IOException e) {
            throw new ASN1ParsingException("malformed DER construction: " + e, e);
        }
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        return this.next != null;
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        f1 current = this.next;
        // Because of the read-ahead, a failure on the following object is thrown by the call that
        // would return the current one.
        this.next = readNext();
        return current;
    }
}
