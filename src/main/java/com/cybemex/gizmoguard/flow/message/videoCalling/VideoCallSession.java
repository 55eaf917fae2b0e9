package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import lombok.Generated;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsHelper;
import unnamed.AudioFocusListener;
import unnamed.AudioRoute;
import unnamed.BaseOperation;
import unnamed.CallAudioStats;
import unnamed.CallIceStats;
import unnamed.CallStatsReport;
import unnamed.CallVideoStats;
import unnamed.CommonUtils;
import unnamed.IceCandidateStats;
import unnamed.InboundVideoStats;
import unnamed.InteractDialogs;
import unnamed.Logger2;
import unnamed.InboundAudioStats;
import unnamed.OutboundAudioStats;
import unnamed.OutboundVideoStats;
import unnamed.ProductRatingEvent;
import unnamed.AsyncWork;
import unnamed.SimpleAnalyticsEvent;
import unnamed.TokenSessionManager;
import unnamed.TransportStats;

public class VideoCallSession implements VideoCallActionsListener {

    private static final String TAG = "VideoCallSession";

    // used for WebRTC factory
    private static final String LOCAL_MEDIA_STREAM_LABEL = "KvsLocalMediaStream";
    // track information
    private static final String VideoTrackID = "KvsVideoTrack";
    private static final String AudioTrackID = "KvsAudioTrack";
    // Video Resolution Information
    private static final int VIDEO_SIZE_WIDTH = 320;
    private static final int VIDEO_SIZE_HEIGHT = 240;
    private static final int VIDEO_FPS = 15;
    // Data Channel Information after SDP/ICE exchange finished
    private static final String CHANNEL_ID = "WebRtcDataChannel";
    private static final boolean ENABLE_H264_HIGH_PROFILE = true;
    private static final boolean ENABLE_INTEL_VP8_ENCODER = true;

    public static VideoCallActionsListener videoCallActionsListener;
    private Context context;
    private AudioManager mAudioManager;
    private int originalAudioMode;
    private boolean originalSpeakerphoneOn;
    private String currentDeviceId;
    // For local peer's webrtc
    private PeerConnection localPeer;
    private boolean mirrored;
    protected SurfaceViewRenderer _localView;
    private VideoCapturer videoCapturer;
    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private VideoSource videoSource;
    private AudioSource audioSource;
    protected EglBase rootEglBase = null;
    private PeerConnectionFactory peerConnectionFactory;
    // AWS credentials
    private String mRegion;
    private String mChannelArn;
    private String mWssEndpoint;
    private String mHttpEndpoint;
    private String mCredsUserId = "";
    private String mCredsUserKey = "";
    private String mCredsUserToken = "";
    private GPALSResponse<GPALS_ApiSingleResponseBody.InitVideoCall> mResponseInitAnswerCall;
    private GPALSResponse<GPALS_ApiSingleResponseBody> mResponseStartCall;
    private boolean isOfferAnswerReceived;
    private List<SignalingEvent> signalingEvents = new ArrayList<>();
    private String name;

    // For remote peer's webrtc
    protected SurfaceViewRenderer _remoteView;
    protected String callId = "";
    String mClientId = null;
    private final List<String> cameraNames = new ArrayList<>();
    private boolean savedIsSpeakerPhoneOn = false;
    private boolean savedIsMicrophoneMute = false;
    private boolean isCameraFront = true;
    private CameraEnumerator mEmulator;
    // Hold the signaling agent client for Realtime sessions
    private static volatile SignalingChannel signalingChannel = null;
    // to identify if the current session is master or viewer in kinesis realtime signaling channel
    private boolean master;
    private String recipientClientId;
    // For session callbacks
    private VideoCallSessionListener _videoCallSessionListener;
    //audio routing
    private int savedAudioMode;
    private AudioSwitch audioSwitch = null;
    private static VideoCallSession callSession;
    private InboundAudioStats remoteAudioStatInfo;
    private OutboundAudioStats localAudioStatInfo;
    private OutboundVideoStats localVideoStatInfo;
    private InboundVideoStats remoteVideoStatInfo;
    private TransportStats videoCallSelectedPair;
    private IceCandidateStats selectedRemotePairInfo;
    private IceCandidateStats selectedLocalPairInfo;
    private long peerUserId;
    private List<PeerConnection.IceServer> peerIceServers = new ArrayList<>();
    private List<String> stunServerList;
    private HashMap<String, String> statsEntries;

    public static VideoCallSession getCallSession() {
        if (callSession == null) {
            callSession = new VideoCallSession();
        }
        return callSession;
    }

