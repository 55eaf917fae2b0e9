/*
 * Exposes a final method that forwards to the superclass back-press handling.
 */
package unnamed;

public class BackPressActivity extends FontScaleActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public final void handleBackPress() {
        super.handleOnBackPressed();
    }
}
