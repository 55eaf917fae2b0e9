/*
 * OkHttp interceptor that writes each request and response, line by line, to every registered
 * LogSink at the current Level, masking secrets and media before the text is logged. intercept
 * first logs the request line. At header levels it then logs the request headers and, when bodies
 * are enabled, the request body, filtered by URL. It then proceeds down the chain, times the call,
 * and logs the status line, selected response headers and the response body with tokens and
 * previews masked. At NONE the request passes straight through.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RedactingHttpLogger implements Interceptor {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Sinks receive each line in insertion order. With an empty list, every log call does nothing.
     */
    public final ArrayList loggers = new ArrayList();
    /**
     * Read once at the start of each intercept call, so a change applies from the next request on.
     * volatile makes the new value visible across threads.
     */
    public volatile Level level = Level.NONE;
    /**
     * Flag 32 is Pattern.DOTALL. Group 2 captures the media type, group 3 the rest of the part
     * header up to two line-break characters, group 4 the payload and group 5 the start of the
     * next boundary. intercept swaps group 4 for a placeholder character.
     */
    public final Pattern multipartPattern = Pattern.compile("(Content-Type: +)(video/mp4|image/jpeg|audio/aac)(.*?[\r\n][\r\n])(.*?)(\r\n--)", 32);
    /**
     * DOTALL lets the match run across line breaks, from the PNG signature as it appears in
     * decoded text up to the IEND trailer.
     */
    public final Pattern pngPattern = Pattern.compile("\ufffdPNG.*IEND\ufffdB`\ufffd", Pattern.DOTALL);
    /**
     * Matches a whole JSON attachment_content string value, ending at the first following quote.
     */
    public final Pattern attachmentPattern = Pattern.compile("\"attachment_content\":\"[^\"]*\"");
    /**
     * Matches a quoted base64 data URI of any image subtype.
     */
    public final Pattern dataUriPattern = Pattern.compile("\"data:image/[^;]*;base64,[^\"]*\"");

    /**
     * BASIC logs only the start and status lines. HEADERS adds header lines. BODY adds the
     * response body but not the request body, because request bodies are logged inside the header
     * branch. BODY_WITH_HEADERS logs everything.
     */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY,
        BODY_WITH_HEADERS;
    }

    public interface LogSink {
        void log(String message);
    }

    /**
     * A sink that throws is handed the exception text instead, and the loop continues with the
     * remaining sinks. If that second call also throws, the exception escapes logMessage.
     */
    public final void logMessage(String message) {
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            LogSink sink = (LogSink) iterator.next();
            try {
                sink.log(message);
            } catch (Exception e) {
                sink.log(e.toString());
            }
        }
    }

    @Override
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Level currentLevel = this.level;
        Request request = chain.request();
        if (currentLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = currentLevel == Level.BODY || currentLevel == Level.BODY_WITH_HEADERS;
        boolean logHeaders = currentLevel == Level.BODY_WITH_HEADERS || currentLevel == Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        // When the chain has no connection, the start line names HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        StringBuilder startLine = new StringBuilder("--> ");
        startLine.append(request.method());
        startLine.append(' ');
        startLine.append(request.url());
        startLine.append(' ');
        startLine.append(protocol);
        String requestStartMessage = startLine.toString();
        // Without headers, the body size goes on the start line, for example "--> POST <url>
        // http/1.1 (42-byte body)". An unknown length prints as -1.
        if (!logHeaders && hasRequestBody) {
            StringBuilder withLength = SwitchableFactory.concatStrings(requestStartMessage, " (");
            withLength.append(requestBody.contentLength());
            withLength.append("-byte body)");
            requestStartMessage = withLength.toString();
        }
        logMessage(requestStartMessage);
        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    logMessage("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1L) {
                    logMessage("Content-Length: " + requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            int headerCount = headers.size();
            for (int i = 0; i < headerCount; ++i) {
                String headerName = headers.name(i);
                // Content-Type and Content-Length were already logged from the body, so they are
                // skipped here. Any Authorization value is replaced with ***.
                if ("Content-Type".equalsIgnoreCase(headerName) || "Content-Length".equalsIgnoreCase(headerName)) continue;
                StringBuilder headerLine = SwitchableFactory.concatStrings(headerName, ": ");
                headerLine.append("Authorization".equalsIgnoreCase(headerName) ? "***" : headers.value(i));
                this.logMessage(headerLine.toString());
            }
            if (logBody && hasRequestBody) {
                String contentEncoding = request.headers().get("Content-Encoding");
                // Only bodies with no encoding or identity encoding are decoded. Any other
                // encoding gets the "encoded body omitted" end line instead.
                if (contentEncoding == null || contentEncoding.equalsIgnoreCase("identity")) {
                    Buffer2 buffer = new Buffer2();
                    // writeTo copies the body into a fresh buffer, so the body is serialised here
                    // and again when the request is actually sent.
                    requestBody.writeTo(buffer);
                    Charset charset = UTF8;
                    MediaType mediaType = requestBody.contentType();
                    if (mediaType != null) {
                        // Defaults to UTF-8 unless the media type declares a charset.
                        Charset declaredCharset = mediaType.charset(charset);
                        if (declaredCharset != null) {
                            charset = declaredCharset;
                        }
                    }
                    String bodyText = buffer.readString(charset);
                    // The trailing slash is dropped so the suffix checks also match URLs ending in
                    // "token/".
                    String url = request.url().toString().replaceFirst("/$", "");
                    // Auth endpoints take the else branch, where password values are masked. All
                    // other URLs pass through the media filters below.
                    if (!url.endsWith("token") && !url.endsWith("users/with-email") && !url.endsWith("users/credentials")) {
                        if (url.contains("children") || url.contains("/caregivers/") || url.endsWith("users/me")) {
                            Matcher dataUriMatcher = this.dataUriPattern.matcher(bodyText);
                            // replaceFirst swaps only the first data URI for a placeholder URI.
                            if (dataUriMatcher.find()) {
                                String replacement = "\"" + "data:image/jpeg;base64,\ud83c\udfad" + "\"";
                                logMessage(dataUriMatcher.replaceFirst(replacement));
                            } else {
                                logMessage(bodyText);
                            }
                        } else if (url.contains("/binarymessage")) {
                            Matcher multipartMatcher = this.multipartPattern.matcher(bodyText);
                            Matcher pngMatcher = this.pngPattern.matcher(bodyText);
                            // The PNG check runs before the multipart check, so a body containing
                            // a PNG gets only the PNG replacement.
                            if (pngMatcher.find()) {
                                logMessage(pngMatcher.replaceAll("\ufffdPNG \ud83d\udcf7"));
                            } else if (multipartMatcher.find()) {
                                // The replacement text is built from the first match's groups. Its
                                // placeholder character depends on whether the media type contains
                                // "video", "image" or neither.
                                String mediaKind = multipartMatcher.toMatchResult().group(2);
                                String replaced = multipartMatcher.replaceAll(multipartMatcher.toMatchResult().group(1) + mediaKind + multipartMatcher.toMatchResult().group(3) + (mediaKind.contains("video") ? "\ud83c\udf9e" : (mediaKind.contains("image") ? "\ud83d\udcf7" : "\ud83c\udfb6")) + multipartMatcher.toMatchResult().group(5));
                                logMessage(replaced);
                            } else {
                                this.logMessage(bodyText);
                            }
                        } else if (url.contains("/message")) {
                            Matcher attachmentMatcher = this.attachmentPattern.matcher(bodyText);
                            if (attachmentMatcher.find()) {
                                String replaced = attachmentMatcher.replaceFirst("\"attachment_content\":\"\ud83d\udcac\"");
                                logMessage(replaced);
                            } else {
                                this.logMessage(bodyText);
                            }
                        } else if (url.contains("submitreview")) {
                            // Replaces every passkey value, up to the next &, with ***.
                            logMessage(bodyText.replaceAll("passkey=[^&]*", "passkey=***"));
                        } else {
                            logMessage(bodyText);
                        }
                    } else {
                        // Masks every JSON password value; for example, "password":"abc" becomes
                        // "password":"*****".
                        logMessage(bodyText.replaceAll("password\":\"([^\"]*)", "password\":\"*****"));
                    }
                    // The END line repeats contentLength, which is -1 when the length is unknown.
                    logMessage("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    logMessage("--> END " + request.method() + " (encoded body omitted)");
                }
            } else {
                logMessage("--> END " + request.method());
            }
        }
        // The timing covers the rest of the chain, but not the reading of the response body below.
        long startNanos = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        // For example, 1234 ms gives seconds 1 and "1sec 234ms", while 87 ms gives "087ms",
        // because the millisecond part is zero-padded to three digits.
        long seconds = tookMillis < 1000L ? 0L : tookMillis / 1000L;
        String duration = String.format(seconds == 0L ? "%2$03dms" : "%1$dsec %2$03dms", seconds, tookMillis - 1000L * seconds);
        String responseUrl = response.request().url().toString();
        responseUrl = responseUrl.replaceFirst("/$", "");
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // -1 marks an unknown length and is shown as "unknown-length".
        String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
        StringBuilder statusLine = new StringBuilder("<-- ");
        statusLine.append(response.code());
        statusLine.append(' ');
        statusLine.append(response.message());
        statusLine.append(' ');
        statusLine.append(response.request().url());
        statusLine.append(" (");
        statusLine.append(duration);
        // The size is appended only when headers are not logged, mirroring the request start line.
        statusLine.append(logHeaders ? "" : FileNameFactory.concat(", ", bodySize, " body"));
        statusLine.append(')');
        this.logMessage(statusLine.toString());
        if (logHeaders) {
            Headers headers = response.headers();
            int headerCount = headers.size();
            for (int i = 0; i < headerCount; ++i) {
                String headerName = headers.name(i);
                // Only Date, Content-Type and names starting with lowercase "x-" are logged. The
                // comparison is case-sensitive, so "X-Request-Id" is skipped.
                if (!headerName.equals("Date") && !headerName.equals("Content-Type") && !headerName.startsWith("x-")) continue;
                logMessage(headers.name(i) + ": " + headers.value(i));
            }
        }
        // An unknown length (-1) still gets read; only a declared empty body goes straight to the
        // plain END line.
        if (logBody && responseBody.contentLength() != 0L) {
            String contentEncoding = response.headers().get("Content-Encoding");
            if (contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity")) {
                logMessage("<-- END HTTP (encoded body omitted)");
                return response;
            }
            ByteSource source = responseBody.source();
            // Asks the source to buffer the full body before reading it. Only a copy of the buffer
            // is decoded below, so the caller's source still holds the bytes.
            source.request(Long.MAX_VALUE);
            Buffer2 buffer = source.getBuffer();
            Charset charset = UTF8;
            MediaType mediaType = responseBody.contentType();
            if (mediaType != null) {
                Charset declaredCharset;
                try {
                    declaredCharset = mediaType.charset(charset);
                }
                catch (UnsupportedCharsetException unsupportedCharsetException) {
                    logMessage("Couldn't decode the response body; charset is likely malformed.");
                    logMessage("<-- END HTTP");
                    return response;
                }
                if (declaredCharset != null) {
                    charset = declaredCharset;
                }
            }
            // This tests the length read before buffering, so a body of unknown length is still
            // decoded.
            if (contentLength != 0L) {
                String bodyText = buffer.copy().readString(charset);
                // Send responses have every preview value masked. Media list responses have both
                // vcosp_token_name and vcosp_token values masked.
                if (responseUrl.endsWith("binarymessage.send")) {
                    logMessage(bodyText.replaceAll("preview\":\"([^\"]*)", "preview\":\"\u00a4\u00a4\u00a4\u00a4\u00a4"));
                } else if (responseUrl.contains("backup/media.list")) {
                    String masked = bodyText.replaceAll("vcosp_token_name\":\"([^\"]*)", "vcosp_token_name\":\"\u00a4\u00a4\u00a4\u00a4\u00a4");
                    masked = masked.replaceAll("vcosp_token\":\"([^\"]*)", "vcosp_token\":\"\u00a4\u00a4\u00a4\u00a4\u00a4");
                    logMessage(masked);
                } else if (responseUrl.endsWith("token") || responseUrl.endsWith("users/with-email") || responseUrl.endsWith("users/credentials")) {
                    // Case-insensitive, and allows spaces around the colon; for example,
                    // "access_token" : "abc" becomes "access_token" : "*****".
                    logMessage(bodyText.replaceAll("(?i)(token\"\\s*:\\s*\")[^\"]*", "$1*****"));
                } else if (mediaType != null && mediaType.toString().contentEquals("application/octet-stream")) {
                    logMessage(" ... binary content ... ");
                } else {
                    logMessage(bodyText);
                }
            }
            // buffer.size counts the bytes actually buffered, which can differ from the declared
            // contentLength.
            logMessage("<-- END HTTP (" + buffer.size + "-byte body)");
            return response;
        }
        logMessage("<-- END HTTP");
        return response;
    }
}
