/*
 * Shows the privacy-policy menu, whose two entries each open a link read from string resources,
 * through handlers that the binding calls on tap. onStart sets the header and product-policy
 * titles and makes the second-level menu visible.
 */
package com.cybemex.gizmoguard.flow.terms_and_privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.LinkOpener;

public class PrivacyPolicyActivity extends BaseActivity {
	/**
	 * Filled by ButterKnife.bind in onCreate; null before that.
	 */
	public HeaderActionBar _headerBar;
	public LinearLayout _menuEntriesLevel02;
	public TextView _privacyPolicyTitle;

	public static void start(Activity parent) {
		parent.startActivity(new Intent(parent, PrivacyPolicyActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms_privacy);

		ButterKnife.bind(this);
	}

	@OnClick
	public void onMenuFullPrivacyPolicy() {
		LinkOpener.open(this, getString(R.string.full_privacy_policy_link));
	}

	@OnClick
	public void onMenuProductPrivacyPolicy() {
		LinkOpener.open(this, getString(R.string.product_privacy_policy_link));
	}

	@Override
	public void onStart() {
		super.onStart();

		// Done in onStart rather than onCreate, so the titles and the visibility are reapplied
		// whenever the screen returns to the foreground.
		_headerBar.setTitleFormatted(R.string.terms_menu_privacy_policy_title);
		_privacyPolicyTitle.setText(R.string.terms_menu_product_privacy_policy_title);

		_menuEntriesLevel02.setVisibility(View.VISIBLE);
	}
}
