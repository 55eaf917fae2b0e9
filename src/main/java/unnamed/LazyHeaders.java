/*
 * Header set built from per-name lists of value factories and turned into a plain name-to-value
 * map on first request. getHeaders calls buildHeaders once under double-checked locking and keeps
 * the unmodifiable result in a volatile field, so later factory output is never seen. Equality and
 * hashing use only the factory map, not the cached result. The nested Defaults class supplies a
 * User-Agent header taken from the http.agent system property, with characters unfit for a header
 * replaced.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeadersProvider2 {
    public volatile Map<String, String> cachedHeaders;
    public final Map<String, List<HeaderValueFactory>> headersMap;

    public LazyHeaders(Map<String, List<HeaderValueFactory>> map) {
        // Wraps the caller's map in a read-only view; the lists inside it are not wrapped.
        this.headersMap = Collections.unmodifiableMap(map);
    }

    public final HashMap<String, String> buildHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, List<HeaderValueFactory>> entry : this.headersMap.entrySet()) {
            List<HeaderValueFactory> factories = entry.getValue();
            StringBuilder stringBuilder = new StringBuilder();
            int size = factories.size();
            for (int i = 0; i < size; ++i) {
                String header = factories.get(i).buildHeader();
                // Factories that return null or empty text are skipped.
                if (TextUtils.isEmpty(header)) continue;
                stringBuilder.append(header);
                // Adds a comma after each kept value except one from the last factory; values "a"
                // and "b" give "a,b".
                if (i == factories.size() - 1) continue;
                stringBuilder.append(',');
            }
            String joined = stringBuilder.toString();
            // Names whose values all came back empty are left out of the map.
            if (TextUtils.isEmpty(joined)) continue;
            hashMap.put(entry.getKey(), joined);
        }
        return hashMap;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof LazyHeaders == false) {
            return false;
        }
        LazyHeaders other = (LazyHeaders)object;
        return this.headersMap.equals(other.headersMap);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The check without the lock is the fast path once cached; the second check inside the
        // lock stops two threads from both building.
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(this.buildHeaders());
                }
            }
        }
        return this.cachedHeaders;
    }

    @Override
    public final int hashCode() {
        return this.headersMap.hashCode();
    }

    @Override
    public final String toString() {
        Map<String, List<HeaderValueFactory>> headers = this.headersMap;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LazyHeaders{headers=");
        stringBuilder.append(headers);
        stringBuilder.append('\u007d');
        return stringBuilder.toString();
    }

    public static final class StringHeaderFactory
    implements HeaderValueFactory {
        @NonNull
        public final String value;

        public StringHeaderFactory(@NonNull String value) {
            // Holds a fixed string that buildHeader returns unchanged on every build.
            this.value = value;
        }

        @Override
        public final String buildHeader() {
            return this.value;
        }

        @Override
        public final boolean equals(Object object) {
            if (object instanceof StringHeaderFactory == false) {
                return false;
            }
            object = (StringHeaderFactory)object;
            return this.value.equals(((StringHeaderFactory)object).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            String value = this.value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("StringHeaderFactory{value='");
            stringBuilder.append(value);
            stringBuilder.append('\'');
            stringBuilder.append('\u007d');
            return stringBuilder.toString();
        }
    }

    public static final class Defaults {
        public static final Map<String, List<HeaderValueFactory>> DEFAULT_HEADERS;

        static {
            String userAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(userAgent)) {
                int length = userAgent.length();
                StringBuilder sanitized = new StringBuilder(userAgent.length());
                // Control and non-ASCII characters are not allowed in header values.
                for (int i = 0; i < length; ++i) {
                    char c = userAgent.charAt(i);
                    // Tab is kept and DEL counts as out of range; for example "café" becomes
                    // "caf?".
                    if (c <= '\u001f' && c != '\t' || c >= '\u007f') {
                        sanitized.append('?');
                    } else {
                        sanitized.append(c);
                    }
                }
                userAgent = sanitized.toString();
            }
            HashMap<String, List<HeaderValueFactory>> headers = new HashMap<>(2);
            // A missing or empty property leaves the defaults as an empty map with no User-Agent
            // entry.
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent", Collections.singletonList(new StringHeaderFactory(userAgent)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(headers);
        }
    }
}
