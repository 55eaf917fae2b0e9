package unnamed;

import com.norveno.shared.session.GizmoToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The OkHttp setup shared by the REST clients (GPALS_REST and GCS_REST extend it) and by the
 * plain downloads: timeouts, request logging, the error interceptor and the bearer header.
 */
public class NetworkClientHelper {

    /**
     * @param timeoutMs connect, read and write timeout
     * @param retryOnConnectionFailure whether OkHttp retries a request when the connection fails
     */
    public static OkHttpClient.Builder createHttpClient(long timeoutMs, boolean retryOnConnectionFailure) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure);
    }

    /**
     * Logs each request and reply line with its headers through LoggerAdapter; bodies, which carry
     * passwords and messages, are left out.
     */
    public static void addLoggingInterceptor(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LoggerAdapter());
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addInterceptor(logging);
    }

    public static Interceptor getErrorInterceptor() {
        return new ResponseInterceptor();
    }

    /**
     * Runs the request and logs every reply that is not a 2xx, with its method and URL. The reply
     * itself goes back to the caller unchanged.
     */
    public static Response proceedWithBearer(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Logger2.warn("HTTP " + response.code() + " " + response.message() + " for "
                    + chain.request().method() + " " + chain.request().url());
        }
        return response;
    }

    /**
     * The Authorization header value for a token: "Bearer " and the token's value.
     */
    public static String formatAuthorizationBearer(GizmoToken token) {
        return "Bearer " + token.getValue();
    }

    /**
     * Token headers are masked, so a log of a request never holds a usable token.
     */
    public static void logIfSafe(String message) {
        String lower = message.toLowerCase();
        if (lower.startsWith("authorization:") || lower.startsWith("gizmopal-user-token:")) {
            message = message.substring(0, message.indexOf(':') + 1) + " ██";
        }
        Logger2.debug(message);
    }
}
