/*
 * STAND-IN, not part of the app: a plain replacement for the app's backend (the GPAPS account
 * server, the GPALS watch server and the GCS family server), which commands the watches and can't
 * be had here. It runs on loopback with the JDK's HTTP server, keeps in memory what the app sends
 * it (accounts, tokens, kids, caregivers, watches, contacts, buddy requests, messages, settings,
 * alerts, places, push tokens, video calls, the watches' logs) and answers from that. It also stands for the map's geocoder (Mapbox's
 * address search and reverse geocoding) over the addresses it is told of. Point the app at it with the Java system property
 * gizmo.backend.url (see unnamed.BaseUrlConfigurer). A video call's signalling runs on the
 * SignalingStandIn it starts, with the temporary keys it hands out for each call.
 */
package com.cybemex.gizmoguard.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStandIn {

    /** Lifetimes, in seconds, of what it hands out. */
    static final long ACCESS_TOKEN_SECONDS = 3600;
    static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;
    static final long GPALS_TOKEN_SECONDS = 3600;
    static final String VIDEO_REGION = "us-east-1";

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private int failNextStatus;

    private final Map<String, Account> accountsByName = new LinkedHashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, GpalsSession> gpalsTokens = new HashMap<>();
    private final Map<String, Watch> watches = new LinkedHashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, VideoCall> calls = new LinkedHashMap<>();
    /** The backed-up media files by path (backup/...), and the tokens their requests carry as a cookie. */
    private final Map<String, byte[]> backupFiles = new HashMap<>();
    private final java.util.Set<String> mediaTokens = new java.util.HashSet<>();
    /** The chat groups' messages, by group id, oldest first. */
    private final Map<Long, List<JsonObject>> groupMessages = new HashMap<>();
    /** The addresses the map's geocoder knows (name, full_address, geometry.coordinates [lng, lat]). */
    private final List<JsonObject> addresses = new ArrayList<>();
    private SignalingStandIn signaling;
    /** The app settings it serves, kept in memory: it starts with the versions sent when no update is forced. */
    private final JsonObject appSettings = new JsonObject();
    {
        appSettings.addProperty("force_update_android_version", "0.0.0");
        appSettings.addProperty("mandatory_android_version", "0.0.0");
        appSettings.addProperty("mobile_android_update_exclusion", "");
    }

    /** The marketing message the app settings carry from now on. */
    public synchronized void marketingMessage(String id, String text) {
        appSettings.addProperty("marketing_message_id", id);
        appSettings.addProperty("marketing_message_text", text);
    }

    /** The status server's public message (whether the service is under maintenance). */
    private final JsonObject status = new JsonObject();
    {
        status.addProperty("enabled", false);
        status.addProperty("id", 1);
    }

    private static final class Account {
        String id, username, password, name, email, phoneNumber, avatar, avatarUrl;
        String authenticationType = "EMP";
        int verifiedMdn;
        String emailCode, mdnCode, mdnPending;
        final Map<String, JsonObject> kids = new LinkedHashMap<>();
        final Map<String, JsonObject> caregivers = new LinkedHashMap<>();
        final List<JsonObject> places = new ArrayList<>();
        final List<JsonObject> pushTokens = new ArrayList<>();
        final List<JsonObject> ccpaRequests = new ArrayList<>();
        final List<JsonObject> aiLogRequests = new ArrayList<>();
        final List<JsonObject> chatGroups = new ArrayList<>();
    }

    private static final class GpalsSession {
        Account account;
        long expiration;
    }

    private static final class Watch {
        String id, mdn, model, name, childId, firmware = "1.0.0";
        boolean powered = true, pairing;
        int battery = 80;
        long settingsTime;
        Account owner;
        final JsonObject settings = new JsonObject();
        /** What the watch offers to choose from, by media.list's kind (ringtones, themes, watch_faces, ...). */
        final JsonObject media = new JsonObject();
        {
            // a new watch's settings
            for (String off : new String[] {"auto_answer", "quiet_mode", "device_mute", "media_backup"}) settings.addProperty(off, false);
            settings.addProperty("touch_sound", true);
            settings.addProperty("logging_level", "0");
        }
        final Map<String, List<JsonObject>> lists = new HashMap<>();
        {
            // a new watch's canned messages, which the app edits
            String[] canned = {"Please call me", "I am on my way", "Pick me up"};
            for (int i = 0; i < canned.length; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("canned_message_id", i + 1);
                m.addProperty("device_index", i);
                m.addProperty("message", canned[i]);
                m.addProperty("emergency_message", false);
                list("canned_messages").add(m);
            }
        }
        final List<JsonObject> contacts = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        /** The files sent with messages, by message id: content type and bytes. */
        final Map<Long, Object[]> attachments = new HashMap<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> locates = new ArrayList<>();
        /** The media the watch backed up, oldest first (media backup's items). */
        final List<JsonObject> backup = new ArrayList<>();
        final JsonObject reported = new JsonObject();
        final List<String> commands = new ArrayList<>();
        JsonElement medicalId = JsonNull.INSTANCE;
        /** The logs' texts it sent, by log id. */
        final Map<Long, byte[]> logFiles = new HashMap<>();
        /** What its Ask Gizmo app recorded (the archive ai/logs.download serves), or null. */
        byte[] aiLogs;
        String lastReadMessage;

        List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /**
     * A video call between the app and a watch on one signalling channel. Its caller is the
     * channel's master; the other side joins as a viewer with its client id.
     */
    private static final class VideoCall {
        String id, channelName, channelArn, state;
        Watch watch;
        Account account;
        boolean fromWatch;
        JsonObject appAccess, watchAccess;
        JsonElement stats = JsonNull.INSTANCE;
        long durationMs;
    }

    /** An answer: the HTTP status and the JSON body. */
    private static final class Reply {
        final int status;
        final JsonElement body;
        /** A file answered as it is, instead of the JSON body. */
        byte[] file;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Call {
        String method, path;
        JsonObject body;
        /** A multipart request's file part: its content type and bytes. */
        String mediaType;
        byte[] media;
        Map<String, String> query;
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a stand-in on a free loopback port. */
    public static BackendStandIn start() throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        standIn.server.start();
        return standIn;
    }

    /** The base URL to give the app, such as http://127.0.0.1:43121/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        synchronized (this) {
            if (signaling != null) signaling.stop();
        }
    }

    /** An account that signs in with this user name (its e-mail) and password. */
    public synchronized void addAccount(String username, String password) {
        Account a = new Account();
        a.id = newId("user");
        a.username = username;
        a.email = username;
        a.password = password;
        a.name = username.contains("@") ? username.substring(0, username.indexOf('@')) : username;
        accountsByName.put(username, a);
    }

    /** The account with this user name as the backend keeps it (profile, password, reset code sent), or null. */
    public synchronized JsonObject account(String username) {
        Account a = accountsByName.get(username);
        if (a == null) return null;
        JsonObject o = profile(a);
        o.addProperty("password", a.password);
        o.addProperty("reset_code", a.emailCode);
        return o;
    }

    /** A kid profile on the account, as its app creates it (GCS children); returns the child id. */
    public synchronized String addKid(String username, String name) {
        JsonObject kid = new JsonObject();
        String id = newId("kid");
        kid.addProperty("child_id", id);
        kid.addProperty("name", name);
        kid.addProperty("authority", 1);
        accountsByName.get(username).kids.put(id, kid);
        return id;
    }

    /**
     * A watch paired to the account's kid, as the shop pairs it on activation.
     *
     * @return the watch's device id
     */
    public synchronized String addWatch(String username, String childId, String mdn, String model) {
        Watch w = new Watch();
        w.id = newId("dev");
        w.mdn = mdn;
        w.model = model;
        w.childId = childId;
        w.owner = accountsByName.get(username);
        if (w.owner == null) throw new IllegalArgumentException("no account " + username);
        JsonObject kid = w.owner.kids.get(childId);
        w.name = kid == null ? mdn : str(kid, "name");
        // its owner is its first contact, a guardian, on the owner's own GCS caregiver entry (the
        // app reads the list's first as "You")
        JsonObject self = null;
        for (JsonObject cg : w.owner.caregivers.values()) {
            if (w.owner.id.equals(str(cg, "caregiver_user_id"))) self = cg;
        }
        if (self == null) {
            self = new JsonObject();
            self.addProperty("caregiver_id", newId("cg"));
            self.addProperty("caregiver_user_id", w.owner.id);
            self.addProperty("caregiver_name", w.owner.name);
            self.addProperty("mdn", w.owner.phoneNumber);
            w.owner.caregivers.put(str(self, "caregiver_id"), self);
        }
        JsonObject contact = newContact(w, null, true);
        contact.add("gcs_caregiver_id", self.get("caregiver_id"));
        contact.addProperty("user_id", w.owner.id);
        contact.addProperty("name", w.owner.name);
        contact.addProperty("mdn", w.owner.phoneNumber);
        contact.addProperty("is_paired", true);
        watches.put(w.id, w);
        return w.id;
    }

    /** A place the account saved (from another phone), as user/locate/place.add stores it. */
    public synchronized void savePlace(String username, String name, String address, double latitude, double longitude) {
        JsonObject place = new JsonObject();
        place.addProperty("place_id", nextId++);
        place.addProperty("name", name);
        place.addProperty("address", address);
        place.addProperty("gps_latitude", latitude);
        place.addProperty("gps_longitude", longitude);
        accountsByName.get(username).places.add(place);
    }

    /** An address the map's geocoder knows: found by its words, or as the nearest to a position. */
    public synchronized void knowAddress(String name, String fullAddress, double latitude, double longitude) {
        JsonObject a = new JsonObject();
        a.addProperty("name", name);
        a.addProperty("full_address", fullAddress);
        JsonObject geometry = new JsonObject();
        JsonArray coordinates = new JsonArray();
        coordinates.add(longitude);
        coordinates.add(latitude);
        geometry.add("coordinates", coordinates);
        a.add("geometry", geometry);
        addresses.add(a);
    }

    /** The places the account saved, as user/locate/place.list gives them. */
    public synchronized List<JsonObject> places(String username) {
        return new ArrayList<>(accountsByName.get(username).places);
    }

    /** The watch's medical ID, as device/medical.id.add and .update store it (JSON null before). */
    public synchronized JsonElement medicalId(String deviceId) {
        return watches.get(deviceId).medicalId;
    }

    /** The contacts the watch holds, as device/contact.list gives them. */
    public synchronized List<JsonObject> contacts(String deviceId) {
        return new ArrayList<>(watches.get(deviceId).contacts);
    }

    /** The account's GCS caregivers, as caregivers lists them. */
    public synchronized List<JsonObject> caregivers(String username) {
        return new ArrayList<>(accountsByName.get(username).caregivers.values());
    }

    /**
     * The watch's owner invites a phone number to care for the kid, as the owner's app does: a GCS
     * caregiver with the number, and a contact on the watch naming it, with a guardian's or a
     * caregiver's permissions.
     *
     * @return the caregiver id
     */
    public synchronized String invite(String deviceId, String name, String mdn, String relationship, boolean guardian) {
        Watch w = watches.get(deviceId);
        JsonObject cg = new JsonObject();
        String id = newId("cg");
        cg.addProperty("caregiver_id", id);
        cg.addProperty("caregiver_name", name);
        cg.addProperty("mdn", mdn);
        w.owner.caregivers.put(id, cg);
        JsonObject contact = newContact(w, relationship, guardian);
        contact.addProperty("gcs_caregiver_id", id);
        askBuddy(w, contact, mdn);
        return id;
    }

    /** A contact added to the watch (the next contact_id), with a guardian's or a caregiver's permissions. */
    private JsonObject newContact(Watch w, String relationship, boolean guardian) {
        JsonObject contact = new JsonObject(), perms = new JsonObject();
        for (String k : new String[] {"call", "locate", "sms"}) perms.addProperty(k, true);
        for (String k : new String[] {"contacts", "settings"}) perms.addProperty(k, guardian);
        contact.addProperty("contact_id", w.contacts.size() + 1);
        contact.addProperty("relationship", relationship);
        contact.add("permissions", perms);
        contact.addProperty("device_id", w.id);
        contact.addProperty("gcs_device_id", w.id);
        contact.addProperty("child_id", w.childId);
        contact.addProperty("is_paired", false);
        contact.addProperty("is_emergency_contact", false);
        w.contacts.add(contact);
        return contact;
    }

    /**
     * A contact on the number of another account's watch asks that watch to be its buddy: the
     * request waits on that watch (its owner lists it by device/buddyrequests.list), made by a
     * guardian, as the owner's app makes it.
     */
    private void askBuddy(Watch w, JsonObject contact, String mdn) {
        for (Watch peer : watches.values()) {
            if (peer.owner == w.owner || mdn == null || !digits(mdn).equals(digits(peer.mdn))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("deviceId", peer.id);
            r.addProperty("contactId", str(contact, "contact_id"));
            r.addProperty("childName", peer.name);
            r.addProperty("peerChildName", w.name);
            r.addProperty("invitationFromGuardian", "BUDDY_INVITATION_REQUEST_FROM_GUARDIAN");
            r.addProperty("createdAt", System.currentTimeMillis() / 1000L);
            peer.list("buddy_requests").add(r);
        }
    }

    /** The watch's contact that names this GCS caregiver (user_id is set once accepted), or null. */
    public synchronized JsonObject contact(String deviceId, String caregiverId) {
        for (JsonObject x : watches.get(deviceId).contacts) {
            if (caregiverId.equals(str(x, "gcs_caregiver_id"))) return x.deepCopy();
        }
        return null;
    }

    /** The code last sent to this phone number to verify it, or null. */
    public synchronized String sentCode(String mdn) {
        return sentCodes.get(mdn);
    }

    /** The next request fails with this HTTP status, as a server fault would. */
    public synchronized void failNext(int httpStatus) {
        failNextStatus = httpStatus;
    }

    /**
     * The watch calls the app: a call whose master is the watch, ringing until the app answers,
     * declines or lets it time out. The app hears of it by the push webrtc_call_start.
     *
     * @return the call id
     */
    public synchronized String watchCalls(String deviceId) {
        Watch w = watches.get(deviceId);
        if (w == null) throw new IllegalArgumentException("no watch " + deviceId);
        return newCall(w, w.owner, true).id;
    }

    /**
     * The watch sends the app a text message, as its owner's chat shows it (sender "1").
     * @return the message_received push that tells the app of it
     */
    public synchronized String watchSays(String deviceId, String text) {
        Watch w = watches.get(deviceId);
        if (w == null) throw new IllegalArgumentException("no watch " + deviceId);
        JsonObject m = new JsonObject();
        long id = nextId++;
        m.addProperty("id", id);
        m.addProperty("message_id", id);
        m.addProperty("device_id", w.id);
        m.addProperty("sender", "1");
        m.addProperty("time", System.currentTimeMillis() / 1000L);
        m.addProperty("message", text);
        w.messages.add(m);
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        data.addProperty("message_id", id);
        return push("message_received", "message", w.id, data);
    }

    /** A push as the backend sends it to the app through FCM (its "message"), timed now in seconds. */
    private static String push(String type, String groupType, String deviceId, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("type", type);
        push.addProperty("group_type", groupType);
        push.addProperty("device_id", deviceId);
        push.addProperty("time", System.currentTimeMillis() / 1000L);
        push.add("data", data);
        return push.toString();
    }

    /** The watch reports an event (a notification type such as call_miss), at this time in seconds. */
    public synchronized void watchNotifies(String deviceId, String type, long time) {
        watchNotifies(deviceId, type, time, null);
    }

    /** The same with the event's data (JSON, such as {"battery_level":8}). */
    public synchronized void watchNotifies(String deviceId, String type, long time, String data) {
        JsonObject n = new JsonObject();
        n.addProperty("notification_id", nextId++);
        n.addProperty("device_id", deviceId);
        n.addProperty("type", type);
        n.addProperty("time", time);
        if (data != null) n.add("data", JsonParser.parseString(data)); // after its type, as the app reads it
        watches.get(deviceId).notifications.add(n);
        if (type.equals("power_on") || type.equals("power_off")) watches.get(deviceId).powered = type.equals("power_on");
    }

    /** The status server's notice: with a message the service is under maintenance; null ends it. */
    public synchronized void maintenance(String message) {
        status.addProperty("enabled", message != null);
        status.addProperty("message", message);
    }

    /** The types of the account's requests about its personal information, in order. */
    public synchronized List<String> privacyRequests(String username) {
        List<String> types = new ArrayList<>();
        for (JsonObject r : accountsByName.get(username).ccpaRequests) types.add(str(r, "type"));
        return types;
    }

    /**
     * The backend has prepared the account's latest privacy request: user/ccpa.status reports it
     * done, with its report's size and address.
     */
    public synchronized void privacyRequestDone(String username, long reportSize) {
        List<JsonObject> requests = accountsByName.get(username).ccpaRequests;
        JsonObject r = requests.get(requests.size() - 1);
        r.addProperty("status", "done");
        r.addProperty("completed_at", String.valueOf(System.currentTimeMillis() / 1000L));
        r.addProperty("filesize", reportSize);
        r.addProperty("download_url", url() + "user/ccpa.download");
    }

    /** The account's requests for its Ask Gizmo data: what each sent as its device_id. */
    public synchronized List<String> aiLogRequests(String username) {
        List<String> sent = new ArrayList<>();
        for (JsonObject r : accountsByName.get(username).aiLogRequests) sent.add(str(r, "device_id"));
        return sent;
    }

    /** Whether an account signs in with this user name. */
    public synchronized boolean hasAccount(String username) {
        return accountsByName.containsKey(username);
    }

    /** The watch reports its state (battery_level, charging_status, last_activity_tracking, ...). */
    public synchronized void watchReports(String deviceId, String key, JsonElement value) {
        watches.get(deviceId).reported.add(key, value);
    }

    /** The watch sends its place by GPS, as it does when asked to locate (reason "locate"); gives the locate kept. */
    public synchronized JsonObject watchLocated(String deviceId, double latitude, double longitude) {
        return watchLocated(deviceId, latitude, longitude, "locate");
    }

    /** The watch sends its place by GPS for this reason ("locate", "realtime_locate" while tracked, ...). */
    public synchronized JsonObject watchLocated(String deviceId, double latitude, double longitude, String reason) {
        JsonObject l = new JsonObject();
        long id = nextId++;
        l.addProperty("locate_id", id);
        l.addProperty("notification_id", id);
        l.addProperty("device_id", deviceId);
        // as the app reads a place: the server's time in seconds, the watch's own in milliseconds
        l.addProperty("time", System.currentTimeMillis() / 1000L);
        l.addProperty("device_time", System.currentTimeMillis());
        l.addProperty("gps_latitude", String.valueOf(latitude));
        l.addProperty("gps_longitude", String.valueOf(longitude));
        l.addProperty("accuracy", 10);
        l.addProperty("location_type", "gps");
        l.addProperty("reason", reason);
        watches.get(deviceId).locates.add(l);
        return l.deepCopy();
    }

    /** The watch counted a day's steps (date yyyyMMdd, time in seconds), oldest day first. */
    public synchronized void watchCountedSteps(String deviceId, String date, long time, int steps) {
        JsonObject d = new JsonObject();
        d.addProperty("time", time);
        d.addProperty("date", date);
        d.addProperty("step_count", steps);
        watches.get(deviceId).list("daily_activities").add(d);
    }

    /** The commands the app sent this watch (locate, status, find me, ...), oldest first. */
    public synchronized List<String> watchCommands(String deviceId) {
        return new ArrayList<>(watches.get(deviceId).commands);
    }

    /** The attachment type of the latest message the watch got, or null. */
    public synchronized String lastAttachmentType(String deviceId) {
        Watch w = watches.get(deviceId);
        return w == null || w.messages.isEmpty() ? null : str(w.messages.get(w.messages.size() - 1), "attachment_type");
    }

    /** The file sent with the latest message the watch got, or null. */
    public synchronized byte[] lastAttachment(String deviceId) {
        Watch w = watches.get(deviceId);
        Object[] file = w.messages.isEmpty() ? null : w.attachments.get(w.messages.get(w.messages.size() - 1).get("id").getAsLong());
        return file == null ? null : (byte[]) file[1];
    }

    /** A kid's profile as the account holds it. */
    public synchronized JsonObject kid(String username, String childId) {
        return accountsByName.get(username).kids.get(childId).deepCopy();
    }

    /** A to-do set on the watch earlier (its fields as todo.add takes them); gives its id. */
    public synchronized long watchHasTodo(String deviceId, JsonObject todo) {
        JsonObject t = todo.deepCopy();
        t.addProperty("todo_id", nextId++);
        watches.get(deviceId).list("todos").add(t);
        return t.get("todo_id").getAsLong();
    }

    /** One of the watch's lists (todos, geofences, ...) as the app last set it. */
    public synchronized List<JsonObject> watchList(String deviceId, String name) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : watches.get(deviceId).list(name)) copy.add(o.deepCopy());
        return copy;
    }

    /** The watch's canned messages, in order, as the app last set them. */
    public synchronized List<String> cannedMessages(String deviceId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject o : watches.get(deviceId).list("canned_messages")) texts.add(str(o, "message"));
        return texts;
    }

    /** The watch offers this media (kind as media.list names it: ringtones, themes, watch_faces, audio_voices, fun_sounds). */
    public synchronized void offerMedia(String deviceId, String kind, String key, String displayName, String theme) {
        JsonObject m = new JsonObject();
        m.addProperty("key", key);
        m.addProperty("display_name", displayName);
        m.addProperty("theme", theme);
        Watch w = watches.get(deviceId);
        if (!w.media.has(kind)) w.media.add(kind, new JsonArray());
        w.media.getAsJsonArray(kind).add(m);
    }

    /**
     * The watch's store offers this app (apps.list), off; one with consentRequired asks the parent
     * first (Ask Gizmo), and data, when not null, is what it recorded, ready to download.
     */
    public synchronized void offerApp(String deviceId, String appId, String name, boolean consentRequired, byte[] data) {
        JsonObject app = new JsonObject();
        app.addProperty("id", appId);
        app.addProperty("name", name);
        app.addProperty("enabled", false);
        app.addProperty("consent_required", consentRequired);
        app.addProperty("consent_given", false);
        app.addProperty("download_ready", data != null);
        if (data != null) {
            app.addProperty("filename", appId + "-interaction-data.zip");
            app.addProperty("filesize", data.length);
            watches.get(deviceId).aiLogs = data;
        }
        watches.get(deviceId).list("apps").add(app);
    }

    /**
     * The watch backs up a picture or a video (type "picture" or "video", the file's bytes) taken
     * at this time in seconds, with media backup switched on; its preview is the same file. Its
     * duration (a video's, in seconds) and resolution are read from the file (a video's MP4).
     *
     * @return the media id
     */
    public synchronized long backUpMedia(String deviceId, String type, long createdAt, byte[] file) {
        Watch w = watches.get(deviceId);
        JsonObject m = new JsonObject();
        long id = nextId++;
        String ext = type.equals("video") ? ".mp4" : ".jpg";
        m.addProperty("id", id);
        m.addProperty("type", type);
        m.addProperty("created_at", createdAt);
        m.addProperty("saved_at", createdAt);
        long[] size = type.equals("video") ? mp4(file) : picture(file);
        m.addProperty("duration", size[2]);
        // the app's two sizes: 0 for 320x360, 1 for 640x720
        m.addProperty("resolution", size[0] > 320 || size[1] > 360 ? 1 : 0);
        m.addProperty("size", file.length);
        m.addProperty("file_name", id + ext);
        m.addProperty("file_count", 1);
        m.addProperty("preview", url() + "backup/" + id + "-preview" + ext);
        m.addProperty("media", url() + "backup/" + id + ext);
        backupFiles.put("backup/" + id + "-preview" + ext, file);
        backupFiles.put("backup/" + id + ext, file);
        w.backup.add(m);
        w.backup.sort((x, y) -> Long.compare(x.get("created_at").getAsLong(), y.get("created_at").getAsLong()));
        w.settings.addProperty("media_backup", true);
        return id;
    }

    /** An MP4 file's width, height (of its video track) and duration in whole seconds; 0 where it can't be read. */
    private static long[] mp4(byte[] file) {
        long[] size = new long[3];
        // isoparser loops on a box that claims more bytes than the file holds: such a file is unread
        for (long at = 0, box; at < file.length; at += box) {
            if (at + 8 > file.length) return size;
            box = java.nio.ByteBuffer.wrap(file, (int) at, 4).getInt() & 0xffffffffL;
            if (box == 0) box = file.length - at; // the last box, to the file's end
            if (box < 8 || at + box > file.length) return size;
        }
        try (com.coremedia.iso.IsoFile iso = new com.coremedia.iso.IsoFile(new com.googlecode.mp4parser.MemoryDataSourceImpl(file))) {
            com.coremedia.iso.boxes.MovieBox moov = iso.getMovieBox();
            if (moov == null) return size;
            com.coremedia.iso.boxes.MovieHeaderBox mvhd = moov.getMovieHeaderBox();
            size[2] = Math.round((double) mvhd.getDuration() / mvhd.getTimescale());
            for (com.coremedia.iso.boxes.TrackBox track : moov.getBoxes(com.coremedia.iso.boxes.TrackBox.class)) {
                com.coremedia.iso.boxes.TrackHeaderBox tkhd = track.getTrackHeaderBox();
                if (tkhd.getWidth() > 0) {
                    size[0] = (long) tkhd.getWidth();
                    size[1] = (long) tkhd.getHeight();
                }
            }
        } catch (IOException | RuntimeException e) {
            // not an MP4 it can read
        }
        return size;
    }

    /** A picture's width and height (0 where it can't be read); a picture has no duration. */
    private static long[] picture(byte[] file) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            return image == null ? new long[3] : new long[] {image.getWidth(), image.getHeight(), 0};
        } catch (IOException | RuntimeException e) {
            return new long[3];
        }
    }

    /** The ids of the media the watch has backed up, oldest first. */
    public synchronized List<Long> backedUpMedia(String deviceId) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject m : watches.get(deviceId).backup) ids.add(m.get("id").getAsLong());
        return ids;
    }

    /** The watch's settings as the app last set them, and the lists kept with them. */
    public synchronized JsonObject watchSettings(String deviceId) {
        return settings(watches.get(deviceId));
    }

    /** A setting changes on the watch (volume, ringtone_active, video_calling_enabled, ...). */
    public synchronized void watchSetting(String deviceId, String key, JsonElement value) {
        watches.get(deviceId).settings.add(key, value);
    }

    /**
     * The watch installs firmware version (with or without WebRTC video calls) and reports it:
     * status.get and device.list give it from now on.
     *
     * @return the push (its "message") the watch's firmware_updated reaches the app by
     */
    public synchronized String watchUpdatesFirmware(String deviceId, String version, boolean webrtcVideoCalls) {
        Watch w = watches.get(deviceId);
        w.firmware = version;
        JsonObject data = new JsonObject();
        data.addProperty("status_code", "0");
        data.addProperty("firmware_version", version);
        data.addProperty("supported_webrtc_video_calling", webrtcVideoCalls);
        return push("firmware_updated", "firmware", w.id, data);
    }

    /** The account's chat groups as the backend keeps them (chat_group_id, name, owner, devices, caregivers). */
    public synchronized List<JsonObject> chatGroups(String username) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : accountsByName.get(username).chatGroups) groups.add(g.deepCopy());
        return groups;
    }

    /** A watch in the chat group writes to it (action 1: sent by a wearer). */
    public synchronized void watchSaysInGroup(long groupId, String deviceId, String text) {
        Watch w = watches.get(deviceId);
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("time", System.currentTimeMillis() / 1000L);
        m.addProperty("action", "1");
        m.addProperty("message_type", "text");
        m.addProperty("message", text);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", w.id);
        sender.addProperty("name", w.name);
        sender.addProperty("mdn", w.mdn);
        sender.addProperty("type", "device");
        m.add("sender", sender);
        groupMessages.get(groupId).add(m);
    }

    /** The texts its members wrote to a chat group (no system messages), oldest first. */
    public synchronized List<String> groupTexts(long groupId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject m : groupMessages.get(groupId)) {
            if (m.get("action").getAsInt() <= 2) texts.add(str(m, "message"));
        }
        return texts;
    }

    /** Whether the backend still keeps this watch (unpairing removes it). */
    public synchronized boolean hasWatch(String deviceId) {
        return watches.containsKey(deviceId);
    }

    /**
     * The watch whose number a pairing (or replacement) request named answers it: the backend
     * learns its model and relays the answer to the app as the pairing_response push, whose message
     * this returns (null while no request waits on the number).
     */
    public synchronized String watchAnswersPairing(String mdn, String model) {
        for (Watch w : watches.values()) {
            if (!mdn.equals(w.mdn) || !w.pairing) continue;
            w.pairing = false;
            w.model = model;
            JsonObject data = new JsonObject(), push = new JsonObject();
            data.addProperty("success", true);
            data.addProperty("device_mdn", w.mdn);
            data.addProperty("child_id", w.childId);
            data.addProperty("model", model);
            push.addProperty("type", "pairing_response");
            push.addProperty("device_id", w.id);
            push.addProperty("time", System.currentTimeMillis() / 1000L);
            push.add("data", data);
            return push.toString();
        }
        return null;
    }

    /** The latest call with this watch, or null. */
    public synchronized String lastCall(String deviceId) {
        String last = null;
        for (VideoCall call : calls.values()) {
            if (call.watch.id.equals(deviceId)) last = call.id;
        }
        return last;
    }

    /**
     * What the backend keeps of a call: call_id, device_id, state (initiated, ringing, answered,
     * ended, declined, timed_out), from_watch, the watch side's keys and endpoint (watch_access:
     * what the watch connects with), and the stats the app sent (stats, call_duration_ms).
     */
    public synchronized JsonObject call(String callId) {
        VideoCall call = calls.get(callId);
        if (call == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("call_id", call.id);
        o.addProperty("device_id", call.watch.id);
        o.addProperty("state", call.state);
        o.addProperty("from_watch", call.fromWatch);
        o.add("watch_access", call.watchAccess.deepCopy());
        o.add("stats", call.stats);
        o.addProperty("call_duration_ms", call.durationMs);
        return o;
    }

    // ---------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/backup/")) {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            byte[] file;
            synchronized (this) {
                file = cookie != null && mediaTokens.contains(cookie.replaceFirst("^token=", "")) ? backupFiles.get(ex.getRequestURI().getPath().substring(1)) : null;
            }
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (file != null) out.write(file);
            }
            return;
        }
        Reply reply;
        try {
            Call call = new Call();
            call.exchange = ex;
            call.method = ex.getRequestMethod();
            call.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            call.query = query(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            call.body = type != null && type.contains("json") ? body(ex.getRequestBody()) : new JsonObject();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).forEach(call.body::addProperty);
            }
            if (type != null && type.startsWith("multipart/")) multipart(call, ex.getRequestBody(), type.substring(type.indexOf("boundary=") + 9));
            synchronized (this) {
                if (failNextStatus != 0) {
                    int status = failNextStatus;
                    failNextStatus = 0;
                    reply = new Reply(status, error(status, "Internal server error"));
                } else if (call.path.startsWith("core/v1/")) {
                    reply = gcs(call, call.path.substring("core/v1/".length()));
                } else if (call.path.startsWith("search/") || call.path.startsWith("geocoding/")) {
                    reply = geocoder(call);
                } else if (call.path.startsWith("oauth/") || call.path.startsWith("users")) {
                    reply = gpaps(call);
                } else {
                    reply = gpals(call);
                }
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, error(500, String.valueOf(e)));
        }
        byte[] bytes = reply.file != null ? reply.file : reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.file != null ? "application/zip" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the map's geocoder: addresses by text and by position ------------------------------

    /**
     * Mapbox's search (search/searchbox/v1/forward: the known addresses whose name or full address
     * holds every word of q, nearest to the proximity first) and reverse geocoding
     * (geocoding/v5/mapbox.places/LNG,LAT[;LNG,LAT...].json: the nearest known address to each).
     */
    private Reply geocoder(Call c) {
        if (c.path.equals("search/searchbox/v1/forward")) {
            String[] near = c.query.getOrDefault("proximity", "0,0").split(",");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : addresses) {
                String text = (str(a, "name") + " " + str(a, "full_address")).toLowerCase();
                if (java.util.Arrays.stream(c.query.getOrDefault("q", "").toLowerCase().split("\\s+")).allMatch(text::contains)) found.add(a);
            }
            found.sort(java.util.Comparator.comparingDouble(a -> distance(a, Double.parseDouble(near[0]), Double.parseDouble(near[1]))));
            JsonArray features = new JsonArray();
            for (JsonObject a : found.subList(0, Math.min(found.size(), Integer.parseInt(c.query.getOrDefault("limit", "10"))))) {
                JsonObject f = new JsonObject();
                f.add("properties", a);
                f.add("geometry", a.get("geometry"));
                features.add(f);
            }
            JsonObject o = new JsonObject();
            o.add("features", features);
            return new Reply(200, o);
        }
        if (!c.path.startsWith("geocoding/v5/mapbox.places/") || !c.path.endsWith(".json")) return notFound(c.path);
        String[] points = c.path.substring(27, c.path.length() - 5).split(";");
        JsonArray results = new JsonArray();
        for (String point : points) {
            String[] lngLat = point.split(",");
            JsonObject o = new JsonObject();
            JsonArray features = new JsonArray();
            addresses.stream().min(java.util.Comparator.comparingDouble(a -> distance(a, Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])))).ifPresent(a -> {
                JsonObject f = new JsonObject();
                f.addProperty("place_name", str(a, "full_address"));
                f.add("context", new JsonArray());
                features.add(f);
            });
            o.add("features", features);
            results.add(o);
        }
        return new Reply(200, points.length == 1 ? results.get(0) : results);
    }

    private static double distance(JsonObject address, double longitude, double latitude) {
        JsonArray at = address.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        return Math.hypot(at.get(0).getAsDouble() - longitude, at.get(1).getAsDouble() - latitude);
    }

    // ---- GPAPS: accounts and their tokens ---------------------------------------------------

    private Reply gpaps(Call c) {
        String p = c.path;
        if (p.equals("oauth/token")) {
            Account a = accountsByName.get(c.str("username"));
            if (a == null || !a.password.equals(c.str("password"))) {
                return gpapsError(400, "ERR-G1002", "[invalid_login_info]", "The e-mail or the password is not right.");
            }
            return new Reply(200, tokens(a, "logged_in"));
        }
        if (p.equals("oauth/token/provider")) {
            String userId = c.str("user_id") != null ? c.str("user_id") : c.str("device_id");
            for (Account a : accountsByName.values()) {
                if (a.id.equals(userId)) return new Reply(200, tokens(a, "logged_in"));
            }
            JsonObject o = status("new_user");
            o.addProperty("server_token", newSecret());
            return new Reply(200, o);
        }
        if (p.equals("oauth/token/renew")) {
            Account a = refreshTokens.get(c.str("refresh_token"));
            if (a == null) {
                return gpapsError(400, "ERR-G1002", "[invalid_renew_token]", "The renew token is not valid.");
            }
            refreshTokens.remove(c.str("refresh_token"));
            return new Reply(200, tokens(a, "renewed"));
        }
        if (p.equals("users") && c.method.equals("POST")) {
            String email = c.str("email");
            if (email == null || c.str("password") == null) {
                return gpapsError(400, "ERR-G1006", "[missing_field]", "E-mail and password are needed.");
            }
            if (accountsByName.containsKey(email)) {
                return gpapsError(409, "ERR-G1004", "[user_already_exists]", "This e-mail already has an account.");
            }
            addAccount(email, c.str("password"));
            Account created = accountsByName.get(email);
            if (c.str("name") != null) created.name = c.str("name");
            created.phoneNumber = c.str("phone_number");
            return new Reply(201, status("created"));
        }
        Account a = bearer(c);
        if (p.equals("users/password/reset")) {
            Account to = accountsByName.get(c.str("email"));
            if (to == null) return gpapsError(404, "ERR-G1001", "[user_not_found]", "No account has this e-mail.");
            to.emailCode = newCode();
            return new Reply(200, status("email_sent"));
        }
        if (a == null) {
            return gpapsError(401, "ERR-G1000", "[invalid_token]", "The access token is not valid.");
        }
        switch (p) {
            case "oauth/token/validate":
                return new Reply(200, status("valid"));
            case "oauth/token/revoke":
                accessTokens.values().removeIf(x -> x == a);
                refreshTokens.values().removeIf(x -> x == a);
                return new Reply(200, status("revoked"));
            case "users/me":
                if (c.method.equals("PUT")) {
                    if (c.str("name") != null) a.name = c.str("name");
                    if (c.str("email") != null) a.email = c.str("email");
                    if (c.str("avatar") != null) {
                        a.avatar = c.str("avatar");
                        a.avatarUrl = url() + "users/" + a.id + "/avatar.jpg";
                    }
                    String phone = c.str("phone_number");
                    if (phone != null && !phone.equals(a.phoneNumber)) {
                        a.phoneNumber = phone;
                        a.verifiedMdn = 0;
                    }
                }
                return new Reply(200, profile(a));
            case "users/me/password":
                if (!a.password.equals(c.str("old_password"))) {
                    return gpapsError(400, "ERR-G1002", "[invalid_password]", "The password is not right.");
                }
                a.password = c.str("new_password");
                return new Reply(200, status("updated"));
            case "users/verification":
                if (a.emailCode == null || !a.emailCode.equals(c.str("code"))) {
                    return gpapsError(400, "ERR-G1005", "[invalid_code]", "The code is not right.");
                }
                a.emailCode = null;
                return new Reply(200, status("verified"));
            case "users/verification/resend":
                a.emailCode = newCode();
                return new Reply(200, status("sent"));
            case "users/me/mdn/verification":
                a.mdnPending = c.str("mdn") != null ? c.str("mdn") : a.phoneNumber;
                a.mdnCode = newCode();
                sentCodes.put(a.mdnPending, a.mdnCode);
                return new Reply(200, status("code_sent"));
            case "users/me/mdn/verification/confirm":
                if (a.mdnCode == null || !a.mdnCode.equals(c.str("code"))) {
                    return gpapsError(400, "ERR-G1005", "[invalid_code]", "The code is not right.");
                }
                if (a.mdnPending != null) a.phoneNumber = a.mdnPending;
                a.verifiedMdn = 1;
                a.mdnCode = null;
                return new Reply(200, status("verified"));
            default:
                return gpapsError(404, "ERR-G1404", "[not_found]", "No such call: " + p);
        }
    }

    private JsonObject tokens(Account a, String status) {
        long now = System.currentTimeMillis() / 1000L;
        String access = jwt(a, now, now + ACCESS_TOKEN_SECONDS);
        String refresh = jwt(a, now, now + REFRESH_TOKEN_SECONDS);
        accessTokens.put(access, a);
        refreshTokens.put(refresh, a);
        JsonObject o = status(status);
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    private String jwt(Account a, long issuedAt, long expiresAt) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", a.id);
        payload.addProperty("iat", issuedAt);
        payload.addProperty("exp", expiresAt);
        payload.addProperty("jti", newSecret());
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8)) + "." + newSecret();
    }

    private Account bearer(Call c) {
        String h = c.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String token = h.substring("Bearer ".length());
        Account a = accessTokens.get(token);
        return a != null && expiry(token) > System.currentTimeMillis() / 1000L ? a : null;
    }

    private long expiry(String jwt) {
        String[] parts = jwt.split("\\.");
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return payload.get("exp").getAsLong();
    }

    private JsonObject profile(Account a) {
        JsonObject o = status("ok");
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("email", a.email);
        o.addProperty("phone_number", a.phoneNumber == null ? "" : a.phoneNumber); // an account without one has it empty, as the app reads it
        o.addProperty("authentication_type", a.authenticationType);
        o.addProperty("verified_mdn", a.verifiedMdn);
        o.addProperty("coppa_video_calling_accepted", 0);
        o.addProperty("coppa_january_2023_accepted", 0);
        o.addProperty("avatar", a.avatar);
        o.addProperty("avatar_url", a.avatarUrl);
        return o;
    }

    private Reply gpapsError(int status, String code, String reason, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorReason", reason);
        o.addProperty("errorMessage", message);
        return new Reply(status, o);
    }

    // ---- GCS: kid profiles and caregivers ----------------------------------------------------

    private Reply gcs(Call c, String p) {
        Account a = bearer(c);
        if (a == null) return new Reply(401, error(401, "The access token is not valid."));
        long now = System.currentTimeMillis() / 1000L;
        String[] seg = p.split("/");
        boolean children = seg[0].equals("children");
        if (!children && !seg[0].equals("caregivers")) return new Reply(404, error(404, "No such call: " + p));
        Map<String, JsonObject> store = children ? a.kids : a.caregivers;
        String idKey = children ? "child_id" : "caregiver_id";
        if (seg.length == 2 && seg[1].equals("invitations") && c.method.equals("GET")) {
            // Other accounts' caregivers with this account's number, named by a contact of their
            // watch that nobody has accepted yet.
            JsonArray list = new JsonArray();
            for (Watch w : watches.values()) {
                for (JsonObject x : w.contacts) {
                    JsonObject cg = invitedCaregiver(w, x, a);
                    if (cg == null) continue;
                    JsonObject o = new JsonObject(), user = new JsonObject(), child = new JsonObject(), device = new JsonObject(), caregiver = new JsonObject();
                    user.addProperty("user_id", w.owner.id);
                    user.addProperty("user_name", w.owner.name);
                    child.addProperty("child_id", w.childId);
                    child.addProperty("child_name", w.name);
                    device.addProperty("device_id", w.id);
                    device.addProperty("device_model", w.model);
                    device.addProperty("device_mdn", w.mdn);
                    device.addProperty("can_decline", true);
                    JsonObject perms = x.getAsJsonObject("permissions");
                    boolean guardian = perms != null && perms.has("settings") && perms.get("settings").getAsBoolean();
                    boolean locate = perms != null && perms.has("locate") && perms.get("locate").getAsBoolean();
                    caregiver.addProperty("caregiver_id", str(cg, "caregiver_id"));
                    caregiver.addProperty("type", guardian ? "Parent" : locate ? "Secondary" : "Contact");
                    caregiver.add("relationship", x.get("relationship"));
                    caregiver.addProperty("invitation", "pending");
                    o.add("user", user);
                    o.add("child", child);
                    o.add("child-device", device);
                    o.add("caregiver", caregiver);
                    list.add(o);
                }
            }
            return new Reply(200, list);
        }
        if (seg.length == 1 && c.method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : store.values()) list.add(o);
            // and the kids of the watches it is a caregiver of (accepted invitations), as their
            // owner keeps them, but not its own (authority 0)
            for (Watch w : children ? watches.values() : new ArrayList<Watch>()) {
                JsonObject kid = w.owner == a ? null : w.owner.kids.get(w.childId);
                for (JsonObject x : kid == null ? new ArrayList<JsonObject>() : w.contacts) {
                    if (!a.id.equals(str(x, "user_id"))) continue;
                    JsonObject o = kid.deepCopy();
                    o.addProperty("authority", 0);
                    list.add(o);
                    break;
                }
            }
            return new Reply(200, list);
        }
        if (seg.length == 1 && c.method.equals("POST")) {
            JsonObject o = c.body.deepCopy();
            String id = newId(children ? "kid" : "cg");
            o.addProperty(idKey, id);
            o.addProperty("created_at", now);
            o.addProperty("updated_at", now);
            if (children) o.addProperty("authority", 1);
            store.put(id, o);
            JsonObject r = status("created");
            r.addProperty(idKey, id);
            r.addProperty("created_at", now);
            r.addProperty("updated_at", now);
            return new Reply(201, r);
        }
        JsonObject o = seg.length == 2 ? store.get(seg[1]) : null;
        if (o == null) return new Reply(404, error(404, "Not found: " + p));
        if (c.method.equals("PUT")) {
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) o.add(e.getKey(), e.getValue());
            o.addProperty("updated_at", now);
            JsonObject r = status("updated");
            if (o.has("avatar_url")) r.add("avatar_url", o.get("avatar_url"));
            return new Reply(200, r);
        }
        if (c.method.equals("DELETE")) {
            store.remove(seg[1]);
            return new Reply(200, status("deleted"));
        }
        return new Reply(405, error(405, c.method + " " + p));
    }

    // ---- GPALS: watches and what is set on them ----------------------------------------------

    /** Lists of a watch kept under the key GPALS lists them by. */
    private static final class Collection {
        final String list, item, idKey, itemIdKey;

        Collection(String list, String item, String idKey, String itemIdKey) {
            this.list = list;
            this.item = item;
            this.idKey = idKey;
            this.itemIdKey = itemIdKey;
        }
    }

    private static final Map<String, Collection> COLLECTIONS = new HashMap<>();

    static {
        COLLECTIONS.put("device/quiettimes", new Collection("quiet_times", "quiet_time", "quiettime_id", "quiettime_id"));
        COLLECTIONS.put("device/canned", new Collection("canned_messages", "canned_message", "canned_message_id", "canned_message_id"));
        COLLECTIONS.put("device/todo", new Collection("todos", "todo", "todo_id", "todo_id"));
        COLLECTIONS.put("device/locate/geofence", new Collection("geofences", "geofence", "geofence_id", "geofence_id"));
        COLLECTIONS.put("device/locate/scheduled", new Collection("scheduled_locates", "scheduled_locate", "scheduled_id", "scheduled_id"));
        COLLECTIONS.put("device/locate/tracking", new Collection("tracking_locates", "tracking_locate", "tracking_id", "id"));
    }

    private Reply gpals(Call c) {
        String p = c.path;
        if (p.equals("appsettings.get")) return ok(appSettings);
        if (p.equals("status-bucket/public_message.json")) return new Reply(200, status);
        if (p.equals("user/token.create")) {
            Account a = accessTokens.get(c.str("oauth_gpaps_access_token"));
            if (a == null) return new Reply(401, error(10, "The access token is not valid."));
            GpalsSession s = new GpalsSession();
            s.account = a;
            s.expiration = System.currentTimeMillis() / 1000L + GPALS_TOKEN_SECONDS;
            String token = newSecret();
            gpalsTokens.put(token, s);
            JsonObject d = new JsonObject();
            d.addProperty("gizmopal_user_token", token);
            d.addProperty("expiration", s.expiration);
            d.addProperty("display_frisco_yellow_banner", false);
            return ok(d);
        }
        GpalsSession s = gpalsTokens.get(c.header("gizmopal-user-token"));
        if (s == null || s.expiration < System.currentTimeMillis() / 1000L) {
            return new Reply(401, error(10, "Invalid user token"));
        }
        Account a = s.account;
        switch (p) {
            case "user/token.logout":
                gpalsTokens.remove(c.header("gizmopal-user-token"));
                return ok(null);
            case "user/account.delete":
                accountsByName.values().remove(a);
                accessTokens.values().removeIf(x -> x == a);
                refreshTokens.values().removeIf(x -> x == a);
                gpalsTokens.values().removeIf(x -> x.account == a);
                watches.values().removeIf(w -> w.owner == a);
                return ok(null);
            case "user/ccpa.request": {
                // A request about the account's personal information (type access or delete),
                // pending until the backend has prepared it (privacyRequestDone).
                JsonObject r = c.body.deepCopy();
                r.addProperty("requested_at", System.currentTimeMillis() / 1000L);
                r.addProperty("status", "pending");
                r.addProperty("submitted_at", String.valueOf(System.currentTimeMillis() / 1000L));
                a.ccpaRequests.add(r);
                JsonObject d = new JsonObject();
                d.add("last_access_request", r);
                return ok(d);
            }
            case "user/ccpa.status": {
                // The account's latest privacy request and its status (null before any).
                JsonObject d = new JsonObject();
                d.add("last_access_request", a.ccpaRequests.isEmpty() ? JsonNull.INSTANCE : a.ccpaRequests.get(a.ccpaRequests.size() - 1));
                return ok(d);
            }
            case "device/ai/logs.request": {
                // A request for the Ask Gizmo interaction data of one of the account's own watches,
                // prepared for a later download; every request is kept, as asked.
                JsonObject r = c.body.deepCopy();
                r.addProperty("requested_at", System.currentTimeMillis() / 1000L);
                a.aiLogRequests.add(r);
                Watch own = c.str("device_id") == null ? null : watches.get(c.str("device_id"));
                return own != null && own.owner == a ? ok(null) : notFound("watch " + c.str("device_id"));
            }
            case "user/push.attach":
                a.pushTokens.removeIf(t -> same(t, c.body, "android_push_token"));
                a.pushTokens.add(c.body);
                return ok(null);
            case "user/push.detach":
                a.pushTokens.removeIf(t -> same(t, c.body, "android_push_token"));
                return ok(null);
            case "user/locate/place.list": {
                JsonObject d = new JsonObject();
                d.add("places", array(a.places));
                return ok(d);
            }
            case "user/locate/place.add": {
                // a place sent again with its id (the app's edit) replaces it under that id
                JsonObject place = c.body.getAsJsonObject("place").deepCopy();
                boolean known = replace(a.places, place, "place_id");
                long id = known ? place.get("place_id").getAsLong() : nextId++;
                if (!known) {
                    place.addProperty("place_id", id);
                    a.places.add(place);
                }
                JsonObject d = new JsonObject();
                d.addProperty("place_id", id);
                return ok(d);
            }
            case "user/locate/place.update": {
                JsonObject place = c.body.getAsJsonObject("place");
                return replace(a.places, place, "place_id") ? ok(null) : notFound(p);
            }
            case "user/locate/place.delete":
                return a.places.removeIf(x -> same(x, c.body, "place_id")) ? ok(null) : notFound(p);
            case "webrtc/callstats.set": {
                VideoCall call = calls.get(c.str("call_id"));
                if (call == null || call.account != a) return notFound(p);
                call.stats = c.body.has("peers") ? c.body.get("peers") : JsonNull.INSTANCE;
                call.durationMs = c.body.has("call_duration_ms") ? c.body.get("call_duration_ms").getAsLong() : 0;
                return ok(null);
            }
            case "device.list": {
                JsonArray devices = new JsonArray();
                for (Watch w : watches.values()) {
                    if (w.owner == a || caregiverOf(a, w)) devices.add(deviceStruct(w, a));
                }
                JsonObject d = new JsonObject();
                d.add("devices", devices);
                return ok(d);
            }
            case "chatgroup/groups.list": {
                JsonObject d = new JsonObject();
                d.add("chat_groups", array(a.chatGroups));
                return ok(d);
            }
            case "chatgroup/group.create":
            case "chatgroup/group.update":
            case "chatgroup/members.set":
            case "chatgroup/group.delete":
            case "chatgroup/group.exit":
            case "chatgroup/messages.list":
            case "chatgroup/messages.read":
            case "chatgroup/messages.clear":
                return chatGroup(c, a, p);
            case "device/backup/media.list":
            case "device/backup/media.delete":
                return mediaBackup(c, a, p);
            case "device/mediabackup.enable": {
                // Media backup turned on on each of the account's own watches where it was off.
                JsonArray updated = new JsonArray();
                for (Watch x : watches.values()) {
                    if (x.owner != a || x.settings.get("media_backup").getAsBoolean()) continue;
                    x.settings.addProperty("media_backup", true);
                    x.settingsTime = System.currentTimeMillis() / 1000L;
                    updated.add(x.id);
                }
                JsonObject d = new JsonObject();
                d.add("updated_device_ids", updated);
                return ok(d);
            }
            case "device/log.download": {
                // A log one of the account's watches sent (device/log.retrieve), its text in base64.
                for (Watch x : watches.values()) {
                    if (x.owner != a && !caregiverOf(a, x)) continue;
                    for (JsonObject log : x.list("logs")) {
                        if (!log.get("id").getAsString().equals(c.str("log_id"))) continue;
                        JsonObject d = new JsonObject();
                        d.add("file_name", log.get("file_name"));
                        d.addProperty("content", Base64.getEncoder().encodeToString(x.logFiles.get(log.get("id").getAsLong())));
                        d.add("timestamp", log.get("timestamp"));
                        d.addProperty("format", "txt");
                        return ok(d);
                    }
                }
                return notFound(p);
            }
            case "device/media.list": {
                JsonArray medias = new JsonArray();
                for (Watch x : watches.values()) {
                    if (x.owner != a && !caregiverOf(a, x)) continue;
                    JsonObject m = x.media.deepCopy();
                    m.addProperty("device_id", x.id);
                    medias.add(m);
                }
                JsonObject d = new JsonObject();
                d.add("medias", medias);
                return ok(d);
            }
            case "device/contact.isband": {
                // Whether the number is a watch's, and whether that watch is paired to a wearer.
                Watch band = null;
                for (Watch x : watches.values()) {
                    if (x.mdn != null && x.mdn.equals(c.str("mdn"))) band = x;
                }
                JsonObject d = new JsonObject();
                d.addProperty("is_band_mdn", band != null);
                d.addProperty("is_paired", band != null && band.childId != null);
                d.addProperty("supported_group_chat", band != null);
                d.addProperty("supported_band_to_band_picture", band != null);
                d.addProperty("supported_band_to_band_message", band != null);
                d.addProperty("supported_band_to_band_call", band != null);
                return ok(d);
            }
            case "device/contact.accept-invitation":
            case "device/contact.decline-invitation": {
                // The invited account answers: accepting makes it the contact, declining drops the contact.
                Watch w = watches.get(c.str("device_id"));
                JsonObject contact = null;
                for (JsonObject x : w == null ? new ArrayList<JsonObject>() : w.contacts) {
                    if (c.str("gcs_caregiver_id") != null && c.str("gcs_caregiver_id").equals(str(x, "gcs_caregiver_id")) && invitedCaregiver(w, x, a) != null) contact = x;
                }
                if (contact == null) return notFound(p);
                if (p.endsWith("decline-invitation")) {
                    w.contacts.remove(contact);
                } else {
                    contact.addProperty("user_id", a.id);
                    contact.addProperty("name", a.name);
                    contact.addProperty("mdn", a.phoneNumber);
                    contact.addProperty("is_paired", true);
                    w.commands.add(c.str("command"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("device_type", w.model);
                d.addProperty("battery_level", w.battery);
                d.addProperty("charging_status", false);
                d.addProperty("power_cycle", w.powered);
                d.addProperty("wait_push_response", false);
                return ok(d);
            }
            case "device/pairing.initiate": {
                Watch w = new Watch();
                w.id = newId("dev");
                w.mdn = c.str("gizmopal_mdn");
                w.childId = c.str("child_id");
                w.owner = a;
                JsonObject kid = a.kids.get(w.childId);
                w.name = kid == null ? w.mdn : str(kid, "name");
                w.commands.add(c.str("command"));
                w.pairing = true;
                watches.put(w.id, w);
                return ok(null);
            }
            default:
                break;
        }
        if (p.equals("device/binarymessage.send") && c.body.has("chat_group_id") && !c.body.get("chat_group_id").isJsonNull()) return groupMessage(c, a);
        Watch w = watch(c, a);
        if (w == null) return notFound(p);
        int dot = p.lastIndexOf('.');
        String family = dot < 0 ? p : p.substring(0, dot);
        String verb = dot < 0 ? "" : p.substring(dot + 1);
        Collection col = COLLECTIONS.get(family);
        if (col != null) return collection(c, w, col, verb);
        if (p.startsWith("webrtc/")) return videoCall(c, a, w, p);
        switch (p) {
            case "device/pairing.reset":
                watches.remove(w.id);
                return ok(null);
            case "device/pairing.replace":
                // a new watch takes the number: it answers the pairing like a new one
                w.mdn = c.str("gizmopal_mdn");
                w.commands.add(c.str("command"));
                w.pairing = true;
                return ok(null);
            case "device/settings.set":
            case "device/settings.setglobal": {
                JsonElement settings = c.body.has("settings") ? c.body.get("settings") : c.body;
                w.settingsTime = System.currentTimeMillis() / 1000L;
                if (settings.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject().entrySet()) {
                        if (!e.getKey().equals("device_id") && !e.getKey().equals("gizmopal_mdn")) w.settings.add(e.getKey(), e.getValue());
                    }
                }
                return p.endsWith("setglobal") ? ok(settings(w)) : ok(null);
            }
            case "device/settings.get":
            case "device/settings.getglobal":
                return ok(settings(w));
            case "device/apps.list": {
                JsonObject d = new JsonObject();
                d.add("apps", array(w.list("apps")));
                return ok(d);
            }
            case "device/apps.manage": {
                // Turns one of the watch's apps on or off; consent_given stays once the parent gave it.
                for (JsonObject app : w.list("apps")) {
                    if (!same(app, c.body, "id")) continue;
                    boolean on = c.body.get("enabled").getAsBoolean();
                    if (on && !app.get("enabled").getAsBoolean()) app.addProperty("enabled_at", System.currentTimeMillis() / 1000L);
                    if (!on && app.get("enabled").getAsBoolean()) app.addProperty("disabled_at", System.currentTimeMillis() / 1000L);
                    app.addProperty("enabled", on);
                    if (c.body.get("consent_given").getAsBoolean()) app.addProperty("consent_given", true);
                    return ok(null);
                }
                return notFound(p);
            }
            case "device/ai/logs.download": {
                if (w.aiLogs == null) return notFound(p);
                Reply file = new Reply(200, null);
                file.file = w.aiLogs;
                return file;
            }
            case "device/medical.id.add":
            case "device/medical.id.update":
                w.medicalId = c.body.get("child");
                return ok(null);
            case "device/contact.set": {
                JsonObject contact = c.body.getAsJsonObject("contact").deepCopy();
                contact.addProperty("device_id", w.id);
                contact.addProperty("gcs_device_id", w.id);
                contact.addProperty("child_id", w.childId);
                contact.addProperty("is_paired", true);
                if (!contact.has("is_emergency_contact")) contact.addProperty("is_emergency_contact", false);
                boolean known = w.contacts.removeIf(x -> same(x, contact, "contact_id"));
                w.contacts.add(contact);
                JsonObject cg = str(contact, "gcs_caregiver_id") == null ? null : a.caregivers.get(str(contact, "gcs_caregiver_id"));
                if (!known && cg != null) askBuddy(w, contact, str(cg, "mdn"));
                w.commands.add(c.str("command"));
                JsonObject d = new JsonObject();
                d.add("contact", contact);
                d.add("peer_contact", JsonNull.INSTANCE);
                return ok(d);
            }
            case "device/contact.list":
                return ok(array(w.contacts));
            case "device/contact.delete":
                w.commands.add(c.str("command"));
                return w.contacts.removeIf(x -> same(x, c.body, "contact_id")) ? ok(null) : notFound(p);
            case "device/contact.setemergency":
                for (JsonObject x : w.contacts) x.addProperty("is_emergency_contact", same(x, c.body, "contact_id"));
                return ok(null);
            case "device/contact.removeme":
                w.contacts.removeIf(x -> a.id.equals(str(x, "user_id")));
                return ok(null);
            case "device/message.send":
            case "device/binarymessage.send": {
                JsonObject m = new JsonObject();
                long id = nextId++;
                m.addProperty("id", id);
                m.addProperty("message_id", id);
                m.addProperty("device_id", w.id);
                m.addProperty("sender", "2");
                m.addProperty("time", System.currentTimeMillis() / 1000L);
                m.add("message", c.body.get("message"));
                m.add("attachment_type", c.body.get("attachment_type"));
                m.add("attachment_content", c.body.get("attachment_content"));
                m.add("attachment_duration", c.body.get("attachment_duration"));
                if (c.media != null) w.attachments.put(id, new Object[] {c.mediaType, c.media});
                w.messages.add(m);
                JsonObject d = new JsonObject();
                d.addProperty("message_id", id);
                return ok(d);
            }
            case "device/message.list":
                return ok(messages(w, c));
            case "device/message.get":
                for (JsonObject m : w.messages) {
                    if (same(m, c.body, "message_id")) return ok(m);
                }
                return notFound(p);
            case "device/message.read":
                w.lastReadMessage = c.str("last_read_message_user");
                return ok(null);
            case "device/messages.clear":
                w.messages.clear();
                w.attachments.clear();
                return ok(null);
            case "device/notification.list": {
                // Those after (or before) the notification the app names, newest first.
                JsonElement at = c.body.get("current_notification_id");
                boolean after = !"before".equals(c.str("requested_list"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : w.notifications) {
                    long id = n.get("notification_id").getAsLong();
                    if (at == null || at.isJsonNull() || (after ? id > at.getAsLong() : id < at.getAsLong())) out.add(0, n);
                }
                return ok(page("notifications", out));
            }
            case "device/notificationhistory.clear":
                w.notifications.clear();
                return ok(null);
            case "device/locate.list":
                return ok(page("locates", w.locates));
            case "device/activitytracking.list": {
                // The days counted after (or before) current_date (ms), a page of the nearest ones,
                // newest first; total_count is how many lie that way, limit the page size.
                long at = c.body.get("current_date").getAsLong() / 1000L;
                boolean after = !"before".equals(c.str("requested_list"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : w.list("daily_activities")) {
                    long t = d.get("time").getAsLong();
                    if (after ? t > at : t < at) out.add(d);
                }
                int limit = 30;
                List<JsonObject> days = new ArrayList<>(after ? out.subList(0, Math.min(limit, out.size())) : out.subList(Math.max(0, out.size() - limit), out.size()));
                java.util.Collections.reverse(days);
                JsonObject d = page("daily_activities", days);
                d.addProperty("limit", limit);
                d.addProperty("total_count", out.size());
                return ok(d);
            }
            case "device/command.send":
            case "device/locate.request":
            case "device/status.request":
            case "device.findme":
            case "device.reboot":
            case "device.poweroff":
            case "device/contact.resyncdevice":
                w.commands.add(p + (c.str("command") == null ? "" : " " + c.str("command")));
                // a watch told to power off is off (status power_cycle false) until it notifies power_on
                if (p.equals("device.poweroff")) w.powered = false;
                return ok(null);
            case "device/log.retrieve": {
                // the watch is asked for its logs: the log it sends is kept (id, device_id, file_name,
                // timestamp in seconds), its text the commands the watch was sent
                w.commands.add(p);
                JsonObject log = new JsonObject();
                long id = nextId++;
                w.logFiles.put(id, String.join("\n", w.commands).getBytes(StandardCharsets.UTF_8));
                log.addProperty("id", id);
                log.addProperty("device_id", w.id);
                log.addProperty("file_name", w.id + "-" + id + ".log");
                log.addProperty("timestamp", System.currentTimeMillis() / 1000L);
                w.list("logs").add(log);
                return ok(null);
            }
            case "device/buddyrequests.list": {
                // The watch's pending buddy requests, as the other watches' guardians made them.
                JsonArray devices = new JsonArray();
                if (!w.list("buddy_requests").isEmpty()) {
                    JsonObject device = new JsonObject();
                    device.addProperty("id", w.id);
                    device.addProperty("child_name", w.name);
                    device.add("pending_requests", array(w.list("buddy_requests")));
                    devices.add(device);
                }
                JsonObject d = new JsonObject();
                d.add("devices", devices);
                return ok(d);
            }
            case "device/log.list": {
                JsonObject d = new JsonObject();
                d.add("logs", array(w.list("logs")));
                return ok(d);
            }
            case "device/status.get":
            case "device/status.getandrequest": {
                JsonObject d = new JsonObject();
                d.addProperty("firmware_version", w.firmware);
                d.addProperty("power_cycle", w.powered);
                d.addProperty("battery_level", w.battery);
                d.addProperty("time", System.currentTimeMillis() / 1000L);
                d.addProperty("last_settings_update", w.settingsTime);
                d.addProperty("last_settings_global_update", w.settingsTime);
                for (String off : new String[] {"charging_status", "airplane_mode", "auto_sleep_mode", "request_locate", "request_status"}) d.addProperty(off, false);
                d.addProperty("last_message_id", w.messages.isEmpty() ? null : str(w.messages.get(w.messages.size() - 1), "id"));
                d.add("storage_info", storageInfo(w));
                d.addProperty("last_notification_id", w.notifications.isEmpty() ? null : w.notifications.get(w.notifications.size() - 1).get("notification_id").getAsLong());
                d.addProperty("last_locate_id", w.locates.isEmpty() ? null : str(w.locates.get(w.locates.size() - 1), "locate_id"));
                for (Map.Entry<String, JsonElement> e : w.reported.entrySet()) d.add(e.getKey(), e.getValue());
                return ok(d);
            }
            default:
                return notFound(p);
        }
    }

    /**
     * The account's chat groups: create (name, avatar, device_ids, caregiver_ids), update (name,
     * avatar), members.set (the whole member lists), delete, exit, and their messages (list after
     * or before a message id, read, clear); a message to a group comes by device/binarymessage.send.
     * Its creation, a new name and each member added or removed leave a system message in it.
     */
    private Reply chatGroup(Call c, Account a, String p) {
        long now = System.currentTimeMillis() / 1000L;
        if (p.equals("chatgroup/group.create")) {
            JsonObject g = new JsonObject();
            g.addProperty("chat_group_id", nextId++);
            g.addProperty("created_at", now);
            JsonObject owner = new JsonObject();
            owner.addProperty("user_id", a.id);
            owner.addProperty("caregiver_id", a.id);
            owner.addProperty("owner_name", a.name);
            owner.addProperty("status", 1);
            g.add("owner", owner);
            a.chatGroups.add(g);
            groupMessages.put(g.get("chat_group_id").getAsLong(), new ArrayList<>());
            if (!setGroup(g, c, a, now)) return new Reply(400, error(400, "Unknown member"));
            groupEvent(g, 3, a, null, null, now);
            return ok(g);
        }
        if (p.equals("chatgroup/messages.list")) {
            JsonArray groups = new JsonArray();
            for (JsonElement e : c.body.getAsJsonArray("requested_groups")) {
                JsonObject f = e.getAsJsonObject();
                List<JsonObject> all = groupMessages.get(f.get("chat_group_id").getAsLong());
                if (all == null) return notFound(p);
                JsonElement at = f.get("current_message_id");
                String direction = str(f, "requested_list");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : all) {
                    long id = m.get("id").getAsLong();
                    if (at != null && !at.isJsonNull() && direction != null
                            && (direction.equals("after") ? id <= at.getAsLong() : id >= at.getAsLong())) continue;
                    out.add(m);
                }
                int limit = c.body.has("limit") ? c.body.get("limit").getAsInt() : out.size();
                boolean before = "before".equals(direction);
                List<JsonObject> page = before ? out.subList(Math.max(0, out.size() - limit), out.size()) : out.subList(0, Math.min(limit, out.size()));
                JsonObject d = page("messages", page);
                d.add("chat_group_id", f.get("chat_group_id"));
                d.addProperty("total_count", all.size());
                d.addProperty("last_message_id", all.isEmpty() ? 0 : all.get(all.size() - 1).get("id").getAsLong());
                d.addProperty("has_previous", !page.isEmpty() && page.get(0) != all.get(0));
                d.addProperty("has_next", !page.isEmpty() && page.get(page.size() - 1) != all.get(all.size() - 1));
                groups.add(d);
            }
            JsonObject d = new JsonObject();
            d.add("chat_groups", groups);
            return ok(d);
        }
        if (p.equals("chatgroup/messages.read")) {
            for (JsonElement e : c.body.getAsJsonArray("chat_groups")) {
                JsonObject g = group(a, e.getAsJsonObject().get("chat_group_id").getAsLong());
                if (g != null) g.add("last_read_message_user", e.getAsJsonObject().get("last_read_message_user"));
            }
            return ok(null);
        }
        JsonObject g = group(a, c.body.get("chat_group_id").getAsLong());
        if (g == null) return notFound(p);
        switch (p) {
            case "chatgroup/group.update":
                boolean renamed = !String.valueOf(c.body.get("name")).equals(String.valueOf(g.get("name")));
                g.add("name", c.body.get("name"));
                if (renamed) groupEvent(g, 5, a, null, null, now);
                if (c.body.has("avatar")) g.addProperty("avatar_url", avatarUrl(c.str("avatar"), g));
                g.addProperty("updated_at", now);
                return ok(g);
            case "chatgroup/members.set": {
                List<String> before = memberIds(g);
                if (!setGroup(g, c, a, now)) return new Reply(400, error(400, "Unknown member"));
                List<String> after = memberIds(g);
                for (String m : after) if (!before.contains(m)) groupEvent(g, 4, a, m.substring(0, m.indexOf(' ')), m.substring(m.indexOf(' ') + 1), now);
                for (String m : before) if (!after.contains(m)) groupEvent(g, 6, a, m.substring(0, m.indexOf(' ')), m.substring(m.indexOf(' ') + 1), now);
                JsonObject d = new JsonObject();
                d.add("devices", g.get("devices"));
                d.add("caregivers", g.get("caregivers"));
                return ok(d);
            }
            case "chatgroup/messages.clear":
                groupMessages.get(g.get("chat_group_id").getAsLong()).clear();
                return ok(null);
            default: // delete, exit: the owner's group goes
                a.chatGroups.remove(g);
                groupMessages.remove(g.get("chat_group_id").getAsLong());
                return ok(null);
        }
    }

    /** Sets the group's name, avatar and members from the request; false when a member is unknown. */
    private boolean setGroup(JsonObject g, Call c, Account a, long now) {
        if (c.body.has("name")) g.add("name", c.body.get("name"));
        if (c.body.has("avatar")) g.addProperty("avatar_url", avatarUrl(c.str("avatar"), g));
        JsonArray devices = new JsonArray(), caregivers = new JsonArray();
        int color = 0;
        for (JsonElement id : c.body.getAsJsonArray("device_ids")) {
            Watch w = watches.get(id.getAsString());
            if (w == null || (w.owner != a && !caregiverOf(a, w))) return false;
            JsonObject m = new JsonObject();
            m.addProperty("device_id", w.id);
            m.addProperty("child_name", w.name);
            m.addProperty("color_id", color++);
            m.addProperty("status", 1);
            devices.add(m);
        }
        for (JsonElement id : c.body.getAsJsonArray("caregiver_ids")) {
            JsonObject cg = a.caregivers.get(id.getAsString());
            if (cg == null) return false;
            JsonObject m = new JsonObject();
            m.addProperty("caregiver_id", id.getAsString());
            m.addProperty("caregiver_name", str(cg, "name"));
            m.addProperty("color_id", color++);
            m.addProperty("status", 1);
            caregivers.add(m);
        }
        g.add("devices", devices);
        g.add("caregivers", caregivers);
        g.addProperty("updated_at", now);
        return true;
    }

    /** The group's members, each as "device_id ID" or "caregiver_id ID". */
    private static List<String> memberIds(JsonObject g) {
        List<String> ids = new ArrayList<>();
        for (JsonElement m : g.getAsJsonArray("devices")) ids.add("device_id " + str(m.getAsJsonObject(), "device_id"));
        for (JsonElement m : g.getAsJsonArray("caregivers")) ids.add("caregiver_id " + str(m.getAsJsonObject(), "caregiver_id"));
        return ids;
    }

    /**
     * A system message in the group (action 3 created, 4 member added, 5 renamed, 6 member
     * removed): its text is the event as JSON, the group's id and name, the account as its sender
     * and the member (by device_id or caregiver_id) as its receiver.
     */
    private void groupEvent(JsonObject g, int action, Account a, String receiverKey, String receiverId, long now) {
        JsonObject e = new JsonObject();
        e.add("group_id", g.get("chat_group_id"));
        e.add("group_name", g.get("name"));
        JsonObject sender = new JsonObject();
        sender.addProperty("user_id", a.id);
        sender.addProperty("caregiver_id", a.id);
        e.add("sender", sender);
        if (receiverKey != null) {
            JsonObject receiver = new JsonObject();
            receiver.addProperty(receiverKey, receiverId);
            e.add("receiver", receiver);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("time", now);
        m.addProperty("action", String.valueOf(action));
        m.addProperty("message_type", "text");
        m.addProperty("message", e.toString());
        groupMessages.get(g.get("chat_group_id").getAsLong()).add(m);
    }

    /** The address the group's picture is served at, or null without one. */
    private String avatarUrl(String avatar, JsonObject g) {
        return avatar == null || avatar.isEmpty() ? null : url() + "chatgroup/" + g.get("chat_group_id").getAsLong() + "/avatar.jpg";
    }

    private JsonObject group(Account a, long id) {
        for (JsonObject g : a.chatGroups) {
            if (g.get("chat_group_id").getAsLong() == id) return g;
        }
        return null;
    }

    /** A message the parent sends to a group: the sender is the account's caregiver (action 2). */
    private Reply groupMessage(Call c, Account a) {
        JsonObject g = group(a, c.body.get("chat_group_id").getAsLong());
        if (g == null) return notFound("chat group " + c.str("chat_group_id"));
        JsonObject m = new JsonObject();
        long id = nextId++;
        m.addProperty("id", id);
        m.addProperty("time", System.currentTimeMillis() / 1000L);
        m.addProperty("action", "2");
        m.addProperty("message_type", c.str("attachment_type"));
        m.add("message", c.body.get("message"));
        m.add("duration", c.body.get("attachment_duration"));
        m.add("resolution", c.body.get("resolution"));
        JsonObject sender = new JsonObject();
        sender.addProperty("id", a.id);
        sender.addProperty("name", a.name);
        sender.addProperty("type", "caregiver");
        m.add("sender", sender);
        groupMessages.get(g.get("chat_group_id").getAsLong()).add(m);
        JsonObject d = new JsonObject();
        d.addProperty("message_id", id);
        return ok(d);
    }

    /** The watch's media backup quota: files kept, bytes used and allowed. */
    private JsonObject storageInfo(Watch w) {
        long used = 0;
        for (JsonObject m : w.backup) used += m.get("size").getAsLong();
        JsonObject q = new JsonObject();
        q.addProperty("file_count", w.backup.size());
        q.addProperty("used_storage", used);
        q.addProperty("max_storage", 1L << 30);
        q.addProperty("time", System.currentTimeMillis() / 1000L);
        return q;
    }

    /**
     * The media backup of a kid's watch (by child_id): a page of up to max_items, the newest
     * without timing_mode, else those before and/or after timestamp (itself when included); and
     * the deletion of media by id, answering the quota left.
     */
    private Reply mediaBackup(Call c, Account a, String p) {
        Watch w = null;
        for (Watch x : watches.values()) {
            if (x.childId != null && x.childId.equals(c.str("child_id")) && (x.owner == a || caregiverOf(a, x))) w = x;
        }
        if (w == null) return notFound(p);
        if (p.equals("device/backup/media.delete")) {
            List<Long> ids = new ArrayList<>();
            for (JsonElement id : c.body.getAsJsonArray("media_ids")) ids.add(id.getAsLong());
            w.backup.removeIf(m -> ids.contains(m.get("id").getAsLong()));
            backupFiles.keySet().removeIf(f -> ids.contains(Long.parseLong(f.replaceAll("^backup/(\\d+).*", "$1"))));
            JsonObject d = new JsonObject();
            d.add("storage_info", storageInfo(w));
            return ok(d);
        }
        String mode = c.str("timing_mode");
        Long at = c.body.has("timestamp") && !c.body.get("timestamp").isJsonNull() ? c.body.get("timestamp").getAsLong() : null;
        boolean included = c.body.has("included") && c.body.get("included").getAsBoolean();
        int max = c.body.get("max_items").getAsInt();
        List<JsonObject> before = new ArrayList<>(), after = new ArrayList<>(), page = new ArrayList<>();
        for (JsonObject m : w.backup) {
            long t = m.get("created_at").getAsLong();
            if (at == null || t < at || (included && t == at)) before.add(m);
            if (at != null && (t > at || (included && t == at))) after.add(m);
        }
        if (mode == null || !mode.equals("after")) page.addAll(before.subList(Math.max(0, before.size() - max), before.size()));
        if (mode != null && !mode.equals("before")) {
            for (JsonObject m : after.subList(0, Math.min(max, after.size()))) if (!page.contains(m)) page.add(m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("has_next", !page.isEmpty() && page.get(page.size() - 1) != w.backup.get(w.backup.size() - 1));
        d.addProperty("has_previous", !page.isEmpty() && page.get(0) != w.backup.get(0));
        d.add("medias", array(page));
        String token = newSecret();
        mediaTokens.add(token);
        d.addProperty("vcosp_token_name", "token");
        d.addProperty("vcosp_token", token);
        return ok(d);
    }

    /** The app's side of a video call: init (it calls), start, initanswer, startanswer, hangup, timeout, decline. */
    private Reply videoCall(Call c, Account a, Watch w, String p) {
        if (p.equals("webrtc/call.init")) {
            return ok(newCall(w, a, false).appAccess);
        }
        VideoCall call = calls.get(c.str("call_id"));
        if (call == null || call.watch != w) return notFound("call " + c.str("call_id"));
        switch (p) {
            case "webrtc/call.start":
                if (call.fromWatch || !call.state.equals("initiated")) return new Reply(409, error(409, "The call is " + call.state));
                call.state = "ringing";
                return ok(null);
            case "webrtc/call.initanswer":
                if (!call.fromWatch || !call.state.equals("ringing")) return new Reply(409, error(409, "The call is " + call.state));
                return ok(call.appAccess);
            case "webrtc/call.startanswer":
                if (!call.fromWatch || !call.state.equals("ringing")) return new Reply(409, error(409, "The call is " + call.state));
                call.state = "answered";
                return ok(null);
            case "webrtc/call.hangup":
                return endCall(call, "ended");
            case "webrtc/call.timeout":
                return endCall(call, "timed_out");
            case "webrtc/call.decline":
                if (!call.fromWatch) return new Reply(409, error(409, "Only a call from the watch is declined"));
                return endCall(call, "declined");
            default:
                return notFound(p);
        }
    }

    private Reply endCall(VideoCall call, String state) {
        if (call.state.equals("ended") || call.state.equals("timed_out") || call.state.equals("declined")) {
            return ok(null);
        }
        call.state = state;
        signaling.revoke(call.channelArn);
        return ok(null);
    }

    /** A call on a new signalling channel, with keys for each side; its caller is the master. */
    private VideoCall newCall(Watch w, Account a, boolean fromWatch) {
        if (signaling == null) {
            try {
                signaling = SignalingStandIn.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        VideoCall call = new VideoCall();
        call.id = String.valueOf(nextId++);
        call.watch = w;
        call.account = a;
        call.fromWatch = fromWatch;
        call.state = fromWatch ? "ringing" : "initiated";
        call.channelName = "call-" + w.id + "-" + call.id;
        call.channelArn = "arn:aws:kinesisvideo:" + VIDEO_REGION + ":000000000000:channel/" + call.channelName + "/" + System.currentTimeMillis();
        String appClientId = fromWatch ? "app-" + newSecret() : null;
        String watchClientId = fromWatch ? null : "watch-" + newSecret();
        call.appAccess = access(call, appClientId);
        call.watchAccess = access(call, watchClientId);
        calls.put(call.id, call);
        return call;
    }

    /** Keys for one side of a call; a client id makes that side a viewer. */
    private JsonObject access(VideoCall call, String clientId) {
        String keyId = String.format("ASIA%016X", random.nextLong());
        String secret = newSecret() + newSecret();
        String token = newSecret() + newSecret() + newSecret();
        signaling.grant(keyId, secret, token, call.channelArn, VIDEO_REGION);
        JsonObject d = new JsonObject();
        d.addProperty("call_id", call.id);
        d.addProperty("channel_name", call.channelName);
        d.addProperty("channel_arn", call.channelArn);
        d.addProperty("client_id", clientId);
        d.addProperty("region", VIDEO_REGION);
        d.addProperty("access_key_id", keyId);
        d.addProperty("secret_access_key", secret);
        d.addProperty("session_token", token);
        d.addProperty("endpoint", signaling.url());
        d.addProperty("endpoint_https", signaling.url().replaceFirst("^ws", "http"));
        d.addProperty("endpoint_wss", signaling.url());
        JsonArray stun = new JsonArray();
        stun.add("stun:127.0.0.1:3478");
        d.add("stun_server_list", stun);
        JsonObject turn = new JsonObject();
        JsonArray uris = new JsonArray();
        uris.add("turn:127.0.0.1:3478?transport=udp");
        turn.add("uris", uris);
        turn.addProperty("username", System.currentTimeMillis() / 1000L + 300 + ":" + call.channelName);
        turn.addProperty("password", newSecret());
        turn.addProperty("ttl", 300);
        JsonArray ice = new JsonArray();
        ice.add(turn);
        d.add("ice_server_list", ice);
        return d;
    }

    private Reply collection(Call c, Watch w, Collection col, String verb) {
        List<JsonObject> list = w.list(col.list);
        switch (verb) {
            case "list": {
                JsonObject d = new JsonObject();
                d.add(col.list, array(list));
                return ok(d);
            }
            case "add": {
                JsonObject item = c.body.getAsJsonObject(col.item).deepCopy();
                long id = nextId++;
                item.addProperty(col.itemIdKey, id);
                list.add(item);
                JsonObject d = new JsonObject();
                d.addProperty(col.idKey, id);
                return ok(d);
            }
            case "update": {
                JsonObject item = c.body.getAsJsonObject(col.item);
                if (!replace(list, item, col.itemIdKey)) return notFound(col.list);
                JsonObject d = new JsonObject();
                d.add(col.idKey, item.get(col.itemIdKey));
                return ok(d);
            }
            case "setlist":
                list.clear();
                for (JsonElement e : c.body.getAsJsonArray(col.list)) list.add(e.getAsJsonObject());
                return ok(null);
            case "delete": {
                JsonElement id = c.body.get(col.idKey);
                boolean removed = list.removeIf(x -> id != null && id.equals(x.get(col.itemIdKey)));
                return removed ? ok(null) : notFound(col.list);
            }
            default:
                return notFound(col.list + "." + verb);
        }
    }

    private JsonObject settings(Watch w) {
        JsonObject d = w.settings.deepCopy();
        d.addProperty("device_id", w.id);
        d.addProperty("gizmopal_mdn", w.mdn);
        for (Collection col : COLLECTIONS.values()) d.add(col.list, array(w.list(col.list)));
        d.add("medical_id", w.medicalId);
        return d;
    }

    /**
     * The watch's messages; with an anchor message id, those before or after it.
     */
    private JsonObject messages(Watch w, Call c) {
        JsonElement anchor = c.body.get("current_message_id");
        String direction = c.str("requested_list");
        JsonArray out = new JsonArray();
        for (JsonObject m : w.messages) {
            long id = m.get("id").getAsLong();
            if (anchor != null && !anchor.isJsonNull() && direction != null) {
                long at = anchor.getAsLong();
                if (direction.equals("before") && id >= at) continue;
                if (direction.equals("after") && id <= at) continue;
            }
            out.add(m);
        }
        long unread = 0;
        for (JsonObject m : w.messages) {
            if (w.lastReadMessage == null || m.get("id").getAsLong() > Long.parseLong(w.lastReadMessage)) unread++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("last_readed_message_id", w.lastReadMessage);
        d.add("messages", out);
        d.addProperty("total_count", w.messages.size());
        d.addProperty("total_unread", unread);
        return d;
    }

    private JsonObject page(String key, List<JsonObject> items) {
        JsonObject d = new JsonObject();
        d.add(key, array(items));
        d.addProperty("limit", items.size());
        d.addProperty("total_count", items.size());
        return d;
    }

    private JsonObject deviceStruct(Watch w, Account viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("device_id", w.id);
        o.addProperty("gizmopal_mdn", w.mdn);
        o.addProperty("device_model", w.model);
        o.addProperty("name", w.name);
        o.addProperty("child_id", w.childId);
        o.addProperty("owner", w.owner == viewer);
        o.addProperty("firmware_version", w.firmware);
        o.addProperty("supported_media_backup", true);
        o.addProperty("supported_device_store", !w.list("apps").isEmpty());
        o.add("contacts", array(w.contacts));
        return o;
    }

    /** The owner's GCS caregiver that contact x of the watch names, when it invites account a (its number) and is not yet accepted. */
    private JsonObject invitedCaregiver(Watch w, JsonObject x, Account a) {
        JsonObject cg = str(x, "gcs_caregiver_id") == null ? null : w.owner.caregivers.get(str(x, "gcs_caregiver_id"));
        return cg != null && str(x, "user_id") == null && w.owner != a && a.phoneNumber != null
                && digits(a.phoneNumber).equals(digits(str(cg, "mdn"))) ? cg : null;
    }

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private boolean caregiverOf(Account a, Watch w) {
        for (JsonObject contact : w.contacts) {
            if (a.id.equals(str(contact, "user_id"))) return true;
        }
        return false;
    }

    /** The watch the call names (by device id, else by its number), if the account may use it. */
    private Watch watch(Call c, Account a) {
        Watch w = c.str("device_id") == null ? null : watches.get(c.str("device_id"));
        if (w == null && c.str("gizmopal_mdn") != null) {
            for (Watch x : watches.values()) {
                if (c.str("gizmopal_mdn").equals(x.mdn)) w = x;
            }
        }
        return w != null && (w.owner == a || caregiverOf(a, w)) ? w : null;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "Success");
        if (data != null) o.add("data", data);
        return new Reply(200, o);
    }

    private Reply notFound(String what) {
        return new Reply(404, error(404, "Not found: " + what));
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static boolean replace(List<JsonObject> list, JsonObject item, String idKey) {
        for (int i = 0; i < list.size(); i++) {
            if (same(list.get(i), item, idKey)) {
                list.set(i, item.deepCopy());
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        JsonElement x = a.get(key), y = b.get(key);
        return x != null && y != null && !x.isJsonNull() && x.getAsString().equals(y.getAsString());
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String newId(String prefix) {
        return prefix + (nextId++);
    }

    private String newSecret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A multipart request: the part named "Part" is the JSON body, another part the file. */
    private static void multipart(Call call, InputStream in, String boundary) throws IOException {
        String all = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : all.split("\r\n--" + java.util.regex.Pattern.quote(boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0) continue;
            String headers = part.substring(0, blank), content = part.substring(blank + 4);
            java.util.regex.Matcher t = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n;]+)").matcher(headers);
            if (headers.contains("name=\"Part\"")) {
                call.body = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                call.mediaType = t.find() ? t.group(1).trim() : "application/octet-stream";
                call.media = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
