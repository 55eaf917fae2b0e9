/*
 * Menu screen for terms and privacy. onCreate binds its views with ButterKnife and sets the header
 * title, and each of the three menu handlers opens one screen: the terms, the privacy policy, or
 * the state privacy rights. The binding is released in onDestroy.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.LinkOpener;

/**
 * The drawer's terms and privacy menu: the terms and conditions, the privacy policy, and the
 * privacy rights of the states that grant them.
 */
public class TermsPrivacyActivity extends BaseActivity {

    public HeaderActionBar _headerBar;
    public LinearLayout _menuEntriesLevel0;

    private Unbinder unbinder;

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, TermsPrivacyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_privacy);
        // Must follow setContentView and come before the header bar is used on the next line.
        unbinder = ButterKnife.bind(this);
        _headerBar.setTitleFormatted(R.string.tabs_nav_terms_privacy);
    }

    @Override
    public void onDestroy() {
        // Checked because onDestroy can run without a binding having been made.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void onMenuTermsAndConditions() {
        TermsPrivacyAgreementActivity.start(this);
    }

    public void onMenuPrivacyPolicy() {
        PrivacyPolicyActivity.start(this);
    }

    public void onMenuStatePrivacyRights() {
        // Started with an intent here, while the other two screens go through their own start
        // helpers.
        startActivity(new Intent(this, StatePrivacyActivity.class));
    }
}
