package com.instabug.apm.networkinterception.sanitization;

import android.net.Uri;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.CollectionSequenceUtils;
import unnamed.CollectionUtils;
import unnamed.FilteredSequence;
import unnamed.FilteredSequenceIterator;
import unnamed.SequenceUtils;
import unnamed.StringUtils;

/**
 * Sanitizer for the query parameters of URLs whose host is one of the Instabug domains.
 * If the URL can't be parsed or its host is not an Instabug domain, the
 * {@link APMNetworkLog} is returned unchanged.
 */
public final class UrlQuerySanitizer implements Sanitizer {
    private final Set<String> instabugDomains;
    private final Set<String> sanitizationQueries;

    public UrlQuerySanitizer(Set<String> instabugDomains, Set<String> sanitizationQueries) {
        this.instabugDomains = instabugDomains;
        this.sanitizationQueries = sanitizationQueries;
    }

    /**
     * Checks if the given Uri is for Instabug/APM domain.
     *
     * @param uri {@link Uri} instance where the check will be based on
     * @return true if the provided Uri is from an Instabug domain, false otherwise
     */
    private boolean isInstabugHost(Uri uri) {
        for (String domain : instabugDomains) {
            // The host comparison ignores case.
            if (StringUtils.areEqual(uri.getHost(), domain, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the query of the provided {@link Uri}, keeping only the parameters
     * whose names match the given query parameter names, ignoring case.
     *
     * @param uri {@link Uri} instance where the sanitization will be based on
     * @return sanitized Uri
     */
    private Uri sanitize(Uri uri) {
        // Start from the same URL with an empty query. Only the allowed parameters are added back,
        // so any name not in sanitizationQueries is dropped.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        // Names are lowercased with Locale.ROOT so matching does not depend on the device locale.
        // QueryParamNameFilter lowercases the parameter side the same way.
        List<String> lowerQueryNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sanitizationQueries, 10));
        for (String query : sanitizationQueries) {
            lowerQueryNames.add(query.toLowerCase(Locale.ROOT));
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        FilteredSequence filtered = SequenceUtils.filter(
                CollectionSequenceUtils.asSequence(queryParameterNames),
                new QueryParamNameFilter(lowerQueryNames)
        );
        FilteredSequenceIterator iterator = new FilteredSequenceIterator(filtered);
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // getQueryParameter gives only the first value, so a repeated parameter such as
            // a=1&a=2 keeps just a=1.
            builder.appendQueryParameter(name, uri.getQueryParameter(name));
        }
        return builder.build();
    }

    /**
     * Changes and returns the same log. A null URL or a host outside instabugDomains leaves it
     * unchanged. Any exception is reported and the log is returned with its URL as it was.
     */
    public APMNetworkLog sanitize(APMNetworkLog item) {
        try {
            String url = item.getUrl();
            Uri uri;
            if (url != null) {
                uri = Uri.parse(url);
            } else {
                uri = null;
            }
            if (uri != null && isInstabugHost(uri)) {
                item.setUrl(sanitize(uri).toString());
            }
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: " + item.getUrl());
        }
        return item;
    }

    @Override
    public Object sanitize(Object o) {
        return sanitize((APMNetworkLog) o);
    }
}
