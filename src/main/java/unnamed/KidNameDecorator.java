package unnamed;

import android.widget.TextView;

/**
 * Optional marking of the kid name in the header: off unless enabled is set.
 */
public final class KidNameDecorator {
    public static boolean enabled;

    /**
     * Shows the name; a kid shared by another account is shown unselected, and a kid without a
     * watch is shown disabled.
     */
    public static void decorate(TextView view, String kidName, boolean ownedByMe, boolean withoutDevice) {
        view.setText(kidName);
        view.setSelected(ownedByMe);
        view.setEnabled(!withoutDevice);
    }
}
