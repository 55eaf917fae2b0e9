/*
 * Lets a registered listener rewrite a captured network log. The log is mapped to a snapshot and
 * passed to the listener, and any snapshot it returns is applied back onto the same log object. A
 * null result means no sanitized log is produced.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.logger.internal.Logger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogSnapshotApplier;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

/**
 * Sanitizer for NetworkLog that lets the user make changes on the NetworkLog if required
 * and applies them.
 */
public final class NetworkLogSanitizer implements Sanitizer {
    private final NetworkLogListener networkLogListener;
    private final Mapper mapper;
    private final Logger logger;

    public NetworkLogSanitizer(NetworkLogListener networkLogListener, Mapper mapper, Logger logger) {
        this.networkLogListener = networkLogListener;
        this.mapper = mapper;
        this.logger = logger;
    }

    public APMNetworkLog sanitize(APMNetworkLog item) {
        // The mapper must yield a NetworkLogSnapshot, or this cast fails.
        NetworkLogSnapshot changes = networkLogListener.onNetworkLogCaptured((NetworkLogSnapshot) mapper.map(item));
        if (changes != null) {
            APMNetworkLog log = NetworkLogSnapshotApplier.applySnapshot(item, changes);
            // applySnapshot has already copied the URL onto item and marked it modified, so item
            // stays changed even when null is returned here.
            if (log.getUrl() == null) {
                logger.e("Removing URL property from the network request is not allowed. Please contact support for more information.");
                return null;
            }
            return log;
        }
        // A null answer from the listener yields null, not the original item.
        return null;
    }

    @Override
    public Object sanitize(Object o) {
        return sanitize((APMNetworkLog) o);
    }
}
