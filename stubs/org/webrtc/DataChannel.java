/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 * No data channel is ever opened here; the type is what PeerConnection.Observer hands on.
 */
package org.webrtc;

public class DataChannel {
}
