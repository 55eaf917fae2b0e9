package unnamed;

/**
 * Input dialogs (InputDialogHolder) tell their owner through InputDialogListener whether the
 * entry was confirmed or the dialog dismissed.
 */
public final class InputDialogHelper {
    public interface InputDialogListener {
        void onConfirmed();

        void onDismissed();
    }
}
