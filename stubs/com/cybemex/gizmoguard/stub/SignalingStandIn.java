/*
 * STAND-IN, not part of the app: a plain replacement for the video calls' signalling service (a
 * Kinesis Video Streams WebRTC signalling channel), which can't be had here. It is a small
 * websocket server (RFC 6455) on loopback. A client connects with a SigV4-presigned URL made from
 * the temporary keys the backend stand-in handed out for one channel: without X-Amz-ClientId it is
 * the channel's master, with it a viewer. What a viewer sends ({"action", "recipientClientId",
 * "messagePayload"}) goes to the master, and what the master sends goes to the viewer it names,
 * as {"senderClientId", "messageType", "messagePayload"}: SDP offers and answers and ICE
 * candidates are relayed as they are, never made up here. BackendStandIn starts it and grants the
 * keys (see grant).
 */
package com.cybemex.gizmoguard.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves a websocket endpoint on a free loopback port and relays signalling between one master and
 * its viewers per channel. A connection is upgraded only after its presigned URL checks out
 * against keys given to grant, and revoke ends those keys and closes the channel's sockets. Unlike
 * the Kinesis Video Streams signalling service, it accepts only keys registered through grant, not
 * AWS credentials.
 */
public final class SignalingStandIn {

    private static final String WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final DateTimeFormatter AMZ_DATE = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC);

    /** Temporary keys for one channel, as the backend handed them out. */
    private static final class Grant {
        String secret, sessionToken, channelArn, region;
    }

    /** One open websocket: the channel's master, or a viewer with its client id. */
    private static final class Peer {
        String channelArn, clientId;
        boolean master;
        Socket socket;
        OutputStream out;
    }

    private static final class Channel {
        volatile Peer master;
        final Map<String, Peer> viewers = new ConcurrentHashMap<>();
    }

    private final ServerSocket server;
    private final ExecutorService connections = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "signaling-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final Map<String, Channel> channels = new ConcurrentHashMap<>();
    private volatile boolean stopped;

    private SignalingStandIn() throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    /** Starts a stand-in on a free loopback port. */
    public static SignalingStandIn start() throws IOException {
        SignalingStandIn standIn = new SignalingStandIn();
        standIn.connections.execute(standIn::accept);
        return standIn;
    }

    /** The websocket endpoint to hand out, such as ws://127.0.0.1:40321 */
    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() {
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Channel channel : channels.values()) {
            if (channel.master != null) close(channel.master);
            for (Peer viewer : channel.viewers.values()) close(viewer);
        }
        connections.shutdownNow();
    }

    /** Lets the holder of these keys connect to this channel until the keys are revoked. */
    public void grant(String accessKeyId, String secretAccessKey, String sessionToken, String channelArn, String region) {
        Grant g = new Grant();
        g.secret = secretAccessKey;
        g.sessionToken = sessionToken;
        g.channelArn = channelArn;
        g.region = region;
        grants.put(accessKeyId, g);
        channels.putIfAbsent(channelArn, new Channel());
    }

    /** Ends the channel: its keys stop working and its websockets are closed. */
    public void revoke(String channelArn) {
        grants.values().removeIf(g -> g.channelArn.equals(channelArn));
        Channel channel = channels.remove(channelArn);
        if (channel != null) {
            if (channel.master != null) close(channel.master);
            for (Peer viewer : channel.viewers.values()) close(viewer);
        }
    }

    // ---- connections ----------------------------------------------------------------------------

    private void accept() {
        while (!stopped) {
            try {
                Socket socket = server.accept();
                connections.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Peer peer = null;
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String head = readHead(in);
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.US), lines[i].substring(colon + 1).trim());
            }
            String key = headers.get("sec-websocket-key");
            if (requestLine.length < 2 || !requestLine[0].equals("GET") || key == null
                    || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                refuse(out, "400 Bad Request", "Not a websocket upgrade.");
                return;
            }
            String target = requestLine[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            String query = q < 0 ? "" : target.substring(q + 1);
            peer = new Peer();
            String refused = authorize(peer, path.isEmpty() ? "/" : path, query, headers.get("host"));
            if (refused != null) {
                refuse(out, "403 Forbidden", refused);
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WEBSOCKET_GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            peer.socket = socket;
            peer.out = out;
            join(peer);
            readFrames(peer, new DataInputStream(in));
        } catch (Exception e) {
            // the connection ends
        } finally {
            if (peer != null && peer.socket != null) leave(peer);
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        while (last4 != 0x0D0A0D0A) {
            int b = in.read();
            if (b < 0) throw new IOException("closed before the request ended");
            head.write(b);
            last4 = (last4 << 8) | b;
            if (head.size() > 16384) throw new IOException("request head too long");
        }
        return head.toString(StandardCharsets.ISO_8859_1.name());
    }

    private static void refuse(OutputStream out, String status, String reason) throws IOException {
        byte[] body = reason.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/plain\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private void join(Peer peer) {
        Channel channel = channels.computeIfAbsent(peer.channelArn, k -> new Channel());
        if (peer.master) {
            Peer old = channel.master;
            channel.master = peer;
            if (old != null) close(old);
        } else {
            Peer old = channel.viewers.put(peer.clientId, peer);
            if (old != null) close(old);
        }
    }

    private void leave(Peer peer) {
        Channel channel = channels.get(peer.channelArn);
        if (channel == null) return;
        if (peer.master && channel.master == peer) channel.master = null;
        if (!peer.master) channel.viewers.remove(peer.clientId, peer);
    }

    // ---- websocket frames -----------------------------------------------------------------------

    private void readFrames(Peer peer, DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            if (b0 < 0) return;
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) length = in.readUnsignedShort();
            else if (length == 127) length = in.readLong();
            if ((b1 & 0x80) == 0 || length > 1 << 20) {
                // clients must mask their frames (RFC 6455, 5.1); a huge frame is not a signalling message
                send(peer, 0x8, closePayload(1002, "protocol error"));
                return;
            }
            byte[] mask = new byte[4];
            in.readFully(mask);
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            switch (opcode) {
                case 0x0: // continuation
                case 0x1: // text
                    message.write(payload);
                    if (fin) {
                        relay(peer, message.toString(StandardCharsets.UTF_8.name()));
                        message.reset();
                    }
                    break;
                case 0x8: // close
                    send(peer, 0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return;
                case 0x9: // ping
                    send(peer, 0xA, payload);
                    break;
                // Binary frames are read and dropped without any reply, so only text messages
                // reach relay.
                default: // pong, binary: nothing to do
                    break;
            }
        }
    }

    private static void send(Peer peer, int opcode, byte[] payload) {
        synchronized (peer) {
            try {
                OutputStream out = peer.out;
                out.write(0x80 | opcode);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else if (payload.length < 65536) {
                    out.write(126);
                    out.write(payload.length >>> 8);
                    out.write(payload.length & 0xFF);
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >>> (8 * i)) & 0xFF);
                }
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                close(peer);
            }
        }
    }

    private static byte[] closePayload(int code, String reason) {
        byte[] text = reason.getBytes(StandardCharsets.UTF_8);
        byte[] p = new byte[2 + text.length];
        p[0] = (byte) (code >>> 8);
        p[1] = (byte) code;
        System.arraycopy(text, 0, p, 2, text.length);
        return p;
    }

    private static void close(Peer peer) {
        try {
            if (peer.socket != null) peer.socket.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    // ---- relaying ---------------------------------------------------------------------------------

    private void relay(Peer from, String text) {
        JsonObject in;
        try {
            JsonElement e = JsonParser.parseString(text);
            in = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            in = null;
        }
        String action = in == null ? null : str(in, "action");
        if (action == null || !(action.equals("SDP_OFFER") || action.equals("SDP_ANSWER") || action.equals("ICE_CANDIDATE"))
                || str(in, "messagePayload") == null) {
            status(from, "400", "InvalidArgumentException", "The message is not a signalling message: " + text);
            return;
        }
        Channel channel = channels.get(from.channelArn);
        if (channel == null) return;
        Peer to;
        if (from.master) {
            String recipient = str(in, "recipientClientId");
            if (recipient == null || recipient.isEmpty()) {
                status(from, "400", "InvalidArgumentException", "A master's message names its recipientClientId.");
                return;
            }
            to = channel.viewers.get(recipient);
        } else {
            to = channel.master;
        }
        // A message whose recipient is not connected is dropped without any status response sent
        // back to the sender.
        if (to == null) return; // nobody there to receive it: dropped, as the service drops it
        JsonObject out = new JsonObject();
        // Messages forwarded from the master carry an empty senderClientId. Viewers' messages
        // carry the client id taken from their presigned URL.
        out.addProperty("senderClientId", from.master ? "" : from.clientId);
        out.addProperty("messageType", action);
        out.addProperty("messagePayload", str(in, "messagePayload"));
        send(to, 0x1, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void status(Peer to, String code, String type, String description) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("errorType", type);
        status.addProperty("description", description);
        JsonObject out = new JsonObject();
        out.addProperty("senderClientId", "");
        out.addProperty("messageType", "STATUS_RESPONSE");
        out.addProperty("messagePayload", "");
        out.add("statusResponse", status);
        send(to, 0x1, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- SigV4 query-string authentication --------------------------------------------------------

    /** Null when the presigned request is good (and peer then says who it is), else why not. */
    private String authorize(Peer peer, String path, String rawQuery, String host) throws Exception {
        Map<String, String> params = new TreeMap<>();
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8.name());
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8.name());
            params.put(k, v);
        }
        String signature = params.remove("X-Amz-Signature");
        String credential = params.get("X-Amz-Credential");
        String date = params.get("X-Amz-Date");
        String channelArn = params.get("X-Amz-ChannelARN");
        if (signature == null || credential == null || date == null || channelArn == null || host == null
                || !"AWS4-HMAC-SHA256".equals(params.get("X-Amz-Algorithm")) || !"host".equals(params.get("X-Amz-SignedHeaders"))) {
            return "The request is not presigned: it lacks X-Amz- parameters.";
        }
        String[] scope = credential.split("/");
        Grant grant = scope.length == 5 ? grants.get(scope[0]) : null;
        // An access key id is known here only if grant registered it. The real service resolves
        // keys through AWS, so keys it would accept fail here unless granted first.
        if (grant == null) return "The security token included in the request is invalid.";
        if (!grant.sessionToken.equals(params.get("X-Amz-Security-Token"))) return "The security token included in the request is invalid.";
        if (!grant.channelArn.equals(channelArn)) return "The keys are not for this channel.";
        if (!scope[2].equals(grant.region) || !scope[3].equals("kinesisvideo") || !scope[4].equals("aws4_request")
                || !date.startsWith(scope[1])) {
            return "The credential scope is not right: " + credential;
        }
        Instant signedAt = Instant.from(AMZ_DATE.parse(date));
        long expires = Long.parseLong(params.getOrDefault("X-Amz-Expires", "0"));
        Instant now = Instant.now();
        // The signature is accepted up to 300 seconds before X-Amz-Date and until X-Amz-Expires
        // seconds after it. When X-Amz-Expires is absent, 0 is used, so the URL works only in the
        // window up to the signing instant itself.
        if (now.isBefore(signedAt.minusSeconds(300)) || now.isAfter(signedAt.plusSeconds(expires))) {
            return "Signature expired.";
        }
        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (canonicalQuery.length() > 0) canonicalQuery.append('&');
            canonicalQuery.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        String canonicalRequest = "GET\n" + path + "\n" + canonicalQuery + "\nhost:" + host + "\n\nhost\n" + hex(sha256(new byte[0]));
        String stringToSign = "AWS4-HMAC-SHA256\n" + date + "\n" + scope[1] + "/" + scope[2] + "/" + scope[3] + "/" + scope[4]
                + "\n" + hex(sha256(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
        byte[] key = hmac(("AWS4" + grant.secret).getBytes(StandardCharsets.UTF_8), scope[1]);
        key = hmac(key, scope[2]);
        key = hmac(key, scope[3]);
        key = hmac(key, scope[4]);
        String expected = hex(hmac(key, stringToSign));
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII))) {
            return "The request signature we calculated does not match the signature you provided.";
        }
        peer.channelArn = channelArn;
        peer.clientId = params.get("X-Amz-ClientId");
        // A connection without X-Amz-ClientId becomes the channel's master. Joining a channel
        // whose master or viewer id is already taken closes the earlier socket (see join).
        peer.master = peer.clientId == null;
        return null;
    }

    private static String encode(String s) {
        StringBuilder b = new StringBuilder();
        for (byte c : s.getBytes(StandardCharsets.UTF_8)) {
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '~') {
                b.append((char) c);
            } else {
                b.append('%').append(String.format("%02X", c & 0xFF));
            }
        }
        return b.toString();
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x & 0xFF));
        return b.toString();
    }
}
