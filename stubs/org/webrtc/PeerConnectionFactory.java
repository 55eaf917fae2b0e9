/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

import android.content.Context;

/**
 * Imitates the WebRTC factory: initialize only records its options, building a factory fails until
 * that has happened, and the factory hands out plain tracks, sources, streams and peer
 * connections.
 */
public class PeerConnectionFactory {

    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    public static class Builder {
        private VideoEncoderFactory videoEncoderFactory = new SoftwareVideoEncoderFactory();
        private VideoDecoderFactory videoDecoderFactory = new SoftwareVideoDecoderFactory();

        private Builder() {
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            this.videoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (initializedWith == null) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(videoEncoderFactory, videoDecoderFactory);
        }
    }

    private static volatile InitializationOptions initializedWith;

    final VideoEncoderFactory encoderFactory;
    final VideoDecoderFactory decoderFactory;

    private PeerConnectionFactory(VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory) {
        this.encoderFactory = encoderFactory;
        this.decoderFactory = decoderFactory;
    }

    /**
     * Only stores the options, whereas the library also loads and starts its native engine here.
     */
    public static void initialize(InitializationOptions options) {
        initializedWith = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        return new PeerConnection(this, rtcConfig, observer);
    }

    /**
     * Empty here; the library's dispose frees its native factory.
     */
    public void dispose() {
    }
}
