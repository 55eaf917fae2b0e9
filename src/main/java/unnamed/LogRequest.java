/*
 * Immutable value object for one log upload request: wall-clock and uptime timestamps, client
 * info, a log source as an Integer and a name, the event list and a QoS tier. The constructor sets
 * each field once, and the BaseLogRequest getters expose them. equals, hashCode and toString
 * follow the value-class pattern, covering every field and treating null as a value of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class LogRequest extends BaseLogRequest {
    public final Integer logSource;
    public final ClientInfo clientInfo;
    public final String logSourceName;
    /**
     * The constructor stores this list reference as passed, and getLogEvents returns that same
     * reference; nothing here copies it.
     */
    public final ArrayList logEvents;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    @Nullable
    public final ClientInfo2 getClientInfo() {
        return this.clientInfo;
    }

    @Override
    @Nullable
    public final List<LogEvent> getLogEvents() {
        return this.logEvents;
    }

    @Override
    @Nullable
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override
    @Nullable
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    @Nullable
    public final QosTier getQosTier() {
        return this.qosTier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the BaseLogRequest getters. So, seen from this side, any
        // implementation with the same values counts as equal, not only another LogRequest.
        if (obj instanceof BaseLogRequest) {
            BaseLogRequest other = (BaseLogRequest) obj;
            // The primitive timestamps are compared first, and a mismatch there ends the check
            // without touching the object fields.
            if (this.requestTimeMs == other.getRequestTimeMs() && this.requestUptimeMs == other.getRequestUptimeMs()) {
                ClientInfo clientInfo = this.clientInfo;
                // Each nullable field follows the same rule: null matches only null; otherwise the
                // field's own equals decides. The four fields below repeat this pattern.
                if (clientInfo == null) {
                    if (other.getClientInfo() != null) {
                        return false;
                    }
                } else if (!clientInfo.equals(other.getClientInfo())) {
                    return false;
                }
                Integer num = this.logSource;
                if (num == null) {
                    if (other.getLogSource() != null) {
                        return false;
                    }
                } else if (!num.equals(other.getLogSource())) {
                    return false;
                }
                String str = this.logSourceName;
                if (str == null) {
                    if (other.getLogSourceName() != null) {
                        return false;
                    }
                } else if (!str.equals(other.getLogSourceName())) {
                    return false;
                }
                ArrayList arrayList = this.logEvents;
                if (arrayList == null) {
                    if (other.getLogEvents() != null) {
                        return false;
                    }
                } else if (!arrayList.equals(other.getLogEvents())) {
                    return false;
                }
                QosTier tier = this.qosTier;
                if (tier == null) {
                    if (other.getQosTier() != null) {
                        return false;
                    }
                } else if (!tier.equals(other.getQosTier())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        int i = 0;
        // Hashing starts from 1000003; each field is XORed in and then multiplied by 1000003, with
        // int overflow wrapping, and a null field contributes 0. Each long is folded as j ^ (j >>>
        // 32). For example, requestTimeMs 0x100000002 folds to 0x100000003, which the int cast
        // truncates to 3.
        int hashCode = (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (this.clientInfo == null ? 0 : this.clientInfo.hashCode())) * 1000003;
        Integer num = this.logSource;
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode3 = (hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        ArrayList arrayList = this.logEvents;
        int hashCode4 = (hashCode3 ^ (arrayList == null ? 0 : arrayList.hashCode())) * 1000003;
        QosTier tier = this.qosTier;
        if (tier != null) {
            i = tier.hashCode();
        }
        // The last field is XORed in without a trailing multiply.
        return hashCode4 ^ i;
    }

    @Override
    public final String toString() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        ClientInfo clientInfo = this.clientInfo;
        Integer num = this.logSource;
        String str = this.logSourceName;
        ArrayList arrayList = this.logEvents;
        QosTier tier = this.qosTier;
        StringBuilder sb = new StringBuilder();
        // A request with times 5 and 7 and no other values prints as LogRequest{requestTimeMs=5,
        // requestUptimeMs=7, clientInfo=null, logSource=null, logSourceName=null, logEvents=null,
        // qosTier=null}, because StringBuilder appends null as the text null.
        sb.append("LogRequest{requestTimeMs=");
        sb.append(j);
        sb.append(", requestUptimeMs=");
        sb.append(j2);
        sb.append(", clientInfo=");
        sb.append(clientInfo);
        sb.append(", logSource=");
        sb.append(num);
        sb.append(", logSourceName=");
        sb.append(str);
        sb.append(", logEvents=");
        sb.append(arrayList);
        sb.append(", qosTier=");
        sb.append(tier);
        sb.append("}");
        return sb.toString();
    }

    public LogRequest() {
        throw null;
    }
}
