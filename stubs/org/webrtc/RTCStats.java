/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

import java.util.Map;

public class RTCStats {
    private final long timestampUs;
    private final String type;
    private final String id;
    private final Map<String, Object> members;

    RTCStats(long timestampUs, String type, String id, Map<String, Object> members) {
        this.timestampUs = timestampUs;
        this.type = type;
        this.id = id;
        this.members = members;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getMembers() {
        return members;
    }

    /** As the engine writes it: { timestampUs: 1, type: inbound-rtp, id: X, member: value, ... } */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{ timestampUs: ").append(timestampUs)
                .append(", type: ").append(type).append(", id: ").append(id);
        for (Map.Entry<String, Object> e : members.entrySet()) {
            b.append(", ").append(e.getKey()).append(": ");
            Object v = e.getValue();
            b.append(v instanceof String ? "\"" + v + "\"" : v);
        }
        return b.append(" }").toString();
    }
}
