/*
 * Holds one immutable analytics event of name, origin, parameters and timestamp, and converts it
 * to and from RequestInfo.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AnalyticsEvent2 {
    @NonNull
    public final String name;
    @NonNull
    public final String origin;
    @NonNull
    public final Bundle params;
    public final long timestamp;

    public AnalyticsEvent2(@NonNull String name, @NonNull String origin, @Nullable Bundle params, final long timestamp) {
        this.name = name;
        this.origin = origin;
        // A null params argument becomes an empty Bundle, so params is never null afterwards and
        // toString needs no null check.
        this.params = params != null ? params : new Bundle();
        this.timestamp = timestamp;
    }

    public static AnalyticsEvent2 fromRequest(final RequestInfo requestInfo) {
        return new AnalyticsEvent2(requestInfo.name, requestInfo.origin, requestInfo.params.copyBundle(), requestInfo.timestamp);
    }

    public final RequestInfo toRequest() {
        // new Bundle(params) is a shallow copy, so adding or removing top-level keys on either
        // side leaves the other bundle unchanged.
        return new RequestInfo(this.name, new PurchaseEventParams(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        final String string = this.params.toString();
        final String origin = this.origin;
        final String name = this.name;
        // Presizes the builder: 13 is the length of "origin=" plus ",name=" (7 + 6), and 8 is
        // ",params="; for example, origin "app", name "click" and params "Bundle[{}]" give 3 + 13
        // + 5 + 8 + 10 = 39.
        final StringBuilder sb = new StringBuilder(String.valueOf(origin).length() + 13 + String.valueOf(name).length() + 8 + string.length());
        MultiHelper2.appendAll(sb, "origin=", origin, ",name=", name);
        return CompositeAdapter.appendPair(sb, ",params=", string);
    }
}
