/*
 * Forwards focus changes to one of two static handlers chosen by kind. Kind 0 casts the target to
 * the addcomment b class and calls its n. Any other kind casts it to the newfeature b class and
 * calls its s. Both receive the view and the focus flag unchanged.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    // Selects which screen's focus handler is invoked
    public final int kind;

    /**
     * Must be an instance of the class the kind expects, or onFocusChange throws
     * ClassCastException.
     */
    public final com.instabug.featuresrequest.ui.custom.b target;

    public FocusChangeListener(com.instabug.featuresrequest.ui.custom.b target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        com.instabug.featuresrequest.ui.custom.b target = this.target;
        switch (kind) {
            case 0:
                com.instabug.featuresrequest.ui.addcomment.b.n((com.instabug.featuresrequest.ui.addcomment.b) target,
                        view, hasFocus);
                return;
            default:
                com.instabug.featuresrequest.ui.newfeature.b.s((com.instabug.featuresrequest.ui.newfeature.b) target,
                        view, hasFocus);
                return;
        }
    }
}
