/*
 * Turns an APMNetworkLog into the NetworkLogSnapshot handed to a user listener, carrying only the
 * URL and the response code.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

/**
 * Converts an APMNetworkLog to a NetworkLogSnapshot.
 */
public final class NetworkLogSnapshotMapper implements Mapper {

    public NetworkLogSnapshot toSnapshot(APMNetworkLog from) {
        return new NetworkLogSnapshot(
                from.getUrl(),
                null,
                null,
                null,
                null,
                from.getResponseCode()
        );
    }

    @Override
    public Object map(Object o) {
        // The cast throws ClassCastException for anything but an APMNetworkLog, and a null input
        // passes the cast but then fails inside toSnapshot.
        return toSnapshot((APMNetworkLog) o);
    }
}
