/*
 * Shows a static right-to-appeal screen whose only wiring is a privacy inquiries link; start opens
 * it from any activity, and onCreate inflates the binding and sets up the link.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityRightToAppealBinding;
import com.cybemex.gizmoguard.BaseActivity;
import unnamed.LinkHelper;

public class RightToAppealActivity extends BaseActivity
{
    public ActivityRightToAppealBinding binding;

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, RightToAppealActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityRightToAppealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Points at the same inquiries page as the webform link on the privacy notice screen.
        LinkHelper.setLink(binding.privacyInquiriesLink, "Privacy Inquiries", "https://www.provider.example/about/privacy/privacy-inquiries");
    }
}
