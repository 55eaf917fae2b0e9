/*
 * Value object pairing a list of events with an optional byte array of extras. Equality and
 * hashing compare the list with equals and the array by content, so two requests built from
 * separate arrays with the same bytes are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest {
    public final byte[] extras;
    public final ArrayList events;

    public BackendRequest(ArrayList arrayList, byte[] bArr) {
        this.events = arrayList;
        this.extras = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) obj;
            if (this.events.equals(backendRequest.events)) {
                byte[] bArr = this.extras;
                boolean z = backendRequest instanceof BackendRequest;
                byte[] bArr2 = backendRequest.extras;
                if (Arrays.equals(bArr, z ? backendRequest.extras : bArr2)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with 0xf4243, multiplies by 1000003, then XORs in the content hash of
        // extras; Arrays.hashCode gives 0 for null extras.
        return ((this.events.hashCode() ^ 0xf4243) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the extras byte by byte instead of the array's identity string.
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }

    public BackendRequest() {
        throw null;
    }
}
