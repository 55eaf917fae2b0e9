/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls.
 *
 * A PeerConnection here writes real SDP offers and answers for its tracks (one m-line per track,
 * BUNDLE, ICE user fragment and password, the software codecs), reads the other side's, and
 * gathers one host ICE candidate: a UDP socket on loopback. Each remote candidate the app adds is
 * checked with a datagram carrying "remoteUfrag:localUfrag" that the other side's socket answers;
 * the first answer makes the connection CONNECTED, and when the other side stops answering for
 * five seconds it is DISCONNECTED. No media flows: the remote tracks are announced from the
 * remote SDP, and the stats carry the candidates in use and zero packet counts.
 */
package org.webrtc;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PeerConnection {

    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }

    public enum IceGatheringState {
        NEW,
        GATHERING,
        COMPLETE
    }

    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_LOCAL_PRANSWER,
        HAVE_REMOTE_OFFER,
        HAVE_REMOTE_PRANSWER,
        CLOSED
    }

    public enum BundlePolicy {
        BALANCED,
        MAXBUNDLE,
        MAXCOMPAT
    }

    public enum SdpSemantics {
        PLAN_B,
        UNIFIED_PLAN
    }

    public enum ContinualGatheringPolicy {
        GATHER_ONCE,
        GATHER_CONTINUALLY
    }

    public enum KeyType {
        RSA,
        ECDSA
    }

    public enum RtcpMuxPolicy {
        NEGOTIATE,
        REQUIRE
    }

    public enum TcpCandidatePolicy {
        ENABLED,
        DISABLED
    }

    /**
     * Only these callbacks exist here, and onIceConnectionReceivingChange, onIceCandidatesRemoved,
     * onRemoveStream and onDataChannel are never called. WebRTC's observer also has track,
     * connection-state and selected-pair callbacks, and this class makes none of those calls.
     */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** One m-line of a session description. */
    private static final class Section {
        String kind, mid, direction, streamId, trackId;
        final List<String> codecs = new ArrayList<>(); // "96 VP8/90000"
    }

    /** A candidate: host, srflx or relay, "udp", its address. */
    private static final class Candidate {
        String foundation, protocol, address, type;
        int port;
        long priority;
        String id;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CONSENT_TIMEOUT_MS = 5000;

    private final PeerConnectionFactory factory;
    /**
     * The configuration is stored but never read. Every description carries BUNDLE and rtcp-mux
     * whatever the policies say, and no ICE server is contacted, whereas WebRTC applies these
     * settings.
     */
    private final RTCConfiguration config;
    private final Observer observer;
    private volatile Thread signalingOwner;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> signalingOwner = daemon(r, "signaling_thread"));
    private final ScheduledExecutorService networkThread = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "network_thread"));
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<Candidate> remoteCandidates = new CopyOnWriteArrayList<>();
    private final String localUfrag = random(4);
    private final String localPwd = random(22);
    private final long sessionId = Math.abs(RANDOM.nextLong() % 1_000_000_000_000L);
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();

    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private List<Section> remoteSections = new ArrayList<>();
    private String remoteUfrag;
    private DatagramSocket socket;
    private Candidate localCandidate;
    private volatile Candidate selectedRemote;
    private volatile long lastHeard;
    private volatile boolean closed;
    private volatile IceConnectionState iceState = IceConnectionState.NEW;
    private SignalingState signalingState = SignalingState.STABLE;

    PeerConnection(PeerConnectionFactory factory, RTCConfiguration config, Observer observer) {
        this.factory = factory;
        this.config = config;
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (track == null || streamIds == null) throw new NullPointerException("No MediaStreamTrack or stream ids specified.");
        RtpSender sender = new RtpSender(track, new ArrayList<>(streamIds));
        synchronized (senders) {
            senders.add(sender);
        }
        signalingThread.execute(observer::onRenegotiationNeeded);
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            List<Section> sections = new ArrayList<>();
            for (RtpSender sender : sendersCopy()) {
                Section s = new Section();
                s.kind = sender.track().kind();
                s.mid = String.valueOf(sections.size());
                s.direction = "sendrecv";
                s.streamId = sender.streamIds().isEmpty() ? "-" : sender.streamIds().get(0);
                s.trackId = sender.track().id();
                s.codecs.addAll(localCodecs(s.kind));
                sections.add(s);
            }
            for (String kind : new String[]{"video", "audio"}) {
                String receive = constraints == null ? null : constraints.find(kind.equals("video") ? "OfferToReceiveVideo" : "OfferToReceiveAudio");
                if ("true".equals(receive) && sections.stream().noneMatch(s -> s.kind.equals(kind))) {
                    Section s = new Section();
                    s.kind = kind;
                    s.mid = String.valueOf(sections.size());
                    s.direction = "recvonly";
                    s.codecs.addAll(localCodecs(kind));
                    sections.add(s);
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections, "actpass")));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is closed.");
                return;
            }
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called without a remote offer.");
                return;
            }
            List<RtpSender> unused = sendersCopy();
            List<Section> sections = new ArrayList<>();
            for (Section remote : remoteSections) {
                Section s = new Section();
                s.kind = remote.kind;
                s.mid = remote.mid;
                RtpSender sender = null;
                for (RtpSender candidate : unused) {
                    if (candidate.track().kind().equals(remote.kind)) {
                        sender = candidate;
                        break;
                    }
                }
                boolean remoteSends = remote.direction.equals("sendrecv") || remote.direction.equals("sendonly");
                boolean remoteReceives = remote.direction.equals("sendrecv") || remote.direction.equals("recvonly");
                if (sender != null && remoteReceives) {
                    unused.remove(sender);
                    s.streamId = sender.streamIds().isEmpty() ? "-" : sender.streamIds().get(0);
                    s.trackId = sender.track().id();
                    s.direction = remoteSends ? "sendrecv" : "sendonly";
                } else {
                    s.direction = remoteSends ? "recvonly" : "inactive";
                }
                for (String codec : remote.codecs) {
                    String name = codec.substring(codec.indexOf(' ') + 1, codec.indexOf('/'));
                    if (supports(remote.kind, name)) s.codecs.add(codec);
                }
                sections.add(s);
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections, "active")));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            if (closed) {
                sdpObserver.onSetFailure("SetLocalDescription called when PeerConnection is closed.");
                return;
            }
            if (sdp.type == SessionDescription.Type.ANSWER
                    && (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER)) {
                sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
                return;
            }
            localDescription = sdp;
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (socket == null) gather();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signalingThread.execute(() -> {
            if (closed) {
                sdpObserver.onSetFailure("SetRemoteDescription called when PeerConnection is closed.");
                return;
            }
            if (sdp.type == SessionDescription.Type.ANSWER
                    && (localDescription == null || localDescription.type != SessionDescription.Type.OFFER)) {
                sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
                return;
            }
            List<Section> sections = new ArrayList<>();
            String ufrag = null;
            Section current = null;
            // Only m=, ice-ufrag, mid, msid, rtpmap and direction lines are read. Any other line
            // is skipped, including the ICE password, the fingerprint and any candidate lines in
            // the remote SDP, while WebRTC also uses those.
            for (String line : sdp.description.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    current = new Section();
                    current.kind = line.substring(2, line.indexOf(' '));
                    current.direction = "sendrecv";
                    sections.add(current);
                } else if (line.startsWith("a=ice-ufrag:")) {
                    ufrag = line.substring("a=ice-ufrag:".length()).trim();
                } else if (current != null && line.startsWith("a=mid:")) {
                    current.mid = line.substring("a=mid:".length()).trim();
                } else if (current != null && line.startsWith("a=msid:")) {
                    String[] parts = line.substring("a=msid:".length()).trim().split(" ");
                    current.streamId = parts[0];
                    current.trackId = parts.length > 1 ? parts[1] : parts[0];
                } else if (current != null && line.startsWith("a=rtpmap:")) {
                    current.codecs.add(line.substring("a=rtpmap:".length()).trim());
                } else if (current != null && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                        || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                    current.direction = line.substring(2);
                }
            }
            if (sections.isEmpty() || ufrag == null) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription: no media section or ICE user fragment.");
                return;
            }
            remoteDescription = sdp;
            remoteSections = sections;
            remoteUfrag = ufrag;
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            List<MediaStream> added = new ArrayList<>();
            for (Section s : sections) {
                if (s.streamId == null || !(s.direction.equals("sendrecv") || s.direction.equals("sendonly"))) continue;
                MediaStream stream = remoteStreams.get(s.streamId);
                if (stream == null) {
                    stream = new MediaStream(s.streamId);
                    remoteStreams.put(s.streamId, stream);
                    added.add(stream);
                }
                if (s.kind.equals("video")) stream.addTrack(new VideoTrack(s.trackId));
                else if (s.kind.equals("audio")) stream.addTrack(new AudioTrack(s.trackId));
            }
            for (MediaStream stream : added) {
                observer.onAddStream(stream);
            }
            for (Candidate c : remoteCandidates) check(c);
        });
    }

    /** False when there is no remote description yet or the candidate can't be read. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null || candidate == null) return false;
        Candidate c = parse(candidate.sdp);
        if (c == null) return false;
        c.id = random(8);
        remoteCandidates.add(c);
        signalingThread.execute(() -> check(c));
        return true;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        signalingThread.execute(() -> {
            long now = System.currentTimeMillis() * 1000L;
            Map<String, RTCStats> stats = new LinkedHashMap<>();
            for (RtpSender sender : sendersCopy()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("kind", sender.track().kind());
                m.put("trackId", sender.track().id());
                m.put("packetsSent", 0);
                m.put("bytesSent", 0);
                m.put("retransmittedPacketsSent", 0);
                m.put("retransmittedBytesSent", 0);
                if (sender.track() instanceof VideoTrack) {
                    m.put("framesEncoded", 0);
                    m.put("keyFramesEncoded", 0);
                }
                String kind = sender.track() instanceof VideoTrack ? "Video" : "Audio";
                String id = "RTCOutboundRTP" + kind + "Stream_" + Math.abs(sender.track().id().hashCode());
                stats.put(id, new RTCStats(now, "outbound-rtp", id, m));
            }
            for (MediaStream stream : remoteStreams.values()) {
                List<MediaStreamTrack> tracks = new ArrayList<>(stream.videoTracks);
                tracks.addAll(stream.audioTracks);
                for (MediaStreamTrack track : tracks) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("kind", track.kind());
                    m.put("trackIdentifier", track.id());
                    m.put("packetsReceived", 0);
                    m.put("packetsLost", 0);
                    m.put("bytesReceived", 0);
                    if (track instanceof VideoTrack) {
                        m.put("framesDecoded", 0);
                        m.put("framesDropped", 0);
                    }
                    String kind = track instanceof VideoTrack ? "Video" : "Audio";
                    String id = "RTCInboundRTP" + kind + "Stream_" + Math.abs(track.id().hashCode());
                    stats.put(id, new RTCStats(now, "inbound-rtp", id, m));
                }
            }
            Candidate remote = selectedRemote;
            if (localCandidate != null) {
                Map<String, Object> transport = new LinkedHashMap<>();
                transport.put("bytesSent", 0);
                transport.put("bytesReceived", 0);
                transport.put("dtlsState", remote != null ? "connected" : "new");
                if (remote != null) {
                    String pairId = "RTCIceCandidatePair_" + localCandidate.id + "_" + remote.id;
                    transport.put("selectedCandidatePairId", pairId);
                    Map<String, Object> pair = new LinkedHashMap<>();
                    pair.put("transportId", "RTCTransport_0_1");
                    pair.put("localCandidateId", "RTCIceCandidate_" + localCandidate.id);
                    pair.put("remoteCandidateId", "RTCIceCandidate_" + remote.id);
                    pair.put("state", "succeeded");
                    pair.put("nominated", true);
                    stats.put(pairId, new RTCStats(now, "candidate-pair", pairId, pair));
                    stats.put("RTCIceCandidate_" + remote.id, candidateStats(now, remote, "remote-candidate"));
                }
                stats.put("RTCIceCandidate_" + localCandidate.id, candidateStats(now, localCandidate, "local-candidate"));
                stats.put("RTCTransport_0_1", new RTCStats(now, "transport", "RTCTransport_0_1", transport));
            }
            callback.onStatsDelivered(new RTCStatsReport(now, stats));
        });
    }

    public void close() {
        if (closed) return;
        Runnable close = () -> {
            closed = true;
            if (socket != null) socket.close();
            networkThread.shutdownNow();
            setSignalingState(SignalingState.CLOSED);
            setIceState(IceConnectionState.CLOSED);
        };
        if (Thread.currentThread() == signalingOwner) {
            close.run();
            return;
        }
        try {
            Future<?> done = signalingThread.submit(close);
            done.get(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            close.run();
        }
    }

    /**
     * This only closes the connection and stops its signaling executor, leaving the senders as
     * they are. WebRTC's dispose also disposes each sender and frees the native connection.
     */
    public void dispose() {
        close();
        signalingThread.shutdown();
    }

    // ---- ICE ------------------------------------------------------------------------------------

    private void gather() {
        try {
            // A single UDP host candidate on loopback is all that is gathered, so only a peer on
            // the same machine can connect. WebRTC gathers host candidates on the device's network
            // interfaces, plus server-reflexive and relay candidates from the ICE servers.
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        } catch (IOException e) {
            setIceState(IceConnectionState.FAILED);
            return;
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        Candidate c = new Candidate();
        c.foundation = String.valueOf(Math.abs(RANDOM.nextInt()));
        c.protocol = "udp";
        c.address = socket.getLocalAddress().getHostAddress();
        c.port = socket.getLocalPort();
        c.type = "host";
        c.priority = 2122260223L;
        c.id = random(8);
        localCandidate = c;
        Thread receiver = new Thread(this::receive, "ice_receiver");
        receiver.setDaemon(true);
        receiver.start();
        String sdp = "candidate:" + c.foundation + " 1 " + c.protocol + " " + c.priority + " " + c.address + " " + c.port
                + " typ " + c.type + " generation 0 ufrag " + localUfrag + " network-id 1";
        observer.onIceCandidate(new IceCandidate("0", 0, sdp));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        for (Candidate remote : remoteCandidates) check(remote);
    }

    /** Sends connectivity checks to a remote candidate, on the network thread, until one is answered. */
    private void check(Candidate remote) {
        if (socket == null || remoteUfrag == null || closed || selectedRemote != null) return;
        if (iceState == IceConnectionState.NEW) setIceState(IceConnectionState.CHECKING);
        // The checks are plain text datagrams rather than STUN binding requests, so only another
        // instance of this class answers them. They stop after 50 tries over about five seconds
        // without ever reaching FAILED, where WebRTC reports FAILED once its checks give up.
        byte[] request = ("CHECK " + remoteUfrag + ":" + localUfrag).getBytes(StandardCharsets.UTF_8);
        SocketAddress to = new InetSocketAddress(remote.address, remote.port);
        for (int i = 0; i < 50; i++) {
            networkThread.schedule(() -> {
                if (selectedRemote == null) send(request, to);
            }, i * 100L, TimeUnit.MILLISECONDS);
        }
    }

    private void receive() {
        byte[] buffer = new byte[512];
        while (!closed) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            if (text.startsWith("CHECK " + localUfrag + ":")) {
                send(("OK " + text.substring("CHECK ".length())).getBytes(StandardCharsets.UTF_8), packet.getSocketAddress());
            } else if (text.equals("OK " + remoteUfrag + ":" + localUfrag)) {
                lastHeard = System.currentTimeMillis();
                if (selectedRemote == null) {
                    for (Candidate c : remoteCandidates) {
                        if (c.port == packet.getPort() && c.address.equals(packet.getAddress().getHostAddress())) {
                            selectedRemote = c;
                            signalingThread.execute(() -> setIceState(IceConnectionState.CONNECTED));
                            networkThread.scheduleWithFixedDelay(this::keepConsent, 1, 1, TimeUnit.SECONDS);
                            break;
                        }
                    }
                } else if (iceState == IceConnectionState.DISCONNECTED) {
                    signalingThread.execute(() -> setIceState(IceConnectionState.CONNECTED));
                }
            }
        }
    }

    /** Once connected: a check each second; no answer for five seconds is a disconnection. */
    private void keepConsent() {
        Candidate remote = selectedRemote;
        if (closed || remote == null) return;
        send(("CHECK " + remoteUfrag + ":" + localUfrag).getBytes(StandardCharsets.UTF_8), new InetSocketAddress(remote.address, remote.port));
        if (System.currentTimeMillis() - lastHeard > CONSENT_TIMEOUT_MS && iceState == IceConnectionState.CONNECTED) {
            signalingThread.execute(() -> {
                if (!closed) setIceState(IceConnectionState.DISCONNECTED);
            });
        }
    }

    private void send(byte[] data, SocketAddress to) {
        try {
            if (!closed) socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException ignored) {
            // the other side is gone; consent checks notice it
        }
    }

    private void setIceState(IceConnectionState state) {
        if (iceState == state) return;
        iceState = state;
        observer.onIceConnectionChange(state);
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState == state) return;
        signalingState = state;
        observer.onSignalingChange(state);
    }

    // ---- SDP ------------------------------------------------------------------------------------

    private String write(List<Section> sections, String setup) {
        StringBuilder b = new StringBuilder();
        b.append("v=0\r\n");
        b.append("o=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\n");
        b.append("s=-\r\n");
        b.append("t=0 0\r\n");
        if (!sections.isEmpty()) {
            b.append("a=group:BUNDLE");
            for (Section s : sections) b.append(' ').append(s.mid);
            b.append("\r\n");
        }
        b.append("a=msid-semantic: WMS\r\n");
        for (Section s : sections) {
            b.append("m=").append(s.kind).append(" 9 UDP/TLS/RTP/SAVPF");
            for (String codec : s.codecs) b.append(' ').append(codec, 0, codec.indexOf(' '));
            b.append("\r\n");
            b.append("c=IN IP4 0.0.0.0\r\n");
            b.append("a=rtcp:9 IN IP4 0.0.0.0\r\n");
            b.append("a=ice-ufrag:").append(localUfrag).append("\r\n");
            b.append("a=ice-pwd:").append(localPwd).append("\r\n");
            b.append("a=fingerprint:sha-256 ").append(fingerprint()).append("\r\n");
            b.append("a=setup:").append(setup).append("\r\n");
            b.append("a=mid:").append(s.mid).append("\r\n");
            b.append("a=").append(s.direction).append("\r\n");
            if (s.trackId != null && (s.direction.equals("sendrecv") || s.direction.equals("sendonly"))) {
                b.append("a=msid:").append(s.streamId).append(' ').append(s.trackId).append("\r\n");
            }
            b.append("a=rtcp-mux\r\n");
            for (String codec : s.codecs) b.append("a=rtpmap:").append(codec).append("\r\n");
        }
        return b.toString();
    }

    private List<String> localCodecs(String kind) {
        List<String> codecs = new ArrayList<>();
        if (kind.equals("audio")) {
            codecs.add("111 opus/48000/2");
        } else {
            int pt = 96;
            // Audio offers only opus. Video lists each encoder codec with no rtx, red, ulpfec or
            // fmtp lines, whereas WebRTC's offers carry more audio codecs and these extra video
            // lines.
            for (VideoCodecInfo info : factory.encoderFactory.getSupportedCodecs()) {
                codecs.add(pt + " " + info.name + "/90000");
                pt += 2;
            }
        }
        return codecs;
    }

    private boolean supports(String kind, String codecName) {
        if (kind.equals("audio")) return codecName.equalsIgnoreCase("opus");
        for (VideoCodecInfo info : factory.decoderFactory.getSupportedCodecs()) {
            if (info.name.equalsIgnoreCase(codecName)) return true;
        }
        return false;
    }

    private String fingerprint() {
        // The fingerprint comes from a generator seeded with the session id, not from a
        // certificate, and no DTLS handshake ever takes place. WebRTC hashes the certificate it
        // generates, as keyType selects, and uses that certificate for DTLS.
        byte[] b = new byte[32];
        new java.util.Random(sessionId).nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            if (i > 0) s.append(':');
            s.append(String.format("%02X", b[i]));
        }
        return s.toString();
    }

    /** "candidate:F 1 udp P ADDRESS PORT typ TYPE ...", with or without the "a=" prefix. */
    private static Candidate parse(String sdp) {
        String[] t = sdp.replaceFirst("^a=", "").split(" ");
        if (t.length < 8 || !t[0].startsWith("candidate:") || !t[6].equals("typ")) return null;
        try {
            Candidate c = new Candidate();
            c.foundation = t[0].substring("candidate:".length());
            c.protocol = t[2].toLowerCase();
            c.priority = Long.parseLong(t[3]);
            c.address = t[4];
            c.port = Integer.parseInt(t[5]);
            c.type = t[7];
            return c;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static RTCStats candidateStats(long now, Candidate c, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("transportId", "RTCTransport_0_1");
        m.put("address", c.address);
        m.put("port", c.port);
        m.put("protocol", c.protocol);
        m.put("candidateType", c.type);
        m.put("priority", c.priority);
        return new RTCStats(now, type, "RTCIceCandidate_" + c.id, m);
    }

    private List<RtpSender> sendersCopy() {
        synchronized (senders) {
            return new ArrayList<>(senders);
        }
    }

    private static String random(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
