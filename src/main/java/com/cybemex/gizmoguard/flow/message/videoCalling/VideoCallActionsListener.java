/*
 * Callbacks through which other code asks a call screen to close; IncomingCallActivity implements
 * them.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.content.Context;

public interface VideoCallActionsListener {
    void timoutRejectCall(String deviceId, Context context ,boolean hasPermissions, boolean modeChat);
    void finishIncomingCallView();
    void finishCallView();
}
