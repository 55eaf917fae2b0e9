/*
 * Writes a ClientInfo2 into a JsonValueWriter2 as two fields, clientType then androidClientInfo.
 * It uses FieldDescriptors created once by FieldDescriptor.of with no extra config, shared by the
 * single INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements MapEntryEncoderBase {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");
    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

    @Override // unnamed.MapEntryEncoderBase
    public final void encode(Object value, Object context) throws IOException {
        ClientInfo2 clientInfo2 = (ClientInfo2) value;
        JsonValueWriter2 jsonValueWriter2 = (JsonValueWriter2) context;
        jsonValueWriter2.add(clientTypeKey, clientInfo2.getClientType());
        jsonValueWriter2.add(androidClientInfoKey, clientInfo2.getAndroidClientInfo());
    }
}
