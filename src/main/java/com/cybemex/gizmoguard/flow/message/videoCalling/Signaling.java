package com.cybemex.gizmoguard.flow.message.videoCalling;

/**
 * Callbacks for the WebRTC signaling exchange: offer, answer and ICE candidates, plus error, close
 * and exception reports.
 */
public interface Signaling {
    /**
     * Is called to pass the SDP offer.
     *
     * @param event a {@link SignalingEvent} containing the offer as
     *              part of its data.
     */
    void onSdpOffer(SignalingEvent event);

    /**
     * Is called to pass the SDP answer.
     *
     * @param event a {@link SignalingEvent} containing the answer as
     *              part of its data.
     */
    void onSdpAnswer(SignalingEvent event);

    /**
     * Remote ICE candidates are exchanged using this method.
     *
     * @param event a {@link SignalingEvent} containing the remote ICE candidate as
     *              part of its data.
     */
    void onIceCandidate(SignalingEvent event);

    /**
     * Webrtc internal error.
     *
     * @param event a {@link SignalingEvent} containing the error details as
     *              part of its data.
     */
    void onError(SignalingEvent event);

    /**
     * Call is over and media session and all resource are released.
     */
    void onClose();

    /**
     * Reports a thrown failure, unlike onError, which carries a SignalingEvent.
     */
    void onException(Throwable tr);
}
