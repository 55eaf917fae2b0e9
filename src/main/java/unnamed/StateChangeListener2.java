package unnamed;

public interface StateChangeListener2 {
    void onStateChanged(DeviceState state, int flag);

    /**
     * Same as onStateChanged, plus the initialState flag.
     */
    void onStateChangedWithFlag(DeviceState state, int flag, boolean initialState);
}
