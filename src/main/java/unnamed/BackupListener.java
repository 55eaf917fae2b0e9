package unnamed;

/**
 * Told by the media backup intro dialog when the user confirms it; the dialog closes afterwards.
 */
public interface BackupListener {
    void onConfirm();
}
