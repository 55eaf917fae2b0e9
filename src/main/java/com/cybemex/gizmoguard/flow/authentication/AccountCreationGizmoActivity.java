package com.cybemex.gizmoguard.flow.authentication;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;

import unnamed.AccountCreationBinding;
import unnamed.ActivityResultDispatcher3;
import unnamed.ActivityResultHelper;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher;

/**
 * The account form: name, phone number, e-mail, password twice and birth date. Once the form is
 * valid and the user is old enough, the consent screen is shown; agreeing creates the account
 * (CreateAccountAction) and signs in with it (AuthCallback), and this screen ends with
 * RESULT_ACCOUNT_CREATED_WITH_EMP.
 */
public class AccountCreationGizmoActivity extends BackPressActivity {

    public static int requestCode = 1203;

    public AccountCreationBinding binding;
    /** Null when the form has no birth date; the age check is then skipped. */
    public EnhancedInputBirthDate birthDateInput;
    /** Launches the consent screen. */
    public ActivityResultHelper resultHelper;
    /** Launches the new-device confirmation. */
    public ActivityResultHelper confirmLauncher;
    public ActivityResultLauncher<String> phonePermissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        birthDateInput = binding.birthDateInput;

        resultHelper = ActivityResultHelper.createForActivity(this, null);
        confirmLauncher = ActivityResultHelper.createForActivity(this, null);
        phonePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultDispatcher3(this, 0));

        binding.primaryButton.setOnClickListener(new ClickDispatcher(this, 0));

        // the phone number is filled from the SIM when the user allows it
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
            new ActivityResultDispatcher3(this, 0).onActivityResult(Boolean.TRUE);
        } else {
            phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_NUMBERS);
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(resultHelper);
        ActivityResultHelper.release(confirmLauncher);
        super.onDestroy();
    }
}
