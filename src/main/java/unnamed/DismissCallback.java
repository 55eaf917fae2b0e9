package unnamed;

/**
 * A callback that is called when a dialog is dismissed.
 */
public interface DismissCallback {

    /**
     * Reports the outcome. Dismissal comes through onDismiss as a separate call.
     */
    void onResult(boolean negativeClick);

    void onDismiss();

}
