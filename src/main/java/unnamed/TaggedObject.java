/*
 * Base for ASN.1 tagged values, holding a tag number, an explicit flag and the wrapped element.
 * Equality and hashing both use the tag number, the flag and the wrapped element's primitive form,
 * so equal objects hash alike. toCanonical and toDLObject rebuild the same three values as
 * WrappedFieldEntry and DlTaggedObject.
 */
package unnamed;

public abstract class TaggedObject extends Asn1Object implements OutputProvider
{
    public final int tagNo;
    public final boolean explicit;
    public final EncodableElement obj;
    
    public TaggedObject(final boolean explicit, final int tagNo, final EncodableElement obj) {
        if (obj == null) {
            throw new NullPointerException("'obj' cannot be null");
        }
        this.tagNo = tagNo;
        // A wrapped ExplicitMarker forces explicit tagging even when the caller passes false.
        this.explicit = (explicit || obj instanceof ExplicitMarker);
        this.obj = obj;
    }
    
    @Override
    public final Asn1Object newOutput() {
        return this;
    }
    
    @Override
    public final boolean asn1Equals(final Asn1Object other) {
        if (!(other instanceof TaggedObject)) {
            return false;
        }
        final TaggedObject taggedObject = (TaggedObject)other;
        if (this.tagNo == taggedObject.tagNo && this.explicit == taggedObject.explicit) {
            final Asn1Object primitive = this.obj.toPrimitive();
            final Asn1Object primitive2 = taggedObject.obj.toPrimitive();
            // Identical primitives skip the deeper asn1Equals comparison.
            if (primitive != primitive2 && !primitive.asn1Equals(primitive2)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int n;
        if (this.explicit) {
            // Example: an explicit object with tag 3 gives 15 ^ 3 = 12, and an implicit one gives
            // 240 ^ 3 = 243, before the inner hash is XORed in.
            n = 15;
        }
        else {
            n = 240;
        }
        return (n ^ this.tagNo) ^ this.obj.toPrimitive().hashCode();
    }
    
    @Override
    public Asn1Object toCanonical() {
        return new WrappedFieldEntry(this.explicit, this.tagNo, this.obj);
    }
    
    @Override
    public Asn1Object toDLObject() {
        return new DlTaggedObject(this.explicit, this.tagNo, this.obj);
    }
    
    @Override
    public final String toString() {
        // Example: tag 3 prints as "[3]" directly followed by the wrapped element's text.
        return "[" + this.tagNo + "]" + this.obj;
    }
}
