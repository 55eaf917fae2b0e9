/*
 * Joins a signalling channel and runs one side of a WebRTC call so tests can follow a call from
 * the watch's end. The constructor reads the access JSON, builds and signs the channel URL,
 * creates a peer connection carrying local video and audio tracks, and opens the channel. The
 * channel's listener then drives the peer: it answers offers, applies answers and adds or holds
 * candidates. The `pending` list and the `remoteSet` flag are shared between the channel's
 * executor thread and the set-description callback. Each milestone counts down a latch, which
 * tests wait on with `await`; `call` only fits a viewer, and `hangUp` ends both the peer and the
 * channel.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The watch's end of a video call, for tests: it joins the call's signalling channel with the
 * keys the backend gave the watch (a client id makes it a viewer, else it is the master) and runs
 * its side on the stand-in media engine: a viewer sends the offer (call), a master answers the
 * offer it gets; candidates go both ways, held back until the other side's description is set.
 */
final class WatchEnd {

    /**
     * Each latch starts at one and opens on the first matching event; later events change nothing,
     * so a test sees only that the event happened at least once.
     */
    final CountDownLatch connected = new CountDownLatch(1);
    final CountDownLatch disconnected = new CountDownLatch(1);
    final CountDownLatch gotOffer = new CountDownLatch(1);
    final CountDownLatch gotAnswer = new CountDownLatch(1);
    final CountDownLatch gotCandidate = new CountDownLatch(1);
    final CountDownLatch channelClosed = new CountDownLatch(1);

    private final boolean master;
    private final String clientId;
    private final PeerConnection peer;
    private final SignalingChannel channel;
    /**
     * Holds incoming candidates until a remote description is applied; every read and write of it
     * happens under its own monitor.
     */
    private final List<IceCandidate> pending = new ArrayList<>();
    /**
     * Volatile because it is written on the set-description callback and read on the channel's
     * executor; it only ever goes from false to true.
     */
    private volatile boolean remoteSet;
    /**
     * The sender id of the latest offer; a master addresses its answer and its own candidates to
     * it, and it stays null until an offer arrives.
     */
    private volatile String viewer;

