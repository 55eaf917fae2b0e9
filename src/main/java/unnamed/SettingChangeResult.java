package unnamed;

/**
 * What a settings request reports to its sink when it is done: whether the device accepted the
 * change.
 */
public final class SettingChangeResult {
    public final boolean success;

    public SettingChangeResult(boolean success) {
        this.success = success;
    }
}
