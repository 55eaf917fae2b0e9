/*
 * Connectivity monitoring states, where every state except Lost counts as connected.
 */
package unnamed;

public enum ConnectivityState {
    StartMonitoring, Lost, Recovered, StopMonitoring;

    public boolean hasConnectivity() {
        return this != Lost;
    }
}
