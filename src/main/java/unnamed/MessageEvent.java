/*
 * Immutable value describing one message event by its type, its id and its uncompressed and
 * compressed sizes; equality, hashing and the text form all use these four values.
 */
package unnamed;

public final class MessageEvent extends AbstractMessageEvent {
    public final long compressedMessageSize;
    public final long messageId;
    public final Type type;
    public final long uncompressedMessageSize;

    public MessageEvent(Type type, long messageId, long uncompressedMessageSize, long compressedMessageSize) {
        this.type = type;
        this.messageId = messageId;
        this.uncompressedMessageSize = uncompressedMessageSize;
        this.compressedMessageSize = compressedMessageSize;
    }

    @Override
    public final long getCompressedMessageSize() {
        return compressedMessageSize;
    }

    @Override
    public final long getMessageId() {
        return messageId;
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final long getUncompressedMessageSize() {
        return uncompressedMessageSize;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Matches any AbstractMessageEvent with the same four values, read through its getters,
        // not only instances of this class.
        if (object instanceof AbstractMessageEvent) {
            AbstractMessageEvent other = (AbstractMessageEvent) object;
            if (type.equals(other.getType()) && messageId == other.getMessageId() && uncompressedMessageSize == other.getUncompressedMessageSize() && compressedMessageSize == other.getCompressedMessageSize()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = type.hashCode();
        long id = messageId;
        long uncompressed = uncompressedMessageSize;
        long compressed = compressedMessageSize;
        // Each long is folded to an int by XORing its high and low halves, then mixed into the
        // running value by XOR and multiplication by 1000003; for example an id of 0x100000005
        // gives 1 ^ 0x100000005, whose low int is 4.
        return ((((((hashCode ^ 1000003) * 1000003) ^ ((int) ((id >>> 32) ^ id))) * 1000003) ^ ((int) ((uncompressed >>> 32) ^ uncompressed))) * 1000003) ^ ((int) ((compressed >>> 32) ^ compressed));
    }

    /**
     * Produces text like MessageEvent{type=..., messageId=7, uncompressedMessageSize=100,
     * compressedMessageSize=40}, with the helper appending the last value and the closing brace.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageEvent{type=");
        sb.append(type);
        sb.append(", messageId=");
        sb.append(messageId);
        sb.append(", uncompressedMessageSize=");
        sb.append(uncompressedMessageSize);
        sb.append(", compressedMessageSize=");
        return StringBuilderUtils.appendLongAndString(compressedMessageSize, "}", sb);
    }
}
