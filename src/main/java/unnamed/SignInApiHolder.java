/*
 * Builds the sign-in Api once, in the static initializer, from a fresh client key and a
 * SignInClientFactory, and names it Auth.GOOGLE_SIGN_IN_API.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class SignInApiHolder {

    @NonNull
    public static final Api<GoogleSignInOptions> SIGN_IN_API;

    static {
        new Api.ClientKey<>();
        Api.ClientKey clientKey = new Api.ClientKey<>();
        new SignInOptionsBuilder();
        SignInClientFactory signInClientFactory = new SignInClientFactory();
        // Reading this field makes AuthProxyApi initialize before SIGN_IN_API is set.
        Api<AuthProxyOptions> proxyApi = AuthProxyApi.PROXY_API_CLIENT;
        SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", signInClientFactory, clientKey);
    }
}
