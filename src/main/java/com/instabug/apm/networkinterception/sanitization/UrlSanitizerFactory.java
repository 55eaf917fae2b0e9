/*
 * Creates a UrlQuerySanitizer for the Instabug and APM domains, using query names from the network
 * interception configuration. It returns null when the configuration is absent or the feature is
 * disabled.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfigurationProvider;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import unnamed.ListFactory;

public final class UrlSanitizerFactory implements Factory {
    private final NetworkInterceptionConfigurationProvider configuration;
    private final IBGDomainProvider domainProvider;

    public UrlSanitizerFactory(NetworkInterceptionConfigurationProvider configuration, IBGDomainProvider domainProvider) {
        this.configuration = configuration;
        this.domainProvider = domainProvider;
    }

    @Override
    public Sanitizer create() {
        NetworkInterceptionConfigurationProvider config = configuration;
        if (config != null && config.isIBGNetworkLogSanitizerEnabled()) {
            // A new sanitizer is built on every call, reading the domains and query names at that
            // moment.
            return new UrlQuerySanitizer(
                    ListFactory.toSet(new String[]{IBGDomainProvider.getInstabugDomain(), IBGDomainProvider.getAPMDomain()}),
                    config.getSanitizationQueries()
            );
        }
        return null;
    }
}