    WatchEnd(Context context, JsonObject access) {
        JsonElement id = access.get("client_id");
        // A missing `client_id` or a JSON null makes this end the master, with a null `clientId`;
        // any string makes it a viewer.
        master = id == null || id.isJsonNull();
        clientId = master ? null : id.getAsString();
        String wss = access.get("endpoint_wss").getAsString();
        String endpoint = wss + "?X-Amz-ChannelARN=" + access.get("channel_arn").getAsString()
                + (master ? "" : "&X-Amz-ClientId=" + clientId);
        // The full URL is signed with the session's key id, secret and token for the given region;
        // the bare wss base is passed as its own argument.
        URI signed = AwsV4Signer.sign(URI.create(endpoint), access.get("access_key_id").getAsString(),
                access.get("secret_access_key").getAsString(), access.get("session_token").getAsString(),
                URI.create(wss), access.get("region").getAsString());

        // `initialize` has to run before the builder can create a factory.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
        PeerConnectionFactory factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        // The configuration lists no ICE servers, so the candidates come only from local
        // interfaces.
        peer = factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()), new KinesisVideoPeerConnection() {
            @Override
            public void onIceCandidate(IceCandidate candidate) {
                JsonObject c = new JsonObject();
                c.addProperty("candidate", candidate.sdp);
                c.addProperty("sdpMid", candidate.sdpMid);
                c.addProperty("sdpMLineIndex", candidate.sdpMLineIndex);
                // The candidate's JSON is base64-encoded. A master fills the second field with the
                // viewer's id and leaves the third empty; a viewer does the reverse with its own
                // client id.
                channel.sendIceCandidate(new Message("ICE_CANDIDATE", master ? viewer : "", master ? "" : clientId, base64(c)));
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
                // Only CONNECTED and DISCONNECTED trip latches; the other states are ignored.
                if (state == PeerConnection.IceConnectionState.CONNECTED) connected.countDown();
                if (state == PeerConnection.IceConnectionState.DISCONNECTED) disconnected.countDown();
            }
        });
        // Both tracks are tied to the same stream id, so the remote side receives them as one
        // stream.
        MediaStream stream = factory.createLocalMediaStream("watch-stream");
        peer.addTrack(factory.createVideoTrack("watch-video", factory.createVideoSource(false)), Collections.singletonList(stream.getId()));
        peer.addTrack(factory.createAudioTrack("watch-audio", factory.createAudioSource(new MediaConstraints())), Collections.singletonList(stream.getId()));

        // Listener callbacks run on a single-thread executor, so signalling events are handled one
        // at a time, in order of arrival.
        channel = new SignalingChannel(signed.toString(), new SignalingListener() {
            @Override
            public void onSdpOffer(SignalingEvent event) {
                // The viewer is recorded first, so the answer and any candidates this end sends
                // afterwards go to it.
                viewer = event.getSenderClientId();
                gotOffer.countDown();
                // `RemoteSet` adds the held candidates once this offer is applied; the answer is
                // then created, set locally and sent to the viewer.
                peer.setRemoteDescription(new RemoteSet(),
                        new SessionDescription(SessionDescription.Type.OFFER, SignalingEvent.parseOfferEvent(event)));
                peer.createAnswer(new KinesisVideoSdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription answer) {
                        peer.setLocalDescription(new KinesisVideoSdpObserver(), answer);
                        channel.sendSdpAnswer(Message.createAnswerMessage(answer, true, viewer));
                    }
                }, new MediaConstraints());
            }

            @Override
            public void onSdpAnswer(SignalingEvent event) {
                // The latch opens as soon as the answer arrives, before the peer has applied it.
                gotAnswer.countDown();
                peer.setRemoteDescription(new RemoteSet(),
                        new SessionDescription(SessionDescription.Type.ANSWER, SignalingEvent.parseSdpEvent(event)));
            }

            @Override
            public void onIceCandidate(SignalingEvent event) {
                IceCandidate candidate = SignalingEvent.parseIceCandidate(event);
                gotCandidate.countDown();
                // The check and the add share the lock with `RemoteSet`'s drain, so a candidate
                // cannot land in `pending` after it has been emptied for good.
                synchronized (pending) {
                    if (!remoteSet) {
                        pending.add(candidate);
                        return;
                    }
                }
                // Reached only once a remote description is set, so the candidate goes to the peer
                // directly.
                peer.addIceCandidate(candidate);
            }

            @Override
            public void onError(SignalingEvent event) {
            }

            @Override
            public void onClose() {
                channelClosed.countDown();
            }

            @Override
            public void onException(Throwable tr) {
            }
        }, Executors.newSingleThreadExecutor());
    }

    boolean isOpen() {
        return channel.isOpen();
    }

    /** As a viewer: the watch's offer goes to the master. */
    void call() {
        // The offer is set as the local description before it is sent, and it carries this
        // viewer's client id.
        peer.createOffer(new KinesisVideoSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription offer) {
                peer.setLocalDescription(new KinesisVideoSdpObserver(), offer);
                channel.sendSdpOffer(Message.createOfferMessage(offer, clientId));
            }
        }, new MediaConstraints());
    }

    /**
     * The peer is disposed before the channel is closed.
     */
    void hangUp() {
        peer.dispose();
        channel.disconnect();
    }

    /**
     * Returns false instead of throwing when the latch is still closed after 10 seconds, so the
     * caller decides whether to fail.
     */
    static boolean await(CountDownLatch latch) throws InterruptedException {
        return latch.await(10, TimeUnit.SECONDS);
    }

    /** Once the other side's description is set, the candidates held back are added. */
    private final class RemoteSet extends KinesisVideoSdpObserver {
        @Override
        public void onSetSuccess() {
            // Sets the flag and takes a copy under the lock, then adds the candidates outside it;
            // candidates arriving after this go straight to the peer.
            List<IceCandidate> held;
            synchronized (pending) {
                remoteSet = true;
                held = new ArrayList<>(pending);
                pending.clear();
            }
            for (IceCandidate c : held) peer.addIceCandidate(c);
        }
    }

    private static String base64(JsonObject json) {
        // `NO_WRAP` keeps the encoded text on one line, with no line breaks inside the message
        // payload.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
