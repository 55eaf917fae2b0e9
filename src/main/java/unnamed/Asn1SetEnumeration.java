/*
 * Enumerates the elements array of an Asn1ElementSet in index order, one element per nextElement
 * call, and throws NoSuchElementException once the array is used up.
 */
package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class Asn1SetEnumeration implements Enumeration {
    public final Asn1ElementSet set;
    public int index;

    public Asn1SetEnumeration(Asn1ElementSet set) {
        this.set = set;
        this.index = 0;
    }

    @Override
    public final boolean hasMoreElements() {
        return index < set.elements.length;
    }

    @Override
    public final Object nextElement() {
        if (index >= set.elements.length) {
            throw new NoSuchElementException("ASN1Set Enumeration");
        }
        Asn1Element element = set.elements[index];
        // index advances only after a successful read, so a call that throws leaves it unchanged.
        index++;
        return element;
    }
}
