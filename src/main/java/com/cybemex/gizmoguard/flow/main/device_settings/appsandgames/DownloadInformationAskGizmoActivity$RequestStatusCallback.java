package com.cybemex.gizmoguard.flow.main.device_settings.appsandgames;

import unnamed.CcpaRequestStatus;

/**
 * Hears how a request for the Ask Gizmo interaction data went (see
 * {@link DownloadInformationAskGizmoActivity}).
 */
public interface DownloadInformationAskGizmoActivity$RequestStatusCallback {
    void onRequestStatus(CcpaRequestStatus status);
}
