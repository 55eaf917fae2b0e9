/*
 * Tags who sent a message, mapping integer codes onto four values.
 */
package unnamed;

public enum MessageSender {
    Unknown(0),
    SentByWearer(1),
    SentByCaregiver(2),
    SentBySystem(3);

    final int _key;
    MessageSender(int i) {
        _key = i;
    }
    /**
     * 1 and 2 map to their own values, any code above 2 (say 7) maps to SentBySystem, and 0 or a
     * negative code maps to Unknown.
     */
    public static MessageSender parseFrom(int i){
        if (i==1) return SentByWearer;
        else if (i==2) return SentByCaregiver;
        else if (i > 2) return SentBySystem;
        else return Unknown;
    }

    public boolean isSentBySystem() {
        return this == SentBySystem;
    }
}
