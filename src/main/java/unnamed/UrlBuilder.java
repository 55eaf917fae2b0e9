/*
 * Holds a URL as separate parts and rebuilds an escaped URL string from them. The parts are
 * scheme, user info, host, port, decoded path segments and fragment, with query parameters stored
 * in the inherited key-value data. The URL constructor decodes each part and parses the query into
 * this object's own entries. toUrlString escapes each part again with the matching UriCodec
 * escaper. equals, hashCode and toString all go through toUrlString, so two builders are equal
 * only when they render the same string and the superclass equality also holds.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class UrlBuilder extends KeyValueData {
    /**
     * Escapes the fragment in toUrlString.
     */
    public static final UriPercentEscaper QUERY_ESCAPER = new UriPercentEscaper("=&-_.!~*'()@:$,;/?:", false);
    public String fragment;
    public String host;
    public String scheme;
    /**
     * -1 means no port, which is also what URL.getPort returns when none is given; toUrlString
     * then leaves out the ":port" part.
     */
    public int port = -1;
    /**
     * Holds the decoded segments. Null means there is no path, and an empty segment comes from a
     * leading, trailing or doubled slash.
     */
    public ArrayList pathSegments;
    public String userInfo;

    public UrlBuilder() {
    }

    public UrlBuilder(URL url) {
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        String path = url.getPath();
        String ref = url.getRef();
        String query = url.getQuery();
        String userInfo = url.getUserInfo();
        this.scheme = protocol.toLowerCase(Locale.US);
        this.host = host;
        this.port = port;
        ArrayList segments = null;
        if (path != null && path.length() != 0) {
            // Splits the path on '/' and decodes each segment, keeping '+' literal.
            segments = new ArrayList();
            boolean more = true;
            int start = 0;
            while (more) {
                // For the path "/a/b" the loop yields "", "a" and "b". A trailing slash adds one
                // more empty segment, and the loop ends after the first piece with no slash after
                // it.
                int slash = path.indexOf(47, start);
                more = slash != -1;
                String segment = more ? path.substring(start, slash) : path.substring(start);
                String decoded;
                try {
                    // URLDecoder turns '+' into a space, so each '+' is first rewritten as %2B,
                    // which decodes back to '+'.
                    decoded = URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8.name());
                } catch (UnsupportedEncodingException e) {
                    // Java requires every platform to support UTF-8, so this exception is not
                    // expected here.
                    throw new RuntimeException(e);
                }
                segments.add(decoded);
                start = slash + 1;
            }
        }
        this.pathSegments = segments;
        this.fragment = ref != null ? UriCodec.decode(ref) : null;
        if (query != null) {
            try {
                // Query parameters are parsed into this builder's own key-value entries, which
                // toUrlString later writes back out.
                QueryParser.parse(new StringReader(query), this, true);
            } catch (IOException e) {
                // propagate wraps the checked IOException in an unchecked exception, so the
                // constructor declares no checked exceptions.
                throw Throwables.propagate(e);
            }
        }
        this.userInfo = userInfo != null ? UriCodec.decode(userInfo) : null;
    }

    /**
     * Returns the updated first flag so a caller can carry it through a loop: the first parameter
     * gets '?' and later ones get '&'. The key is appended as given, so callers escape it first. A
     * value that escapes to an empty string is written as the bare key with no '=', so key a with
     * value "" gives "?a".
     */
    public static boolean appendQueryParam(boolean first, StringBuilder sb, String str, Object obj) {
        if (first) {
            sb.append('?');
            first = false;
        } else {
            sb.append('&');
        }
        sb.append(str);
        String valueString = obj.toString();
        UriPercentEscaper escaper = UriCodec.QUERY_PARAM_ESCAPER;
        String escaped = escaper.escape(valueString);
        if (escaped.length() != 0) {
            sb.append('=');
            sb.append(escaped);
        }
        return first;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copyData();
    }

    @Override
    public final UrlBuilder copyData() {
        // A new ArrayList gives the copy its own segment list, so adding or removing segments in
        // one builder leaves the other unchanged.
        UrlBuilder urlBuilder = (UrlBuilder) super.copyData();
        if (this.pathSegments != null) {
            urlBuilder.pathSegments = new ArrayList(this.pathSegments);
        }
        return urlBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj) || !(obj instanceof UrlBuilder)) {
            return false;
        }
        return toUrlString().equals(((UrlBuilder) obj).toUrlString());
    }

    @Override
    public final int hashCode() {
        // Hashes the same string that equals compares, so builders that are equal always have
        // equal hash codes.
        return toUrlString().hashCode();
    }

    @Override
    public final String toString() {
        return toUrlString();
    }

    public final String toUrlString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // checkNotNull throws NullPointerException when scheme or host is unset, for example on a
        // builder made with the no-argument constructor.
        sb2.append(Preconditions.checkNotNull(this.scheme));
        sb2.append("://");
        String str = this.userInfo;
        if (str != null) {
            sb2.append(UriCodec.USER_INFO_ESCAPER.escape(str));
            sb2.append('@');
        }
        sb2.append(Preconditions.checkNotNull(this.host));
        int i = this.port;
        if (i != -1) {
            sb2.append(':');
            sb2.append(i);
        }
        sb.append(sb2.toString());
        StringBuilder sb3 = new StringBuilder();
        if (this.pathSegments != null) {
            appendPath(sb3);
        }
        Iterator<Map.Entry<String, Object>> it = new EntrySet().iterator();
        boolean first = true;
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            Object value = entry.getValue();
            // Null values are skipped entirely. A Collection value repeats the key once per item,
            // so key ids with [1, 2] becomes ?ids=1&ids=2.
            if (value != null) {
                String escapedKey = UriCodec.QUERY_PARAM_ESCAPER.escape((String) entry.getKey());
                if (value instanceof Collection) {
                    for (Object item : (Collection) value) {
                        first = appendQueryParam(first, sb3, escapedKey, item);
                    }
                } else {
                    first = appendQueryParam(first, sb3, escapedKey, value);
                }
            }
        }
        String str2 = this.fragment;
        // The fragment comes last, after the path and every query parameter.
        if (str2 != null) {
            sb3.append('#');
            sb3.append(QUERY_ESCAPER.escape(str2));
        }
        sb.append(sb3.toString());
        return sb.toString();
    }

    /**
     * Joins the segments with '/' and writes empty segments as nothing. The segments "", "a" and
     * "b" give "/a/b", because the empty first segment adds nothing before the first slash.
     */
    public final void appendPath(StringBuilder sb) {
        int size = this.pathSegments.size();
        for (int i = 0; i < size; i++) {
            String str = (String) this.pathSegments.get(i);
            if (i != 0) {
                sb.append('/');
            }
            if (str.length() != 0) {
                sb.append(UriCodec.PATH_SEGMENT_ESCAPER.escape(str));
            }
        }
    }
}
