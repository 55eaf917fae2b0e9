package unnamed;

/**
 * The call screen as the call's events reach it from elsewhere (VideoCallActivity.showToastHangUp):
 * a toast to show on the tabs screen once the call screen closes, and a warning shown at once.
 */
public interface HangUpToastListener {
    /**
     * msg is the text to show, with %1$s standing for kidName.
     */
    void mustShowToast(String msg, String kidName);

    void mustShowWarningToast(String warningMessage, String entityName);
}
