/*
 * OkHttp interceptor that hands each call's chain to a static helper and returns the response it
 * produces.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return NetworkClientHelper.proceedWithBearer(chain);
    }
}
