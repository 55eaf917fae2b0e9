/*
 * Holds direct references to the views of the account creation form, looked up once when inflate
 * builds the layout. inflate creates the layout without a parent, finds each field by id and hands
 * them to the constructor; getRoot returns the scroll view that wraps the form.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;
import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.cybemex.gizmopal.R;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;

/**
 * View binding of auth_account_creation: the account form. The birth date input is optional.
 */
public final class AccountCreationBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final EnhancedInputEditText nameInput;
    @NonNull
    public final EnhancedInputPhoneNumber phoneInput;
    @NonNull
    public final EnhancedInputEMail emailInput;
    @NonNull
    public final EnhancedInputPassword passwordInput;
    @NonNull
    public final EnhancedInputPassword confirmPasswordInput;
    /**
     * Null when the inflated layout has no auth_account_birth_date view, since findChildViewById
     * returns null for a missing id.
     */
    @Nullable
    public final EnhancedInputBirthDate birthDateInput;
    @NonNull
    public final Button primaryButton;

    /**
     * Only stores the views; no lookup or check happens here.
     */
    public AccountCreationBinding(@NonNull ScrollView rootView, @NonNull EnhancedInputEditText nameInput,
                                  @NonNull EnhancedInputPhoneNumber phoneInput, @NonNull EnhancedInputEMail emailInput,
                                  @NonNull EnhancedInputPassword passwordInput, @NonNull EnhancedInputPassword confirmPasswordInput,
                                  @Nullable EnhancedInputBirthDate birthDateInput, @NonNull Button primaryButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.birthDateInput = birthDateInput;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public static AccountCreationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back unattached; the caller
        // adds getRoot() to its own hierarchy.
        View root = inflater.inflate(R.layout.auth_account_creation, null, false);
        // The root must be a ScrollView or the cast throws; the arguments follow the constructor's
        // order, so two ids of the same type swapped here would bind each to the other's field.
        return new AccountCreationBinding((ScrollView) root,
                ViewBindings.findChildViewById(root, R.id.auth_account_name),
                ViewBindings.findChildViewById(root, R.id.auth_account_phone),
                ViewBindings.findChildViewById(root, R.id.auth_account_email),
                ViewBindings.findChildViewById(root, R.id.auth_account_password),
                ViewBindings.findChildViewById(root, R.id.auth_account_confirm_password),
                ViewBindings.findChildViewById(root, R.id.auth_account_birth_date),
                ViewBindings.findChildViewById(root, R.id.auth_account_create));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
