/*
 * Tests the video-call signalling with no app start: each test starts a SignalingStandIn and stops
 * it afterwards. keys grants a key id, secret and session token for CHANNEL and returns the access
 * JSON that WatchEnd reads. The first test opens a master end and a viewer end, starts the call
 * from the viewer and awaits the offer, answer, candidates and connection in turn. The second
 * changes the secret after the grant and expects the end not to open.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import static com.cybemex.gizmoguard.flow.message.videoCalling.WatchEnd.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cybemex.gizmoguard.stub.SignalingStandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What a video call rests on: the signalling channel opens only with a URL presigned with the
 * keys handed out for it, and carries the offer, the answer and the ICE candidates between the
 * two ends until their media connect. It needs none of the app's start, so it runs on a plain
 * Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalingRulesTest {

    /**
     * The only channel granted, used both in the grant and in the access JSON.
     */
    static final String CHANNEL = "arn:aws:kinesisvideo:us-east-1:000000000000:channel/call-test/1";

    SignalingStandIn signaling;
    Context context;

    @Before
    public void startSignaling() throws Exception {
        signaling = SignalingStandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopSignaling() {
        signaling.stop();
    }

    JsonObject keys(String keyId, String secret, String clientId) {
        // The session token is derived from the key id, so each grant is told apart by its key id.
        signaling.grant(keyId, secret, "token-" + keyId, CHANNEL, "us-east-1");
        JsonObject access = new JsonObject();
        access.addProperty("endpoint_wss", signaling.url());
        access.addProperty("channel_arn", CHANNEL);
        // A null client id is passed for the master end and "viewer-1" for the viewer.
        access.addProperty("client_id", clientId);
        access.addProperty("access_key_id", keyId);
        access.addProperty("secret_access_key", secret);
        access.addProperty("session_token", "token-" + keyId);
        access.addProperty("region", "us-east-1");
        return access;
    }

    @Test
    public void offerAnswerAndCandidatesCrossThePresignedChannelAndTheCallConnects() throws Exception {
        WatchEnd master = new WatchEnd(context, keys("ASIAMASTER01", "master-secret", null));
        WatchEnd viewer = new WatchEnd(context, keys("ASIAVIEWER01", "viewer-secret", "viewer-1"));
        assertTrue(master.isOpen() && viewer.isOpen());

        // The viewer starts the call, so the master is expected to receive the offer.
        viewer.call();

        assertTrue(await(master.gotOffer));
        assertTrue(await(viewer.gotAnswer));
        // Both ends must have received at least one ICE candidate before the connection is
        // checked.
        assertTrue(await(master.gotCandidate) && await(viewer.gotCandidate));
        assertTrue(await(master.connected) && await(viewer.connected));
        viewer.hangUp();
        master.hangUp();
    }

    @Test
    public void aUrlSignedWithAnotherSecretDoesNotOpen() {
        JsonObject access = keys("ASIAMASTER02", "master-secret", null);
        // Overwrites the granted secret after the grant, so the URL is presigned with a key the
        // channel does not hold.
        access.addProperty("secret_access_key", "not-the-secret");

        assertFalse(new WatchEnd(context, access).isOpen());
    }
}
