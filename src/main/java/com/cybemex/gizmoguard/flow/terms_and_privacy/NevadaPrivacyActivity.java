/*
 * Shows a static privacy notice screen with a back button and a privacy webform link. Other
 * screens open it through start, which only needs the calling activity; onCreate inflates the view
 * binding, sets it as the content and wires both views.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.ActivityNevadaPrivacyBinding;
import com.cybemex.gizmoguard.BaseActivity;
import unnamed.LinkHelper;

public class NevadaPrivacyActivity extends BaseActivity
{
    public ActivityNevadaPrivacyBinding binding;

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, NevadaPrivacyActivity.class));
    }

    public void onBackClicked(View view)
    {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityNevadaPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back button does the same as the system back action.
        binding.backButton.setOnClickListener(this::onBackClicked);
        // LinkHelper is given the bound view, the label text and the page to open.
        LinkHelper.setLink(binding.privacyWebformLink, "Privacy Webform", "https://www.provider.example/about/privacy/privacy-inquiries");
    }
}
