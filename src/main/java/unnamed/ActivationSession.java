package unnamed;

import android.webkit.WebView;

/**
 * One device activation in a WebView: its state, the view the activation page loads in, the
 * listener told each state change, and the URL posted to.
 */
public final class ActivationSession {
    public ActivationSessionState state;
    public WebView webView;
    public SessionStateListener listener;
    public String url;
}
