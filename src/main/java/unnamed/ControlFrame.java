/*
 * Writes a tagged frame's content to a DER encoder, choosing the tag-class value from whether the
 * frame is constructed.
 */
package unnamed;

import java.io.IOException;

public final class ControlFrame extends BaseFrame {
    public ControlFrame(int i, byte[] bArr, boolean z) {
        super(i, bArr, z);
    }

    @Override // unnamed.BaseFrame
    public final void writeTo(DerEncoder derEncoder, boolean explicit) throws IOException {
        // The constructed case passes 96 and the primitive case passes 64, so the two results
        // differ only by 32.
        int classfication = this.constructed ? 96 : 64;
        derEncoder.writeTaggedPrimitive(classfication, this.content, this.tagNumber, explicit);
    }
}
