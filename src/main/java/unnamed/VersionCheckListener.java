package unnamed;

/**
 * Told when the application version dialog closes.
 */
public interface VersionCheckListener {
    void onVersionDialogClosed(VersionInfo versionInfo);
}
