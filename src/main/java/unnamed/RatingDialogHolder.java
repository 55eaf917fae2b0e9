package unnamed;

/**
 * Holds the product rating dialog that is currently shown.
 */

public final class RatingDialogHolder {
    /**
     * Set only while a rating dialog is on screen; null otherwise.
     */
    public static BaseDialog dialog;

    /**
     * Safe to call with no dialog held, in which case it does nothing.
     */
    public static void dismissAndClear() {
        if(dialog != null) {
            dialog.dialog.dismiss();
            dialog = null;
        }
    }
}
