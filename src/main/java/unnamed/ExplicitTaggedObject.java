/*
 * ASN.1 tagged object written in indefinite-length form. encode writes the tag, then the length
 * byte 128, then the body: the inner object's complete encoding when explicit, or the inner
 * object's elements directly under the tag when implicit. It closes with two zero bytes.
 * encodedLength and isConstructed report the size and constructed flag that go with each mode.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Exception;

public final class ExplicitTaggedObject extends TaggedObject {
    @Override
    public final void encode(DerEncoder derEncoder, boolean z) throws IOException {
        derEncoder.writeTag(z, 160, this.tagNo);
        // indefinite-length form, closed by the two zero bytes below
        derEncoder.writeByte(128);
        if (!this.explicit) {
            EncodableObject encodable = this.obj;
            // Implicit tagging needs the inner value as a sequence of elements. Containers are
            // enumerated directly or through a new ChunkedContainer, and element collections and
            // composites are enumerated too; any other type yields null and throws below.
            Enumeration objects = encodable instanceof ContainerObject ? encodable instanceof ChunkedContainer ? ((ChunkedContainer) encodable).elements() : new ChunkedContainer(((ContainerObject) encodable).contents, null).elements() : encodable instanceof ElementCollection ? ((ElementCollection) encodable).elements() : encodable instanceof CompositeObject ? new CompositeEnumeration((CompositeObject) encodable) : null;
            if (objects != null) {
                derEncoder.writeElements(objects);
            } else {
                throw new ASN1Exception("not implemented: ".concat(encodable.getClass().getName()));
            }
        } else {
            derEncoder.writeEncoded(this.obj.toPrimitive(), true);
        }
        derEncoder.writeByte(0);
        derEncoder.writeByte(0);
    }

    @Override
    public final int encodedLength() throws IOException {
        // Explicit mode adds the tag and a length field around the inner encoding. Implicit mode
        // counts the tag plus the inner encoding less one byte.
        int encodedLength = this.obj.toPrimitive().encodedLength();
        if (this.explicit) {
            return ProtoSizes.tagSize(this.tagNo) + ProtoSizes.lengthFieldSize(encodedLength) + encodedLength;
        }
        return ProtoSizes.tagSize(this.tagNo) + (encodedLength - 1);
    }

    @Override
    public final boolean isConstructed() {
        // Explicit tagging always wraps the inner value, so it is constructed; implicit tagging
        // takes on the inner object's flag.
        if (!this.explicit) {
            return this.obj.toPrimitive().isConstructed();
        }
        return true;
    }

    public ExplicitTaggedObject(boolean z, int i, EncodableObject encodableObject) {
        super(z, i, encodableObject);
    }
}
