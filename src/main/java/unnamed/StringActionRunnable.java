/*
 * Carries one string for two uses: as a ConstraintLayout Interpolator it passes the string and
 * progress to Transition.d, and as a VoidRunnable it passes the string to one of two Instabug
 * calls chosen by type.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.logging.InstabugLog;

public final class StringActionRunnable implements VoidRunnable, Interpolator {
    public final int type;
    public final String text;

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // The stored text is passed with each progress value f, so the result depends on both.
        return Transition.d(this.text, f);
    }

    @Override // com.instabug.library.apichecker.VoidRunnable
    public void run() {
        int i = this.type;
        String str = this.text;
        // Type 0 calls Instabug.h; every other value calls InstabugLog.g.
        switch (i) {
            case 0:
                Instabug.h(str);
                return;
            default:
                InstabugLog.g(str);
                return;
        }
    }

    /**
     * The string comes before the type in the argument order.
     */
    public StringActionRunnable(String str, int i) {
        this.type = i;
        this.text = str;
    }
}
