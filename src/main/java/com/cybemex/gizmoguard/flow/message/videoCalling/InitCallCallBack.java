/*
 * A single callback that receives the data of a newly initiated video call.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;

public interface InitCallCallBack {
    void callInitiated(GPALS_ApiSingleResponseBody.InitVideoCall.Data data);
}
