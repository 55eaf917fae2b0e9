/*
 * Runs a flow page that activates a kid device by posting a form to a carrier web page inside a
 * WebView. bindView wipes the WebView's stored web state and creates the SessionHolder. onShow
 * gathers account and device details into DeviceParameters, wraps the WebView in an
 * ActivationSession, and moves that session to CREATED. Its listener reacts by posting the form to
 * the host chosen by the stored environment. Pages can call back through a JavaScript object named
 * orderStatus and through the session's web client. stopActivation closes and drops the session,
 * then destroys the WebView.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class DeviceActivationFragment extends FlowPageController {
    public WebView webView;
    public DeviceParameters deviceParams;
    /**
     * Created in bindView, so bindView must run before onShow or stopActivation, which both read
     * it.
     */
    public SessionHolder sessionController;

    public DeviceActivationFragment(BackPressActivity loadListener, FlowContext flowNavigator, int numPages, FlowableViewPager pager, TextInputCallbacks finishTrigger) {
        super(loadListener, flowNavigator, numPages, pager, finishTrigger);
    }

    @Override
    public final void bindView(View rootView) {
        webView = rootView.findViewById(R.id.webview);
        sessionController = new SessionHolder();
        // Clears cache, history and every cookie so each activation starts without web state left
        // by an earlier page load.
        webView.clearCache(true);
        webView.clearHistory();
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Override
    public final void onShow() {
        if (activityRef != null) {
            activityRef.updateLabel(-1, true);
        }

        if (pager != null) {
            pager.clearHistory();
        }

        // The cast requires activityRef to be a RegisterKidDeviceActivity.FlowState. Its activity
        // supplies iccid and imei.
        RegisterKidDeviceActivity parent = ((RegisterKidDeviceActivity.FlowState) activityRef).activity;
        AccountProfileEntity accountProfileEntity = GizmoApp.appState.accountProfile;
        String[] names = accountProfileEntity.getName().split(" ");
        // Three words split as first two plus last: "Ann Marie Lee" gives "Ann Marie" and "Lee".
        // Two words give "Ann" and "Lee", and one word gives "Ann" and "". Four or more words
        // leave both names empty.
        String firstName = names.length == 3 ? names[0] + " " + names[1] : (names.length == 2 || names.length == 1 ? names[0] : "");
        String lastName = names.length == 3 ? names[2] : (names.length == 2 ? names[1] : "");
        String msisdn = accountProfileEntity.getPhoneNumber().getDigits();
        String email = accountProfileEntity.getEMail().toString();
        // The stored environment, "PROD" unless set otherwise, is what later picks the host the
        // form is posted to.
        String sdk = PrefsProvider.getPreferences().getString("activationSdk", "PROD");
        // A missing iccid or imei becomes an empty string; an empty imei makes the listener throw
        // once the session is created.
        String iccid = parent.iccid != null ? parent.iccid : "";
        String imei = parent.imei != null ? parent.imei : "";
        deviceParams = new DeviceParameters(iccid, imei, firstName, lastName, msisdn, email, sdk);

        webView.getSettings().setJavaScriptEnabled(true);

        SessionHolder sessionController = this.sessionController;
        WebView webview = webView;
        // Posts the activation request once the session reports that it was created
        SessionStateListener listener = new DeviceActivationListener(this) {
            @Override
            public final void onStateChanged(ActivationSessionState state) {
                ActivationSessionState created = ActivationSessionState.CREATED;
                // Acts only on CREATED. Every other state, such as CLOSED from stopActivation, is
                // ignored.
                if (created.equals(state)) {
                    // The session is read back from the holder rather than captured, so it must
                    // already be stored there when this listener fires.
                    SessionHolder holder = DeviceActivationFragment.this.sessionController;
                    DeviceParameters params = DeviceActivationFragment.this.deviceParams;
                    ActivationSessionState current = ((ActivationSession) holder.session).state;
                    if (created.equals(current)) {
                        ActivationSession session = (ActivationSession) holder.session;
                        if (!created.equals(session.state)) {
                            throw new IllegalStateException("Session should be created before.");
                        }
                        if (params == null) {
                            throw new IllegalArgumentException("Device parameters has not been set.");
                        }
                        String deviceImei = params.imei;
                        if (TextUtils.isEmpty(deviceImei)) {
                            throw new IllegalArgumentException("Device IMEI has not been set.");
                        }
                        // Builds a form body in which the names and email are encoded with
                        // Uri.encode, while imei, iccid and phone number are appended as they are.
                        // getBytes then uses the platform default charset.
                        StringBuilder builder = StringUtils.concat("view=connectedDevice&techType=DEVICE4GSELF&requestType=POST&encrypt=false&_skipUserAgent=on&imei=",
                                deviceImei, "&iccid=", params.iccid, "&firstname=");
                        MultiHelper2.appendAll(builder, Uri.encode(params.firstName), "&lastname=", Uri.encode(params.lastName), "&phonenumber=");
                        byte[] bytes = builder.append(params.phoneNumber).append("&email=").append(Uri.encode(params.email)).append("&skipUserAgent=true")
                                .toString().getBytes();
                        WebView sessionWebView = session.webView;
                        String environment = params.environment;
                        String url = "https://byod.carrier.example/ngbbp/tablet/nsoStart.do";
                        // A null or empty environment keeps the production URL and leaves
                        // session.url unset. QA1 to QA4 each pick their own QA host, and PROD or
                        // any other value picks the production host.
                        if (environment != null && !environment.isEmpty()) {
                            switch (environment) {
                                case "QA1":
                                    session.url = "https://qa1.carrier.example/ngbbp/tablet/nsoStart.do";
                                    break;
                                case "QA2":
                                    session.url = "https://qa2.carrier.example/ngbbp/tablet/nsoStart.do";
                                    break;
                                case "QA3":
                                    session.url = "https://qa3.carrier.example/ngbbp/tablet/nsoStart.do";
                                    break;
                                case "QA4":
                                    session.url = "https://qa4.carrier.example/ngbbp/tablet/nsoStart.do";
                                    break;
                                case "PROD":
                                    session.url = "https://byod.carrier.example/ngbbp/tablet/nsoStart.do";
                                    break;
                                default:
                                    session.url = "https://byod.carrier.example/ngbbp/tablet/nsoStart.do";
                                    break;
                            }
                            url = session.url;
                        }
                        // Sends the body as an HTTP POST in the session's WebView, which is the
                        // fragment's own WebView.
                        sessionWebView.postUrl(url, bytes);
                        return;
                    }
                    // A CREATED event that finds the session already STARTED only logs a warning;
                    // any other state throws.
                    if (!ActivationSessionState.STARTED.equals(current)) {
                        throw new IllegalStateException("Session state should be in " + created + " state, but was in " + current);
                    }
                    Log.w("com.example.IoTActivation", "Session have been already started");
                }
            }
        };
        ActivationSession session = new ActivationSession();
        session.webView = webview;
        session.listener = listener;
        // The session goes into the holder before any notification, because the listener looks it
        // up there.
        sessionController.session = session;
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes a bridge to page scripts as the object orderStatus; the cast requires the
        // session's listener to also be a SelfActivationListener.
        webview.addJavascriptInterface(new SelfActivationBridge((SelfActivationListener) session.listener), "orderStatus");
        webview.setWebViewClient(new ActivationWebViewClient(session));
        // Setting CREATED and notifying synchronously makes the listener post the form
        // immediately, still inside onShow.
        ActivationSessionState created = ActivationSessionState.CREATED;
        session.state = created;
        SessionStateListener stateListener = session.listener;
        if (stateListener != null) {
            stateListener.onStateChanged(created);
        }
    }

    @Override
    public final void onHide() {
    }

    public final void stopActivation() {
        // Schedules DeferredAction on the main thread 100 ms later, whether or not closing the
        // session below succeeds.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 0), 100L);

        // Any exception while closing is dropped, so the WebView is still destroyed afterwards.
        try {
            SessionHolder sessionController = this.sessionController;
            ActivationSession session = (ActivationSession) sessionController.session;
            ActivationSessionState closed = ActivationSessionState.CLOSED;
            session.state = closed;
            SessionStateListener listener = session.listener;
            if (listener != null) {
                // The listener acts only on CREATED, so this notification sends no request.
                listener.onStateChanged(closed);
            }
            session.listener = null;
            if (ActivationSessionState.CREATED.equals(session.state)) {
                Log.w("com.example.IoTActivation", "Session was closed but was not started.");
            }
            sessionController.session = null;
        } catch (Exception e) {

        }
        // After destroy this WebView must not be used again.
        webView.destroy();
    }
}
