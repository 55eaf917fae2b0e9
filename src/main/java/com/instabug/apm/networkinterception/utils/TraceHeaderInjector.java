package com.instabug.apm.networkinterception.utils;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.net.URLConnection;

import unnamed.HeaderPair;
import unnamed.ResultFactory;
import unnamed.ResultUtils;
import unnamed.Unit;

/**
 * Adds the trace headers provided by {@link APMNetworkLogWrapper} to a {@link URLConnection}.
 */
public abstract class TraceHeaderInjector {
    /**
     * Adds the injectable trace headers, based on the current "traceparent" header, to the connection.
     *
     * @param connection        the {@link URLConnection} of current request
     * @param networkLogWrapper the {@link APMNetworkLogWrapper} helper
     */
    public static final void injectTraceHeaders(URLConnection connection, APMNetworkLogWrapper networkLogWrapper) {
        Object result;
        try {
            // The current "traceparent" value, or null if it is unset, decides which headers are
            // injected. addRequestProperty appends, so existing values for the same name are kept.
            Iterable injectableHeader = networkLogWrapper.getInjectableHeader(connection.getRequestProperty("traceparent"));
            if (injectableHeader != null) {
                for (HeaderPair header : (Iterable<HeaderPair>) injectableHeader) {
                    connection.addRequestProperty((String) header.first, (String) header.second);
                }
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Any Throwable, including the IllegalStateException URLConnection throws once
            // connected, ends up here.
            result = ResultFactory.createFailure(e);
        }
        // Only a failure is reported. A null header list leaves result null and is silently
        // ignored.
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\"");
        }
    }
}
