/*
 * Wraps one HttpURLConnection as a RequestBase. The constructor turns off redirect following on
 * that connection, and connect opens the connection and wraps it in an HttpResponse.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class UrlConnectionRequest extends RequestBase {
    public final HttpURLConnection urlConnection;

    public UrlConnectionRequest(HttpURLConnection httpURLConnection) {
        super();
        this.contentLength = -1L;
        this.urlConnection = httpURLConnection;
        httpURLConnection.setInstanceFollowRedirects(false);
    }

    @Override
    public final HttpResponse connect() throws IOException {
        HttpURLConnection connection = this.urlConnection;

        // A DELETE request gets output enabled with a fixed zero-length body, so it is sent with
        // an empty body.
        if("DELETE".equals(connection.getRequestMethod())) {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(0L);
        }

        try {
            connection.connect();
            return new HttpResponse(connection);
        }
        catch(Throwable exception) {
            // Any failure disconnects before rethrowing, so the connection is not left open.
            connection.disconnect();
            throw exception;
        }
    }

    public static final class Holder {}
}
