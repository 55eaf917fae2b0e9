package com.instabug.apm.networkinterception.sanitization;

import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Locale;

import unnamed.FunctionBase;

/**
 * Used to filter query parameter names against given list of
 * parameter names in {@link UrlQuerySanitizer}.
 */
final class QueryParamNameFilter extends FunctionBase implements Function1 {
    /**
     * List of lowercase values of query parameters.
     */
    final List lowerCaseQueries;

    public QueryParamNameFilter(List lowerCaseQueries) {
        super(1);
        this.lowerCaseQueries = lowerCaseQueries;
    }

    /**
     * Matching ignores case. The name is lowercased with Locale.ROOT and looked up in the list,
     * which is already lowercase, so "Token" matches "token".
     */
    public final Boolean invoke(String queryParamName) {
        return lowerCaseQueries.contains(queryParamName.toLowerCase(Locale.ROOT));
    }

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }
}
