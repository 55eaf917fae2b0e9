/*
 * Builds a NetworkLogSanitizer only when the repository has a listener, sanitization is enabled in
 * configuration and a mapper was supplied. Otherwise create returns null, so callers must allow
 * for having no sanitizer.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.logger.internal.Logger;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;

public final class NetworkLogSanitizerFactory implements Factory {
    private final Mapper mapper;
    private final APMConfigurationProvider configurationProvider;
    private final NetworkInterceptionRepository repository;
    private final Logger logger;

    public NetworkLogSanitizerFactory(Mapper mapper, APMConfigurationProvider configurationProvider,
            NetworkInterceptionRepository repository, Logger logger) {
        this.mapper = mapper;
        this.configurationProvider = configurationProvider;
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public Sanitizer create() {
        // The listener is read again on each create call, so a listener registered later is picked
        // up by the next sanitizer built.
        NetworkLogListener listener = repository.getNetworkLogListener();
        // Short-circuit evaluation means isSanitizationEnabled is only queried when a listener
        // exists.
        if (listener != null && configurationProvider.isSanitizationEnabled() && mapper != null) {
            return new NetworkLogSanitizer(listener, mapper, logger);
        }
        return null;
    }
}