    public void onCreate(SurfaceViewRenderer localView, SurfaceViewRenderer remoteView, Context context) {
        this._localView = localView;
        this._remoteView = remoteView;
        Logger2.log("remote view = " + this._remoteView);
        //Initialize EGL contexts required for HW acceleration.
        rootEglBase = EglBase.create();
        this.context = context;
        // Init local view
        this._localView.init(rootEglBase.getEglBaseContext(), null);
        this._localView.setEnableHardwareScaler(true);
        this._localView.setMirror(true);
        mirrored = true;
        // Init remote view
        this._remoteView.init(rootEglBase.getEglBaseContext(), null);
    }

    public void onCreateForNonMaster(SurfaceViewRenderer localView, SurfaceViewRenderer remoteView, Context context) {
        this._localView = localView;
        this._remoteView = remoteView;
        Logger2.log("remote view = " + this._remoteView);
        this.context = context;
        if (rootEglBase == null) {
            return;
        }
        // Init local view
        this._localView.init(rootEglBase.getEglBaseContext(), null);
        this._localView.setEnableHardwareScaler(true);
        this._localView.setMirror(true);
        mirrored = true;
        // Init remote view
        this._remoteView.init(rootEglBase.getEglBaseContext(), null);
    }

    public void initiateVideoStreaming(final boolean master, final Context context, final DeviceData deviceData, final String deviceId, String sessionId) {
        this.master = master;
        currentDeviceId = deviceId;
        this.context = context;
        VideoCallSession.videoCallActionsListener = this;
        if (deviceData != null && deviceData.getFirstKidProfile() != null) {
            name = deviceData.getFirstKidProfile().getName();
        } else {
            name = "Caller name";
        }
        if (rootEglBase == null)
            rootEglBase = EglBase.create();
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
        SoftwareVideoDecoderFactory softwareVideoDecoderFactory = new SoftwareVideoDecoderFactory();
        SoftwareVideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();

        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder();
        builder.setVideoDecoderFactory(softwareVideoDecoderFactory);
        builder.setVideoEncoderFactory(softwareVideoEncoderFactory);
        peerConnectionFactory = builder.createPeerConnectionFactory();
        createVideoCaptureAndSource(context);
        audioSource = peerConnectionFactory.createAudioSource(new MediaConstraints());

        localAudioTrack = peerConnectionFactory.createAudioTrack(AudioTrackID, audioSource);
        localAudioTrack.setEnabled(true);
        localVideoTrack.setEnabled(true);
        if (peerConnectionFactory != null) {

            CommonUtils.runAsyncTask(new AsyncWork() {

                @Override
                public Object doInBackground() {
                    GizmoSimpleToken simpleToken = TokenSessionManager.getGpalsToken();
                    if (simpleToken == null) {
                        return null;
                    }
                    String mdn = "";
                    if (deviceData != null) {
                        mdn = deviceData.getDevice().getMdn().getDigits();
                    }
                    if (master) {
                        mResponseInitAnswerCall = GPALS_LIB.initVideoCall(simpleToken, deviceId, mdn);
                        AnalyticsEvent analyticsEvent = new SimpleAnalyticsEvent();
                        analyticsEvent.name = "Video Call Initiated";
                        analyticsEvent.internal = false;
                        analyticsEvent.extras = null;
                        AnalyticsHelper.postAnalyticsTask(analyticsEvent);
                        //post product rating event.
                        ProductRatingTracker.trackEvent(ProductRatingEvent.VideoCallInitiated, deviceId);
                    } else {
                        callId = sessionId;
                        mResponseInitAnswerCall = GPALS_LIB.answerVideoCall(simpleToken, deviceId, callId);
                        //post product rating event
                        ProductRatingTracker.trackEvent(ProductRatingEvent.VideoCallReceived, deviceId);
                    }
                    return mResponseInitAnswerCall.isSuccess();
                }

                @Override
                public void onPostExecute(Object o) {
                    Boolean success = (Boolean) o;
                    if (success == null || !success) {
                        Logger2.log("start call " + success);
                        finishRinging();
                        Logger2.log("release ringing");
                        InteractDialogs.showServiceUnavailable(context, name, new BaseOperation() {
                            @Override
                            public void execute() {
                                finishCalling(true);
                            }
                        });
                    }else{
                        if (setUpAccess(mResponseInitAnswerCall.successPayload.getResponseData(), context)) {
                            initWsConnection(deviceData, deviceId,context);
                        }
                    }
                }
            });
        }

    }

    public void createVideoAudioForNonMaster() {
        if (videoCapturer == null) {
            return;
        }

        if (localVideoTrack != null) {
            localVideoTrack.addSink(_localView);
            videoCapturer.startCapture(VIDEO_SIZE_WIDTH, VIDEO_SIZE_HEIGHT, VIDEO_FPS);
        }
        createSdpOffer();

    }

