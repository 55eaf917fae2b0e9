package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

public abstract class NetworkLogSnapshotApplier {

    /**
     * Applies the changes made to snapshot on the original {@link APMNetworkLog} instance.
     *
     * @param log      the original network log
     * @param snapshot snapshot of NetworkLog
     * @return {@link APMNetworkLog} instance after applying provided changes
     */
    public static final APMNetworkLog applySnapshot(APMNetworkLog log, NetworkLogSnapshot snapshot) {
        // Only the URL is copied back from the snapshot. The given log is changed in place, marked
        // modified even if the URL is unchanged, and returned.
        log.setUrl(snapshot.getUrl());
        log.setModified(true);
        return log;
    }
}
