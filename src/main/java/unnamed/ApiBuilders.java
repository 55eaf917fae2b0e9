/*
 * Static helpers around Android platform APIs: each new…Builder method returns a fresh,
 * unconfigured builder for the caller to fill, addCredentialAction appends an action to an
 * existing credential-response builder, and enableHandwriting marks an EditText as a handwriting
 * delegate. The class keeps no state, so its calls need no particular order.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;
import android.widget.EditText;

public final class ApiBuilders {
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static BeginGetCredentialResponse.Builder newBeginGetCredentialResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    public static void noOp() {
    }

    public static void addCredentialAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void emptyStub() {
    }
}
