/*
 * Sends each line from the OkHttp logging interceptor to NetworkClientHelper.logIfSafe instead of
 * writing it out directly.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggerAdapter implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        NetworkClientHelper.logIfSafe(message);
    }

}
