/*
 * Encodes a NetworkConnectionInfo as two named fields, networkType and mobileSubtype, through a
 * JsonValueWriter2. One shared, stateless instance is used for this.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements MapEntryEncoderBase {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        NetworkConnectionInfo networkInfo = (NetworkConnectionInfo) obj;
        JsonValueWriter2 writer2 = (JsonValueWriter2) context;
        // The field order is fixed: networkType is written first, then mobileSubtype.
        writer2.add(NETWORK_TYPE, networkInfo.getNetworkType());
        writer2.add(MOBILE_SUBTYPE, networkInfo.getMobileSubtype());
    }
}
