/*
 * Immutable holder for a client type and Android client details, both nullable, with value-based
 * equality and hashing that match any ClientInfoBase exposing the same two values.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ClientInfo extends ClientInfoBase {
    public final ClientInfoBase.ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(ClientInfoBase.ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    @Nullable
    public final AndroidClientInfoBase getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    @Nullable
    public final ClientInfoBase.ClientType getClientType() {
        return this.clientType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so an instance of another ClientInfoBase subclass with
        // equal values counts as equal.
        if (o instanceof ClientInfoBase) {
            ClientInfoBase that = (ClientInfoBase) o;
            // A null field is equal only to null; otherwise the field's equals() decides.
            if (this.clientType == null ? that.getClientType() == null : this.clientType.equals(that.getClientType())) {
                if (this.androidClientInfo == null ? that.getAndroidClientInfo() == null : this.androidClientInfo.equals(that.getAndroidClientInfo())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies, then XORs, for each field, letting the int overflow; with both fields null
        // the result is 1000003 * 1000003 wrapped to -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.clientType == null ? 0 : this.clientType.hashCode();
        h$ *= 1000003;
        h$ ^= this.androidClientInfo == null ? 0 : this.androidClientInfo.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "ClientInfo{"
                + "clientType=" + this.clientType
                + ", androidClientInfo=" + this.androidClientInfo
                + "}";
    }
}
