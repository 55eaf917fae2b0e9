/*
 * Encoder for GroupMessage that builds three helper codecs on the same WireContext and output
 * stream as itself, so everything they write lands in one shared byte buffer in call order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class GroupMessageAdapter extends AbstractCborEncoder<GroupMessage> {

    public final MemberCodec memberCodec;
    public final ProtoWriter contactCodec;
    public final ResultWriter keyCodec;

    public GroupMessageAdapter(WireContext wireContext, ByteArrayOutputStream byteArrayOutputStream) {
        super(wireContext, byteArrayOutputStream);
        this.memberCodec = new MemberCodec(wireContext, byteArrayOutputStream);
        this.contactCodec = new ProtoWriter(wireContext, byteArrayOutputStream);
        this.keyCodec = new ResultWriter(wireContext, byteArrayOutputStream);
    }
}
