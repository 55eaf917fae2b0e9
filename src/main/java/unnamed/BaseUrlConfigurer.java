package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Points a REST client at another backend when the setting gizmo.backend.url (a Java system
 * property, such as http://127.0.0.1:8080/) is set: each request to the client's endpoint goes to
 * that scheme, host and port with its path unchanged. Without the setting the client keeps the
 * endpoint it was built with.
 */
public final class BaseUrlConfigurer {

    public static final String SETTING = "gizmo.backend.url";

    public static void applyBaseUrl(OkHttpClient.Builder builder, String endpoint) {
        final HttpUrl from = HttpUrl.get(endpoint);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl target = backend();
            HttpUrl url = request.url();
            if (target != null && url.host().equals(from.host())) {
                url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        });
    }

    /** The URL itself, or with the setting's scheme, host and port, for clients that don't use OkHttp. */
    public static String applyBaseUrl(String endpoint) throws IOException {
        HttpUrl target = backend();
        HttpUrl url = HttpUrl.get(endpoint);
        return target == null ? endpoint : url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Read on each request, so a backend set after the client was built is used too.
     */
    private static HttpUrl backend() throws IOException {
        String value = System.getProperty(SETTING);
        if (value == null || value.isEmpty()) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(value);
        if (url == null) {
            throw new IOException(SETTING + " is not a URL: " + value);
        }
        return url;
    }
}
