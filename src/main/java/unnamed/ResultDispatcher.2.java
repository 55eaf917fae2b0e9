package unnamed;

public final class ResultDispatcher implements Sink {
    public final DeviceSettingsFragment fragment;
    public final boolean enabled;

    public ResultDispatcher(DeviceSettingsFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    /**
     * obj must be a RatingEvent2. The toast work is posted to the main thread.
     */
    @Override
    public final void receive(Object obj) {
        AppUtils.runOnMainThread(new ShowBackupToastRunnable(fragment, (RatingEvent2) obj, enabled));
    }
}
