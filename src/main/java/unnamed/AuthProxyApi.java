/*
 * Builds one shared Api named "Auth.PROXY_API" when the class loads, from a new AuthClientBuilder
 * and client key, and also constructs a zzbt instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class AuthProxyApi {
  @NonNull
  public static final Api<AuthOptions> PROXY_API_CLIENT;

  static {
    final Api.ClientKey clientKey = new Api.ClientKey<>();
    final AuthClientBuilder authClientBuilder = new AuthClientBuilder();
    PROXY_API_CLIENT = new Api<>("Auth.PROXY_API", authClientBuilder, clientKey);
    // created only for the side effects of its construction
    new zzbt();
  }
}
