/*
 * Assembles a composite sanitizer for a network log version from the URL query sanitizer and the
 * user listener sanitizer.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.CompositeSanitizer;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.ParameterizedFactory;

public final class SanitizerChainFactory implements ParameterizedFactory {
    private final UrlSanitizerFactory requestSanitizerFactory;
    private final NetworkLogSanitizerFactory userSanitizerFactory;

    public SanitizerChainFactory(UrlSanitizerFactory requestSanitizerFactory,
            NetworkLogSanitizerFactory userSanitizerFactory) {
        this.requestSanitizerFactory = requestSanitizerFactory;
        this.userSanitizerFactory = userSanitizerFactory;
    }

    public Sanitizer createChain(int networkLogVersion) {
        CompositeSanitizer chain = new CompositeSanitizer();
        // version 2 logs also go through the Instabug URL sanitizer first
        if (networkLogVersion == 2) {
            // Either factory may return null, and that value is passed to addSanitizer unchecked.
            chain.addSanitizer(requestSanitizerFactory.create());
        }
        chain.addSanitizer(userSanitizerFactory.create());
        return chain;
    }

    @Override
    public Object create(Object o) {
        // The argument must be a Number. For example, Integer 2 gives a chain with both
        // sanitizers, while 1 gives only the user one.
        return createChain(((Number) o).intValue());
    }
}
