/*
 * Shows the agreement text with the terms link string put into it, turns the web addresses in that
 * text into links and makes them tappable. The ButterKnife binding made in onCreate is released in
 * onDestroy.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

/**
 * The terms and conditions: where to read them, as a link that opens in the browser.
 */
public class TermsPrivacyAgreementActivity extends BaseActivity {

    public TextView tvTermsPrivacy;

    private Unbinder unbinder;

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, TermsPrivacyAgreementActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_privacy_agreement);
        unbinder = ButterKnife.bind(this);

        // The link string fills the agreement text's format argument before linking.
        tvTermsPrivacy.setText(getString(R.string.terms_agreement_text, getString(R.string.terms_and_conditions_link)));
        // Linkify only marks the web addresses as link spans.
        Linkify.addLinks(tvTermsPrivacy, Linkify.WEB_URLS);
        // The movement method is what makes taps on those spans open the link.
        tvTermsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
