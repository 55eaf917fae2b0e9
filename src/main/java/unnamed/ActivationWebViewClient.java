package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Marks the activation session started once its posted page starts loading, and tells the
 * session's listener.
 */
public final class ActivationWebViewClient extends WebViewClient {
    public final ActivationSession session;

    public ActivationWebViewClient(ActivationSession session) {
        this.session = session;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (ActivationSessionState.CREATED.equals(session.state)) {
            session.state = ActivationSessionState.STARTED;
            if (session.listener != null) session.listener.onStateChanged(ActivationSessionState.STARTED);
        }
    }
}
