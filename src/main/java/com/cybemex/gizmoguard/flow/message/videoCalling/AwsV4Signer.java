/*
 * Builds a presigned URL by merging the query parameters of uri with the X-Amz- parameters in a
 * sorted map and encoding them into one canonical query string. It then hashes a canonical GET
 * request over that query, the path and the host header. That hash goes into a string to sign
 * together with the timestamp and credential scope. A key derived from the secret through date,
 * region, service and terminator signs it, and the hex signature is appended as the last
 * parameter. Scheme, host and path come from wssUri; only the query comes from uri.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Presigns the signalling channel's websocket URL with the call's temporary keys (AWS Signature
 * Version 4 in the query string, service kinesisvideo): the query the URL carries (the channel
 * ARN, the client id of a viewer) plus the X-Amz- parameters, signed over GET, the path and the
 * host header, valid for five minutes.
 */
public final class AwsV4Signer {

    private static final String ALGORITHM = "AWS4-HMAC-SHA256";
    private static final String SERVICE = "kinesisvideo";
    private static final String TERMINATOR = "aws4_request";
    /**
     * Sent as X-Amz-Expires, in seconds.
     */
    private static final int EXPIRES_SECONDS = 299;

    private AwsV4Signer() {
    }

    /**
     * @param uri          the endpoint with the channel's query parameters
     * @param wssUri       the endpoint alone: scheme, host and path of the signed URL
     * @return the presigned URL
     */
    public static URI sign(URI uri, String accessKey, String secretKey, String sessionToken, URI wssUri, String region) {
        // One timestamp feeds both formatted dates, so they always fall on the same day.
        Date now = new Date();
        String amzDate = format("yyyyMMdd'T'HHmmss'Z'", now);
        String date = format("yyyyMMdd", now);
        String scope = date + "/" + region + "/" + SERVICE + "/" + TERMINATOR;

        // TreeMap keeps the keys in string order, as the canonical query needs; a repeated key
        // keeps its last value.
        Map<String, String> params = new TreeMap<>();
        String query = uri.getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty name are dropped.
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        params.put("X-Amz-Algorithm", ALGORITHM);
        params.put("X-Amz-Credential", accessKey + "/" + scope);
        params.put("X-Amz-Date", amzDate);
        params.put("X-Amz-Expires", String.valueOf(EXPIRES_SECONDS));
        if (sessionToken != null && !sessionToken.isEmpty()) {
            params.put("X-Amz-Security-Token", sessionToken);
        }
        params.put("X-Amz-SignedHeaders", "host");

        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (canonicalQuery.length() > 0) {
                canonicalQuery.append('&');
            }
            canonicalQuery.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        // The port appears only when the URI names one; the same host string goes into both the
        // signature and the URL.
        String host = wssUri.getPort() == -1 ? wssUri.getHost() : wssUri.getHost() + ":" + wssUri.getPort();
        // An empty path is signed and sent as "/".
        String path = wssUri.getRawPath() == null || wssUri.getRawPath().isEmpty() ? "/" : wssUri.getRawPath();
        try {
            // Lines in order: method, path, query, the single header, a blank line ending the
            // headers, the signed header names, then the hex SHA-256 of an empty body.
            String canonicalRequest = "GET\n" + path + "\n" + canonicalQuery + "\nhost:" + host + "\n\nhost\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(new byte[0]));
            String stringToSign = ALGORITHM + "\n" + amzDate + "\n" + scope + "\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
            // Each HMAC output keys the next one, starting from "AWS4" plus the secret.
            byte[] key = hmac(("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8), date);
            key = hmac(key, region);
            key = hmac(key, SERVICE);
            key = hmac(key, TERMINATOR);
            String signature = hex(hmac(key, stringToSign));
            // The signature goes after the sorted query because it is not part of what was signed.
            return URI.create(wssUri.getScheme() + "://" + host + path + "?" + canonicalQuery + "&X-Amz-Signature=" + signature);
        } catch (Exception e) {
            throw new IllegalStateException("Can't sign the signalling URL", e);
        }
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** RFC 3986: all but the unreserved characters percent-encoded, in upper-case hex. */
    private static String encode(String value) {
        StringBuilder b = new StringBuilder();
        // Works on UTF-8 bytes, so é becomes %C3%A9 and a space becomes %20.
        for (byte c : value.getBytes(StandardCharsets.UTF_8)) {
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                b.append((char) c);
            } else {
                // Masking maps negative bytes to 0..255 before formatting.
                b.append('%').append(String.format("%02X", c & 0xFF));
            }
        }
        return b.toString();
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            // Lower-case, two digits per byte: a 32-byte digest gives 64 characters.
            b.append(String.format("%02x", x & 0xFF));
        }
        return b.toString();
    }
}
