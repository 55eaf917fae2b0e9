package com.cybemex.gizmoguard.flow.authentication;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import unnamed.ActivityResultHandler8;
import unnamed.ActivityResultHelper;
import unnamed.AuthSession;
import unnamed.BackPressActivity;
import unnamed.ClickDispatcher2;
import unnamed.CoppaBinding;
import unnamed.TaggedClickListener;

/**
 * Before an account is created through a provider (GSI_PAYLOAD, the provider session), asks the
 * parent's phone number and birth date: an adult goes on to the consent screen, and agreeing ends
 * with RESULT_OK and the session, now holding the phone number as its ticket.
 */
public class CoppaActivity extends BackPressActivity {

    public static final int REQUEST_CODE = 1204;

    public CoppaBinding binding;
    public AuthSession gsiPayload;
    public ActivityResultHelper consentLauncher;
    public ActivityResultLauncher<String> phonePermissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoppaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        gsiPayload = getIntent().getParcelableExtra("GSI_PAYLOAD");
        consentLauncher = ActivityResultHelper.createForActivity(this, null);
        phonePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler8(this, 0));

        binding.primaryButton.setOnClickListener(new ClickDispatcher2(this, 4));
        binding.secondaryButton.setOnClickListener(new TaggedClickListener(this, 6));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
            new ActivityResultHandler8(this, 0).onActivityResult(Boolean.TRUE);
        } else {
            phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_NUMBERS);
        }
    }

    @Override
    public void onDestroy() {
        ActivityResultHelper.release(consentLauncher);
        super.onDestroy();
    }
}
