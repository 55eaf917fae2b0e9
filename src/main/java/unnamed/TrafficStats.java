/*
 * Mutable counters for received and sent bytes, packets and errors, plus a dropped count.
 */
package unnamed;

public final class TrafficStats {
    public long droppedCount;
    public long rxBytes;
    public long rxErrors;
    public long rxPackets;
    public long txBytes;
    public long txErrors;
    public long txPackets;
}