    public void onFlipCamera() {
        if (videoCapturer instanceof CameraVideoCapturer) {
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) videoCapturer;
            String deviceName = "";
            String[] deviceNames = mEmulator.getDeviceNames();
            if (isCameraFront) {
                for (String name : deviceNames) {
                    if (mEmulator.isBackFacing(name)) {
                        deviceName = name;
                        break;
                    }
                }
                Logger2.log("selected camera when switch to back" + deviceName);
                cameraVideoCapturer.switchCamera(null, deviceName);
                isCameraFront = false;
            } else {
                for (String name : deviceNames) {
                    if (mEmulator.isFrontFacing(name)) {
                        deviceName = name;
                        break;
                    }
                }
                Logger2.log("selected camera when switch to front" + deviceName);
                cameraVideoCapturer.switchCamera(null, deviceName);
                isCameraFront = true;
            }

            mirrored = !mirrored;
            _localView.setMirror(mirrored);
        }
    }

    public void onMuteUnmute(boolean isMute) {
        setMicrophoneMute(isMute);
    }

    public void release() {

        if (signalingChannel != null) {
            signalingChannel.disconnect();
            signalingChannel = null;
        }
        if (localPeer != null) {
            localPeer.dispose();
            localPeer = null;
        }
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Logger2.log("Failed to stop webrtc video capture. " + e);
            }
            videoCapturer = null;
        }
        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }

        if (audioSwitch != null) {
            // audio routing has to be restored on the main thread
            new Handler(Looper.getMainLooper()).post(() -> stopAudioRouting());
        }

        if (localVideoTrack != null) {
            localVideoTrack.dispose();
            localVideoTrack = null;
        }
        if (localAudioTrack != null) {
            localAudioTrack.dispose();
            localAudioTrack = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (_remoteView != null) {
            _remoteView.release();
            _remoteView = null;
            Logger2.log("remote view become null");
        }
        if (_localView != null) {
            _localView.release();
            _localView = null;
        }
        isOfferAnswerReceived = false;
        signalingEvents = new ArrayList<>();

    }


    public void createSdpOffer() {
        // Create SDP offer for the remote peer
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));

        if (localPeer == null) {
            localPeer = createLocalPeerConnection();
        }
        localPeer.createOffer(new KinesisVideoSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);

                // Set the local description in the local peer
                localPeer.setLocalDescription(new KinesisVideoSdpObserver(), sessionDescription);

                // Send to the remote peer via signaling
                final Message offerMessage = Message.createOfferMessage(sessionDescription, mClientId);
                if (isValidSignalingChannel()) {
                    signalingChannel.sendSdpOffer(offerMessage);
                } else if (_videoCallSessionListener != null) {
                    _videoCallSessionListener.onConnectionFailed();
                }
            }
        }, sdpMediaConstraints);
    }

    public void getAndSendVideoCallStats() {
        if (localPeer != null) {
            localPeer.getStats(report -> handleCallStatsReport(this, report));
        }

    }

    private void addRemoteStreamToVideoView(MediaStream stream) {
        VideoTrack remoteVideoTrack = null;
        AudioTrack remoteAudioTrack = null;
        if (stream.videoTracks != null && stream.videoTracks.isEmpty() == false) {
            remoteVideoTrack = stream.videoTracks.get(0);
        }

        if (stream.audioTracks != null && stream.audioTracks.isEmpty() == false) {
            remoteAudioTrack = stream.audioTracks.get(0);
        }

        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(true);
            Logger2.log("remoteAudioTrack received: State= " + remoteAudioTrack.state().name());
        }
        if (remoteVideoTrack != null) {
            final VideoTrack finalRemoteVideoTrack = remoteVideoTrack;

            GizmoApp.instance.currentActivity.runOnUiThread(() -> addRemoteVideoTrack(this, finalRemoteVideoTrack));

        } else {
            Logger2.log("Error in setting remote track");
        }
    }


    public static void handleCallStatsReport(VideoCallSession session, RTCStatsReport report) {
        session.processCallStats(report);
    }

    public static void addRemoteVideoTrack(VideoCallSession session, VideoTrack remoteVideoTrack) {
        session.attachRemoteVideoTrack(remoteVideoTrack);
    }

    private Message createIceCandidateMessage(IceCandidate iceCandidate) {
        String senderClientId = master ? "" : mClientId;
        String iceCandidateJsonString = "{" +
                "\"candidate\":\"" + iceCandidate.sdp + "\"," +
                "\"sdpMid\":\"" + iceCandidate.sdpMid + "\"," +
                "\"sdpMLineIndex\":" + iceCandidate.sdpMLineIndex +
                "}";
        Message message = new Message("ICE_CANDIDATE", recipientClientId, senderClientId, new String(Base64.encode(iceCandidateJsonString.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING)));
        return message;
    }

    private VideoCapturer createVideoCapturer(CameraEnumerator enumerator) {

        mEmulator = enumerator;

        String[] deviceNames = mEmulator.getDeviceNames();
        Logger2.log("found %d camera(s) " + deviceNames.length);
        for (String deviceName : deviceNames) {
            if (mEmulator.isFrontFacing(deviceName)) {
                Logger2.log("Camera %s selected. " + deviceName);
                CameraVideoCapturer videoCapturer = mEmulator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    private void createVideoCaptureAndSource(final Context context) {
        videoCapturer = createVideoCapturer(new Camera1Enumerator(false));
        videoSource = peerConnectionFactory.createVideoSource(false);
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().getName(), rootEglBase.getEglBaseContext());
        if (videoCapturer != null) {
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        }
        localVideoTrack = peerConnectionFactory.createVideoTrack(VideoTrackID, videoSource);
        if (master && videoCapturer != null) {
            localVideoTrack.addSink(_localView);
            videoCapturer.startCapture(VIDEO_SIZE_WIDTH, VIDEO_SIZE_HEIGHT, VIDEO_FPS);
        }
    }

    private void attachRemoteVideoTrack(final VideoTrack remoteVideoTrack) {
        if (_remoteView != null) {
            try {
                Logger2.log("remoteVideoTrackId=" + remoteVideoTrack.id() + " videoTrackState=" + remoteVideoTrack.state());
                if (_videoCallSessionListener != null) {
                    _videoCallSessionListener.onConnectionEstablished(callId);
                }
                remoteVideoTrack.addSink(_remoteView);

                mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                savedAudioMode = mAudioManager.getMode();
                savedIsSpeakerPhoneOn = mAudioManager.isSpeakerphoneOn();
                savedIsMicrophoneMute = mAudioManager.isMicrophoneMute();
                mAudioManager.setMicrophoneMute(false);
                audioSwitch = new AudioSwitch(
                        context,
                        null,
                        false,
                        new AudioFocusListener(),
                        new ArrayList<>(Arrays.asList(
                                AudioDevice.BluetoothHeadset.class,
                                AudioDevice.WiredHeadset.class,
                                AudioDevice.Speakerphone.class
                        ))
                );
                Logger2.log("Starting the audio manager...");

                audioSwitch.start((audioDevices, selectedAudioDevice) -> {
                    if (selectedAudioDevice.getClass().equals(AudioDevice.Speakerphone.class)
                            || (selectedAudioDevice.getName().toLowerCase().contains("watch"))) {
                        mAudioManager.setSpeakerphoneOn(true);
                        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    } else {
                        mAudioManager.setSpeakerphoneOn(false);
                        mAudioManager.setMode(savedAudioMode);
                    }
                    Logger2.log("selected audio device " + selectedAudioDevice);
                    Logger2.log("is speaker on? " + mAudioManager.isSpeakerphoneOn());
                    Logger2.log("selected audio mode " + mAudioManager.getMode());
                    return null;
                });

            } catch (Exception e) {
                Logger2.log("Error in setting remote video view! " + e);
            }

        } else {
            Logger2.log("remote view is null");
            finishRinging();
            InteractDialogs.showServiceUnavailable(context, name, new BaseOperation() {
                @Override
                public void execute() {
                    finishCalling(true);
                }
            });
        }
    }

    private void stopAudioRouting() {
        if (audioSwitch != null) {
            audioSwitch.stop();
            audioSwitch = null;
        }
        if (mAudioManager != null) {
            mAudioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
            setMicrophoneMute(savedIsMicrophoneMute);
            mAudioManager.setMode(savedAudioMode);
            mAudioManager = null;
        }
    }

    private PeerConnection createLocalPeerConnection() {
        // Configure the RTC connection
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(peerIceServers);
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;


        PeerConnection peer = peerConnectionFactory.createPeerConnection(rtcConfig, _KinesisVideoPeerConnection);

        MediaStream mediaStream = peerConnectionFactory.createLocalMediaStream(LOCAL_MEDIA_STREAM_LABEL);
        if (!mediaStream.addTrack(localVideoTrack)) {
            Logger2.log("Add video track failed");
        } else {
            peer.addTrack(mediaStream.videoTracks.get(0), Collections.singletonList(mediaStream.getId()));
        }

        if (!mediaStream.addTrack(localAudioTrack)) {
            Logger2.log("Add audio track failed");
        } else {
            if (!mediaStream.audioTracks.isEmpty()) {
                peer.addTrack(mediaStream.audioTracks.get(0), Collections.singletonList(mediaStream.getId()));
                Logger2.log("Sending audio track ");

            }
        }

        return peer;

    }

    private final KinesisVideoPeerConnection _KinesisVideoPeerConnection = new KinesisVideoPeerConnection() {

        @Override
        public void onAddStream(MediaStream mediaStream) {
            super.onAddStream(mediaStream);
            // Render the media stream on to the remote view
            Logger2.log("Adding remote video stream (and audio) to the view");
            addRemoteStreamToVideoView(mediaStream);
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            super.onIceCandidate(iceCandidate);

            // Create and send ice to the peer
            try {
                final Message message = createIceCandidateMessage(iceCandidate);
                Logger2.log("Sending IceCandidate to remote peer " + iceCandidate);
                signalingChannel.sendIceCandidate(message);
            } catch (Throwable e) {
                Logger2.log("Exception ic condidate" + e);
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

            switch (iceConnectionState) {
                case DISCONNECTED:
                    Logger2.log("ConnectionState: DISCONNECTED");
                    if (_videoCallSessionListener != null) {
                        _videoCallSessionListener.onConnectionDisconnected();
                    }
                    break;
                case CHECKING:
                    Logger2.log("ConnectionState: CHECKING");
                    break;
                case CONNECTED:
                    Logger2.log("ConnectionState: CONNECTED");
                    break;
                case COMPLETED:
                    Logger2.log("ConnectionState: COMPLETED");
                    break;
                case FAILED:
                    Logger2.log("ConnectionState: FAILED");
                    break;
                case CLOSED:
                    Logger2.log("ConnectionState: CLOSED");
                    if (_videoCallSessionListener != null) {
                        _videoCallSessionListener.onConnectionClosed();
                    }

                    break;
                case NEW:
                    Logger2.log("ConnectionState: NEW");
                    break;
            }
        }

    };

    private void createSdpAnswer() {
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));

        localPeer.createAnswer(new KinesisVideoSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Logger2.log("Creating answer : success");
                super.onCreateSuccess(sessionDescription);

                // Set sdp to local peer
                localPeer.setLocalDescription(new KinesisVideoSdpObserver(), sessionDescription);

                // Send sdp to remote peer
                final Message message = Message.createAnswerMessage(sessionDescription, master, recipientClientId);
                signalingChannel.sendSdpAnswer(message);

            }
        }, sdpMediaConstraints);
    }

    private void initWsConnection(final DeviceData deviceData, final String streamName,final Context appContext) {
        // Sign the endpoint and connect to the signaling channel's WebSocket
        if (this._videoCallSessionListener != null) {
            this._videoCallSessionListener.onConnectionStart(callId);
        }

        // Create Master or Viewer on Signaling channel depending on the role
        URI signedUri;
        if (master) {
            final String masterEndpoint = mWssEndpoint + "?X-Amz-ChannelARN=" + mChannelArn;
            Logger2.log("masterEndpoint: " + masterEndpoint);
            signedUri = AwsV4Signer.sign(URI.create(masterEndpoint),
                    mCredsUserId, mCredsUserKey, mCredsUserToken, URI.create(mWssEndpoint), mRegion);
        } else {
            final String viewerEndpoint = mWssEndpoint + "?X-Amz-ChannelARN=" + mChannelArn + "&X-Amz-ClientId=" + mClientId;
            Logger2.log("viewerEndpoint: " + viewerEndpoint);
            signedUri = AwsV4Signer.sign(URI.create(viewerEndpoint),
                    mCredsUserId, mCredsUserKey, mCredsUserToken, URI.create(mWssEndpoint), mRegion);

        }
        // the query of the signed URI carries credentials, so only its host and path are logged
        Logger2.log("signedEndpointUri: " + signedUri.getScheme() + "://" + signedUri.getHost() + signedUri.getPath());

        if (master) {
            CommonUtils.runAsyncTask(new AsyncWork() {

                @Override
                public Object doInBackground() {
                    GizmoSimpleToken simpleToken = TokenSessionManager.getGpalsToken();
                    if (simpleToken == null) {
                        return null;
                    }
                    if (deviceData != null) {
                        deviceData.getDevice().getMdn().getDigits();
                    }

                    mResponseStartCall = GPALS_LIB.startVideoCall(simpleToken, streamName, callId);
                    return mResponseStartCall.isSuccess();
                }

                @Override
                public void onPostExecute(Object o) {
                    Boolean success = (Boolean) o;
                    if (success == null || !success) {
                        Logger2.log("start call " + success);
                        finishRinging();
                        Logger2.log("release ringing");
                        InteractDialogs.showServiceUnavailable(appContext, name, new BaseOperation() {
                            @Override
                            public void execute() {
                                finishCalling(true);
                            }
                        });
                    } else {
                        Logger2.log("start call " + success);
                    }
                }
            });


            localPeer = createLocalPeerConnection();
        }

        final SignalingListener signalingListener = new SignalingListener() {
            @Override
            public void onSdpOffer(final SignalingEvent event) {
                synchronized (this) {

                    Logger2.log("Received SDP Offer: Setting Remote Description ");
                    // Set the remote description
                    String sdp = SignalingEvent.parseOfferEvent(event);
                    localPeer.setRemoteDescription(new KinesisVideoSdpObserver(),
                            new SessionDescription(SessionDescription.Type.OFFER, sdp));

                    // Keep track of the sender client ID (used to send targeted ICE candidates)
                    recipientClientId = event.getSenderClientId();

                    // Create Answer
                    Logger2.log("Received SDP offer: Creating answer");
                    createSdpAnswer();
                    /* after the answer has been created, set the boolean to true so that adding incoming ice candidates
                     * is possible */
                    isOfferAnswerReceived = true;

                    if (!signalingEvents.isEmpty()) {
                        for (SignalingEvent signalingEvent : signalingEvents) {
                            sendingIceCondidatesViaQueue(signalingEvent);
                        }
                        signalingEvents = new ArrayList<>();
                    }
                }
            }

            @Override
            public void onSdpAnswer(SignalingEvent event) {
                synchronized (this) {
                    Logger2.log("SDP answer received from signaling");
                    final String sdp = SignalingEvent.parseSdpEvent(event);
                    final SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                    localPeer.setRemoteDescription(new KinesisVideoSdpObserver(), answer);

                    /* after the answer has been received, set the boolean to true so that adding incoming ice candidates
                     * is possible */
                    isOfferAnswerReceived = true;

                    if (!signalingEvents.isEmpty()) {
                        for (SignalingEvent signalingEvent : signalingEvents) {
                            sendingIceCondidatesViaQueue(signalingEvent);
                        }
                        signalingEvents = new ArrayList<>();
                    }
                }
            }

            @Override
            public void onIceCandidate(SignalingEvent event) {
                synchronized (this) {
                    final byte[] decodedBytes = Base64.decode(event.getMessagePayload(), Base64.DEFAULT);
                    new String(decodedBytes, StandardCharsets.UTF_8);
                    if (isOfferAnswerReceived) {
                        Logger2.log("Received IceCandidate from remote ");
                        final IceCandidate iceCandidate = SignalingEvent.parseIceCandidate(event);
                        if (iceCandidate != null) {
                            boolean result = localPeer.addIceCandidate(iceCandidate);
                            Logger2.log("Added ice candidate " + iceCandidate + " " + (result ? "Successfully" : "Failed"));
                        } else {
                            Logger2.log("Invalid Ice candidate");
                        }
                    } else {
                        // candidates arriving before the offer/answer exchange are queued
                        Logger2.log("Received IceCandidate from remote and put it in queue");
                        signalingEvents.add(event);
                    }

                }
            }

            @Override
            public void onError(SignalingEvent event) {
                Logger2.log("Received error message " + event);
            }

            @Override
            public void onException(Throwable e) {
                Logger2.log("Signaling client returned exception! " + e);

            }

            @Override
            public void onClose() {
                if (_videoCallSessionListener != null) {
                    _videoCallSessionListener.onConnectionClosed();
                }
            }
        };

        try {
            signalingChannel = new SignalingChannel(signedUri.toString(), signalingListener, Executors.newFixedThreadPool(10));
            Logger2.log("WebSocketSignalingService connection: " + (isValidSignalingChannel() ? "Successful" : "Failed"));
            if (!isValidSignalingChannel()) {
                throw new Exception("Error in connecting to signaling service!");
            }
            if (this._videoCallSessionListener != null) {
                this._videoCallSessionListener.onStreamReady();
            }
        } catch (Exception e) {
            Logger2.log("Exception signaling channel" + e);
            if (this._videoCallSessionListener != null) {
                this._videoCallSessionListener.onConnectionFailed();
            }
        }
    }

    private boolean isValidSignalingChannel() {
        return signalingChannel != null && signalingChannel.isOpen();
    }

    private static void onRemoteViewEvent(int viewSizeChange) {

    }

    private void onAudioManagerDevicesChanged(AudioRoute selectedAudioDevice, Set<AudioRoute> availableAudioDevices) {
        Logger2.log("onAudioManagerDevicesChanged: " + availableAudioDevices + ", selected: " + selectedAudioDevice);
    }

    private boolean setUpAccess(GPALS_ApiSingleResponseBody.InitVideoCall.Data accessData, Context appContext) {
        this.mRegion = accessData.getRegion();
        this.mChannelArn = accessData.getChannelArn();
        this.mWssEndpoint = accessData.getEndPointWss();
        this.mHttpEndpoint = accessData.getEndPointHttps();
        this.mCredsUserId = accessData.getAccessKeyId();
        this.mCredsUserKey = accessData.getSecretAccessKey();
        this.mCredsUserToken = accessData.getSessionToken();
        this.mClientId = accessData.getClientId();
        stunServerList = accessData.stunServerList;
        peerIceServers = new ArrayList<>();
        callId = accessData.getCallId();

        if (stunServerList != null && !stunServerList.isEmpty()) {
            for (String stun : stunServerList) {
                PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(stun)
                        .createIceServer();
                peerIceServers.add(iceServer);
            }
        }

        List<IceServerStruct> iceServersList = accessData.getIceServerList();
        for (IceServerStruct iceServerStruct : iceServersList) {
            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(iceServerStruct.getUris())
                    .setUsername(iceServerStruct.getUsername())
                    .setPassword(iceServerStruct.getPassword())
                    .createIceServer();
            peerIceServers.add(iceServer);
        }

        Logger2.log("\n>>>IceServer\n");
        for (PeerConnection.IceServer peerIceServer : peerIceServers) {
            // only the urls are logged, the TURN credentials stay out of the log
            Logger2.log("IceServer = " + peerIceServer.urls);
        }
        Logger2.log("\n<<<IceServer\n");


        return mCredsUserId != null;

    }


    private void sendingIceCondidatesViaQueue(SignalingEvent event) {
        Logger2.log("Received IceCandidate from remote via queue ");
        final IceCandidate iceCandidate = SignalingEvent.parseIceCandidate(event);
        if (iceCandidate != null) {
            boolean result = localPeer.addIceCandidate(iceCandidate);
            Logger2.log("Added ice candidate " + iceCandidate + " " + (result ? "Successfully" : "Failed"));
        } else {
            Logger2.log("Invalid Ice candidate");
        }
    }

    public void setMicrophoneMute(boolean isMute) {
        if (mAudioManager != null) {
            if (mAudioManager.isMicrophoneMute() != isMute) {
                mAudioManager.setMicrophoneMute(isMute);
            }
        }
    }


    private void processCallStats(RTCStatsReport callStat) {

        try {
            final Set<Map.Entry<String, RTCStats>> entrySet = callStat.getStatsMap().entrySet();
            statsEntries = new HashMap<>();

            for (final Map.Entry<String, RTCStats> entry : entrySet) {
                statsEntries.put(entry.getKey(), entry.getValue().toString());
                if (entry.getKey().contains("RTCInboundRTPVideoStream")) {
                    Logger2.log("RTCInboundRTPVideoStream");
                    remoteVideoStatInfo = new Gson().fromJson(entry.getValue().toString(), InboundVideoStats.class);

                }
                if (entry.getKey().contains("RTCInboundRTPAudioStream")) {
                    Logger2.log("RTCInboundRTPAudioStream");
                    remoteAudioStatInfo = new Gson().fromJson(entry.getValue().toString(), InboundAudioStats.class);


                }
                if (entry.getKey().contains("RTCOutboundRTPVideoStream")) {
                    Logger2.log("RTCOutboundRTPVideoStream");
                    localVideoStatInfo = new Gson().fromJson(entry.getValue().toString(), OutboundVideoStats.class);


                }
                if (entry.getKey().contains("RTCOutboundRTPAudioStream")) {
                    Logger2.log("RTCOutboundRTPAudioStream");
                    localAudioStatInfo = new Gson().fromJson(entry.getValue().toString(), OutboundAudioStats.class);

                }

                if (entry.getKey().equalsIgnoreCase("RTCTransport_0_1")) {
                    Logger2.log("RTCTransport_0_1");
                    videoCallSelectedPair = new Gson().fromJson(entry.getValue().toString(), TransportStats.class);
                }

                Logger2.log("Call stats end of call: " + entry.getKey() + " ," + entry.getValue());

            }

            manipulateStats();

        } catch (Exception e) {
            Logger2.log("exception when get stats" + e.getMessage());
        }

    }

    private void manipulateStats() {

        String firstPair = videoCallSelectedPair.selectedCandidatePairId.replace("RTCIceCandidatePair_", "");
        String secondPair = firstPair.split("_")[0];
        String thirdPair = firstPair.split("_")[1];
        for (HashMap.Entry<String, String> entry : statsEntries.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("RTCIceCandidate_" + secondPair)) {
                Logger2.log("first pair " + secondPair);
                Logger2.log("first pair info " + entry.getValue());
                String firstPairfixedValue = entry.getValue();
                if (secondPair.contains("/")) {
                    firstPairfixedValue = firstPairfixedValue.replace("/", "");
                }
                selectedLocalPairInfo = new Gson().fromJson(firstPairfixedValue, IceCandidateStats.class);
                Logger2.log("RTCIceCandidate_ first pair");
            }

            if (entry.getKey().equalsIgnoreCase("RTCIceCandidate_" + thirdPair)) {
                Logger2.log("second pair " + thirdPair);
                Logger2.log("second pair info " + entry.getValue());
                String secondPairfixedValue = entry.getValue();
                if (thirdPair.contains("/")) {
                    secondPairfixedValue = secondPairfixedValue.replace("/", "");
                }
                selectedRemotePairInfo = new Gson().fromJson(secondPairfixedValue, IceCandidateStats.class);
                Logger2.log("RTCIceCandidate_ second pair");
            }


        }
        createResponseToServer();

    }

    private void createResponseToServer() {

        CallAudioStats clientLocalAuidoStats = new CallAudioStats(localAudioStatInfo.packetsSent, 0, localAudioStatInfo.retransmittedPacketsSent, localAudioStatInfo.bytesSent, localAudioStatInfo.retransmittedBytesSent);
        float packetLossLocal = 0.0F;
        if (localVideoStatInfo.packetsSent != 0) {
            packetLossLocal = ((float) localVideoStatInfo.packetsLost / (float) localVideoStatInfo.packetsSent);
        }
        String packetLossLocalvideo = String.format("%.2f", packetLossLocal);


        CallVideoStats clientLocalVideoStats = new CallVideoStats(packetLossLocalvideo, localVideoStatInfo.frameWidth, 0, localVideoStatInfo.framesEncoded, localVideoStatInfo.frameHeight, localVideoStatInfo.keyFramesEncoded, localVideoStatInfo.framesPerSecond, 0);

        CallIceStats clientLocalICEStats = new CallIceStats(selectedLocalPairInfo.address, selectedLocalPairInfo.port, selectedLocalPairInfo.protocol, selectedLocalPairInfo.candidateType, clientLocalVideoStats, clientLocalAuidoStats);
        CallAudioStats serverLocalAuidoStats = new CallAudioStats(remoteAudioStatInfo.packetsReceived, remoteAudioStatInfo.packetsLost, 0, remoteAudioStatInfo.bytesReceived, 0);
        float packetLossRatio = 0.0F;
        if (remoteVideoStatInfo.packetsReceived != 0) {
            packetLossRatio = ((float) remoteVideoStatInfo.packetsLost / (float) remoteVideoStatInfo.packetsReceived);
        }
        String packetLoss = String.format(Locale.getDefault(), "%.2f", packetLossRatio);
        CallVideoStats serverRemoteVideoStats = new CallVideoStats(packetLoss, remoteVideoStatInfo.frameWidth, remoteVideoStatInfo.framesDecoded, 0, remoteVideoStatInfo.frameHeight, 0, remoteVideoStatInfo.framesPerSecond, remoteVideoStatInfo.framesDropped);
        CallIceStats serverRemoteICEStats = new CallIceStats(selectedRemotePairInfo.address, selectedRemotePairInfo.port, selectedRemotePairInfo.protocol, selectedRemotePairInfo.candidateType, serverRemoteVideoStats, serverLocalAuidoStats);
        CallStatsReport iceStats = new CallStatsReport();
        iceStats.localStats = clientLocalICEStats;
        iceStats.remoteStats = serverRemoteICEStats;
        VideoCallUtils.sendCallStats(Integer.valueOf(callId), VideoCallActivity.duration, iceStats, context);

    }

    @Override
    public void finishCallView() {

    }

    @Override
    public void finishIncomingCallView() {

    }

    private void finishCalling(boolean finishSession) {
        Logger2.log("before release session");
        if (finishSession) {
            release();
            Logger2.log("session released");
        }
        Logger2.log("before finishing activity");
        if (VideoCallActivity.videoCallActionsListener != null) {
            Logger2.log("finishing activity");
            VideoCallActivity.videoCallActionsListener.finishCallView();
        }
        if (IncomingCallActivity.videoCallActionsListener != null) {
            Logger2.log("finishing incoming call activity");
            IncomingCallActivity.videoCallActionsListener.finishIncomingCallView();
        }

    }


    private void finishRinging() {

        AudioManagerIncomingCall audioManagerIncomingCall = AudioManagerIncomingCall.getAudioManagerIncomingCall();
        if (audioManagerIncomingCall != null) {
            audioManagerIncomingCall.releaseMediaPlayer();
            audioManagerIncomingCall.releaseVibration();
            audioManagerIncomingCall.cancelTimeout();
        }
        Logger2.log("release ringing");
    }

    @Override
    public void timoutRejectCall(String streamName, final Context context, boolean suspendContactInfo, boolean finishSession) {

        finishRinging();
        Logger2.log("release ringing");

        if (suspendContactInfo) {
            Logger2.log("get stats");

            getAndSendVideoCallStats();
        }

        finishCalling(finishSession);
    }


    @Generated
    public void set_videoCallSessionListener(VideoCallSessionListener value) {
        this._videoCallSessionListener = value;
    }

    @Generated
    public String getCallId() {
        return this.callId;
    }

    @Generated
    public String getCurrentDeviceId() {
        return this.currentDeviceId;
    }

}
