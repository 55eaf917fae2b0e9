/*
 * Holds the shared state of a setup flow: the account and watch numbers, the pager, the child's
 * relationship and the current state. Subclasses supply string lookup and label updates. The title
 * text is simply the watch number's digits, and setting it replaces the watch number.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.widget.FlowableViewPager;

public abstract class AbstractFlowHolder {

    public PhoneNumber accountNumber;
    public PhoneNumber watchNumber;

    public FlowableViewPager viewPager;
    public ContactRelationship kidRelationship;

    public KizonState state;

    public abstract String resolveString(@StringRes int resId);

    public abstract void updateLabel(@StringRes int labelResId, boolean stateFlag);

    public final String getTitleText() {
        // With no watch number set, the title is null rather than an empty string.
        if (this.watchNumber == null) {
            return null;
        }
        return this.watchNumber.getDigits();
    }

    public final void setTitleText(String str) {
        this.watchNumber = new PhoneNumber(str);
    }
}
