package unnamed;

/**
 * What a DevicePairingTask reports to when it ends: the processing step that started it (first)
 * and the processing dialog shown meanwhile (second), which the task closes.
 */
public final class PairingCallback {
    public final Object first;
    public final Object second;

    public PairingCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
