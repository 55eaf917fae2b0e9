/*
 * Groups the views of one form screen so code can reach them as fields: a relative-layout root, a
 * header bar, a birth-date input, a phone-number input and a submit button. Nothing here inflates
 * or looks up views; getRoot hands back the stored root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;

public final class BirthDatePhoneBinding implements ViewBinding {
    @NonNull
    public final EnhancedInputBirthDate birthDate;
    @NonNull
    public final HeaderActionBar header;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EnhancedInputPhoneNumber phoneNumber;
    @NonNull
    public final EnhancedButton submitButton;

    public BirthDatePhoneBinding(@NonNull RelativeLayout relativeLayout, @NonNull HeaderActionBar headerActionBar, @NonNull EnhancedInputBirthDate enhancedInputBirthDate, @NonNull EnhancedInputPhoneNumber enhancedInputPhoneNumber, @NonNull EnhancedButton enhancedButton) {
        this.root = relativeLayout;
        this.header = headerActionBar;
        this.birthDate = enhancedInputBirthDate;
        this.phoneNumber = enhancedInputPhoneNumber;
        this.submitButton = enhancedButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
