/*
 * View binding that holds a RelativeLayout root and its WebView, and returns the layout as the
 * root.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull WebView webView) {
        // Both views are stored exactly as given; the constructor does no lookup and no check.
        this.rootView = relativeLayout;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
