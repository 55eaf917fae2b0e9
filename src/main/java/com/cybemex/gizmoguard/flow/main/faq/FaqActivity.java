package com.cybemex.gizmoguard.flow.main.faq;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

/**
 * The drawer's FAQ: the support site's questions, shown in a web view; links to the answers open
 * in the same view, and back walks the web history first.
 */
public class FaqActivity extends BaseActivity {

    public WebView wvFaq;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        unbinder = ButterKnife.bind(this);

        wvFaq.setWebViewClient(new WebViewClient());
        wvFaq.loadUrl(getString(R.string.faq_link));
    }

    @Override
    public void backRequested() {
        if (wvFaq != null && wvFaq.canGoBack()) {
            wvFaq.goBack();
        } else {
            super.backRequested();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
