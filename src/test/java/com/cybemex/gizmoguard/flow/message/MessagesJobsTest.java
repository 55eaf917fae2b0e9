/*
 * Drives the chat flows end to end under Robolectric: setUp starts a Family, copies its backend
 * and device id into fields and grants image and video read permissions. openChat waits for the
 * tabs activity, opens Messages and clicks the conversation whose id equals deviceId. Tests click
 * only views that tap finds shown and enabled, then check the adapter's texts through shownText
 * and what the backend recorded (attachment type and bytes, canned messages). Watch replies arrive
 * through watchSendsPush on a joined worker thread. Video tests build MP4s with StillFrames and
 * read their length with seconds. aGw3Watch repoints deviceId at a second watch and must run
 * before openChat.
 */
package com.cybemex.gizmoguard.flow.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.stub.BackendStandIn;
import com.cybemex.gizmopal.R;

import unnamed.ConversationListAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.MessageAdapter;
import unnamed.MessageFragment;
import unnamed.ResourceIds;

/**
 * The chat jobs, run from the start against the backend stand-in: a parent signed in with a kid
 * whose GP3 watch is paired (a GW3 for pictures and videos). Only what a user sees is tapped.
 *
 * The app sends texts, emoji, voice notes and pictures through device/binarymessage.send
 * (multipart); the watch answers through the stand-in's watchSays.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    BackendStandIn backend;
    /**
     * aGw3Watch can reassign this id, so helpers read it instead of family.deviceId.
     */
    String deviceId;

    Family family;

    @Before
    public void signedInWithAWatch() throws Exception {
        family = Family.start();
        backend = family.backend;
        deviceId = family.deviceId;
        // Granted on the application, so later steps that read images or videos find the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void stopBackend() {
        family.stop();
    }

    /** The app from its start to the kid's chat. */
    MessageFragment openChat(AppDriver app) {
        for (int i = 0; i < 40 && !(app.top() instanceof TabsActivity); i++) app.settle(); // the first sync's requests
        TabsActivity tabs = (TabsActivity) app.top();
        app.tap(R.id.messages); // the bottom bar's Messages, then Kim's watch in the conversations
        RecyclerView conversations = tabs.findViewById(R.id.conversationsList);
        // Laid out by hand so holders exist for findViewHolderForAdapterPosition.
        conversations.measure(0, 0);
        conversations.layout(0, 0, 1080, 1920);
        ConversationListAdapter adapter = (ConversationListAdapter) conversations.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row whose id matches deviceId is clicked; if none matches, nothing opens.
            if (deviceId.equals(adapter.items.get(i).id)) conversations.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        app.settle();
        // A static reference to the MessageFragment that last set it, which is the chat just
        // opened.
        return MessageFragment.lastInstance;
    }

    /**
     * Joins each message's raw text with a '|' after it and skips list items without a message;
     * "Hi" and "/#1#/" give "Hi|/#1#/|", so contains checks all messages at once.
     */
    static String shownText(MessageAdapter adapter) {
        StringBuilder all = new StringBuilder();
        for (MessageAdapter.ListItem item : adapter.items) {
            if (item.message != null) all.append(item.message.getRawTextMessage()).append('|');
        }
        return all.toString();
    }

    /** What a user can tap: a view on screen and enabled. */
    static void tap(View view) {
        // The assertion message names the view that was hidden or disabled.
        assertTrue(view + " on screen", view.isShown());
        assertTrue(view + " enabled", view.isEnabled());
        view.performClick();
    }

    /** The watch's message reaches the app as a push, on a worker thread as FCM delivers it. */
    void watchSendsPush(String text) throws Exception {
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        // watchSays records the watch's message on the backend and returns the JSON the push
        // carries.
        String message = family.backend.watchSays(deviceId, text);
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com")
                .setData(Collections.singletonMap("message", message)).build();
        Thread worker = new Thread(() -> service.onMessageReceived(push));
        worker.start();
        // Joining makes the handler's work finish before the caller starts settling.
        worker.join();
    }

    static List<Notification> notifications() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void chatWithTheWatchTextEmojiRepliesVoiceNoteAndDeleteAll() throws Exception {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        // the chat shows once its list is in: the list and the input, the kid's avatar and call button
        assertTrue(chat.viewBinding.rlMain.isShown());
        assertTrue(chat.viewBinding.etMessageToSend.isShown());
        View header = chat.viewBinding.headerActionBar;
        assertTrue(header.findViewById(ResourceIds.interlocutorPicture).isShown());
        assertTrue(header.findViewById(ResourceIds.peerCall).isShown());

        chat.viewBinding.etMessageToSend.setText("Dinner at 7");
        // With text in the field this button sends; further down, with the field empty, the same
        // button opens the recorder.
        tap(chat.viewBinding.ivMessageLineSound);
        app.settle();
        // an emoji from the picker: the first one of the GP3 set, code 1
        tap(chat.viewBinding.ivMessageDisplayEmoji);
        RecyclerView emoji = chat.viewBinding.rvEmoji;
        emoji.measure(0, 0);
        // A height of 600 binds only the picker's first rows, which is enough for position 0.
        emoji.layout(0, 0, 1080, 600);
        // Position 0, first column, is emoji code 1, which the chat text carries as "/#1#/".
        tap(emoji.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEmoji1));
        tap(chat.viewBinding.ivMessageLineSound);
        app.settle();

        // the watch answers while the chat is open: its message shows in the chat, and as a notification
        watchSendsPush("OK mom /#2#/");
        // Waits until the pushed reply reaches the adapter.
        app.settleUntil(() -> shownText(chat.adapter).contains("OK mom"));

        String shown = shownText(chat.adapter);
        assertTrue(shown, shown.contains("Dinner at 7"));
        assertTrue(shown, shown.contains("/#1#/"));
        assertTrue(shown, shown.contains("OK mom"));
        // The same reply is also posted as a notification whose text contains it.
        assertTrue(notifications().stream().anyMatch(n -> n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("OK mom")));

        // a voice note: open the recorder, record, stop, send (the microphone's bytes stand in the file)
        chat.viewBinding.etMessageToSend.setText("");
        tap(chat.viewBinding.ivMessageLineSound);
        tap(chat.viewBinding.ivMessageRecordProcess);
        app.settle();
        // recordPath is the file the recorder writes, and the test fills it with fixed bytes so
        // there is audio content to send.
        try (FileOutputStream out = new FileOutputStream(chat.recordPath)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC});
        }
        // the stop button is enabled once a second has been recorded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the wait the record button is tapped twice; an audio message is then expected in
        // the chat and on the backend.
        tap(chat.viewBinding.ivMessageRecordProcess);
        tap(chat.viewBinding.ivMessageRecordProcess);
        app.settle();
        assertTrue(chat.messages.stream().anyMatch(m -> "audio".equals(m.getAttachmentType())));
        assertEquals("audio", backend.lastAttachmentType(deviceId));

        // delete all: more options, delete, confirm
        tap(chat.viewBinding.ivMessageDots);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_messages));
        app.settle();
        tap(ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk));
        app.settle();
        // Deleting clears the adapter, the repository's stored messages and the backend's last
        // attachment.
        assertEquals(0, chat.adapter.items.size());
        List<MessageEntity> stored = GizmoApp.getRepository().getDeviceData(deviceId).getMessagesList();
        assertTrue(stored.isEmpty());
        assertEquals(null, backend.lastAttachmentType(deviceId));
    }

    @Test
    public void eachEmojiOfTheGp3PickerShowsAndSends() {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        tap(chat.viewBinding.ivMessageDisplayEmoji);
        RecyclerView picker = chat.viewBinding.rvEmoji;
        int[] columns = {R.id.ivEmoji1, R.id.ivEmoji2, R.id.ivEmoji3, R.id.ivEmoji4};
        // The 76 codes sit in rows of four: row (code - 1) / 4, column (code - 1) % 4; code 6 is
        // row 1, ivEmoji2, and code 76 is row 18, ivEmoji4.
        for (int code = 1; code <= 76; code++) {
            // the picker's rows of four, swiped to the row that holds this emoji
            picker.scrollToPosition((code - 1) / 4);
            picker.measure(0, 0);
            picker.layout(0, 0, 1080, 600);
            ImageView emoji = picker.findViewHolderForAdapterPosition((code - 1) / 4).itemView.findViewById(columns[(code - 1) % 4]);
            // A drawable on the cell means an image is present for that code.
            assertTrue(emoji.getDrawable() != null);
            tap(emoji);
            tap(chat.viewBinding.ivMessageLineSound);
            app.settle();
            String shown = shownText(chat.adapter);
            assertTrue(code + ": " + shown, shown.contains("/#" + code + "#/"));
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's density, where a dimension's pixels are not its sp
    public void typedTextShowsAtTheMessageFieldsSize() {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        chat.viewBinding.etMessageToSend.setText("Dinner at 7");
        // Both values are pixels at xxhdpi; the 0.5 delta absorbs rounding.
        assertEquals(chat.getResources().getDimension(R.dimen.message_et_text_size),
                chat.viewBinding.etMessageToSend.getTextSize(), 0.5f);
    }

    /** Pictures and videos go to a GW3, whose chat has the picture button. */
    void aGw3Watch() {
        // The number 5551230002 and model QTAX57 go on a second watch for the same kid; deviceId
        // now names it, so openChat opens its chat.
        deviceId = backend.addWatch(Family.USER, family.kidId, "5551230002", "QTAX57");
    }

    @Test
    public void sendsATakenCroppedPhoto() throws Exception {
        aGw3Watch();
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        // Camera and microphone are granted after the chat opens, before the record screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        tap(chat.viewBinding.ivPictureVideo);
        app.settle();
        RecordActivity record = (RecordActivity) app.top();

        // the camera hands over its picture (Robolectric's Camera2 gives no frames), the app
        // previews it in the cropper; the user moves the crop window and sends
        record.capturedBitmap = Bitmap.createBitmap(1000, 1200, Bitmap.Config.ARGB_8888);
        new unnamed.ActionRunnable2(record, 11).run();
        // The crop window runs 100 to 740 across and 100 to 820 down, so the cropped image is 640
        // wide and 720 high.
        record.binding.imagePreview.setCropRect(new Rect(100, 100, 740, 820));
        assertEquals(640, record.binding.imagePreview.getCroppedImage().getWidth());
        // With the crop set, the capture button sends the picture and the record screen finishes.
        record.binding.captureButton.performClick();
        app.settle();

        assertTrue(record.isFinishing());
        assertTrue(chat.messages.stream().anyMatch(m -> "picture".equals(m.getAttachmentType())));
        assertEquals("picture", backend.lastAttachmentType(deviceId));
    }

    /** A video track of still 320x360 frames, 10 a second, built with isoparser (no encoder here). */
    public static final class StillFrames extends AbstractTrack {
        /**
         * Ten frames per second of length, so StillFrames(3) has 30 frames and StillFrames(25) has
         * 250.
         */
        final int frames;
        final TrackMetaData meta = new TrackMetaData();

        public StillFrames(int seconds) {
            super("video");
            frames = seconds * 10;
            // 1000 ticks per second, so each tick is one millisecond.
            meta.setTimescale(1000);
            meta.setWidth(320);
            meta.setHeight(360);
        }

        public SampleDescriptionBox getSampleDescriptionBox() {
            // The sample entry carries the same 320x360 size as the track metadata.
            VisualSampleEntry avc1 = new VisualSampleEntry(VisualSampleEntry.TYPE3);
            avc1.setWidth(320);
            avc1.setHeight(360);
            avc1.setDataReferenceIndex(1);
            SampleDescriptionBox stsd = new SampleDescriptionBox();
            stsd.addBox(avc1);
            return stsd;
        }

        public long[] getSampleDurations() {
            long[] d = new long[frames];
            // Each frame lasts 100 ticks, which is 100 ms at this timescale.
            Arrays.fill(d, 100);
            return d;
        }

        public TrackMetaData getTrackMetaData() { return meta; }

        /**
         * "vide" is the MP4 handler type that marks a video track.
         */
        public String getHandler() { return "vide"; }

        public List<Sample> getSamples() {
            List<Sample> samples = new ArrayList<>();
            // Each sample is a short fixed payload whose last byte is the frame index; no real
            // picture is encoded.
            for (int i = 0; i < frames; i++) samples.add(new SampleImpl(ByteBuffer.wrap(new byte[] {0, 0, 0, 1, 0x65, (byte) i})));
            return samples;
        }

        /**
         * Nothing is held open, so there is nothing to release.
         */
        public void close() { }
    }

    static double seconds(byte[] mp4) throws Exception {
        MovieHeaderBox mvhd = new IsoFile(new MemoryDataSourceImpl(mp4)).getMovieBox().getMovieHeaderBox();
        // The movie header's duration divided by its timescale gives seconds; a 20000-tick
        // duration at 1000 ticks per second is 20.0.
        return (double) mvhd.getDuration() / mvhd.getTimescale();
    }

    @Test
    public void sendsAPickedVideoTrimmedTo20Seconds() throws Exception {
        aGw3Watch();
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        tap(chat.viewBinding.ivPictureVideo);
        app.settle();
        RecordActivity record = (RecordActivity) app.top();

        // video mode, then the gallery; the gallery hands back a 25 s video
        record.binding.videoTextView.performClick();
        // The first click switches to video mode and the second opens the system picker, whose
        // started intent the shadow records.
        record.binding.playRecordButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(record).getNextStartedActivityForResult();
        File clip = new File(record.getCacheDir(), "clip.mp4");
        Movie movie = new Movie();
        movie.addTrack(new StillFrames(25));
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // A 25-second clip of 250 frames, longer than the 20 seconds the app keeps.
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        // what the platform's (native) metadata reader says of it
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, MediaMetadataRetriever.METADATA_KEY_DURATION};
        String[] values = {"320", "360", "0", "25000"};
        // Registers the width, height, rotation and duration in ms for this file's path, for the
        // app's metadata reads.
        for (int i = 0; i < keys.length; i++) ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), keys[i], values[i]);
        // Hands the clip's file URI back as the picker's result.
        shadowOf(record).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        // trimmed, then previewed; send
        app.settleUntil(() -> record.binding.videoView.getVisibility() == View.VISIBLE);
        // Once the trimmed clip shows in the preview, the screen is in its send-video state.
        assertEquals(RecordActivity.RecordState.SENDVIDEO, record.recordState);
        record.binding.captureButton.performClick();
        app.settleUntil(record::isFinishing);

        assertTrue(chat.messages.stream().anyMatch(m -> "video".equals(m.getAttachmentType())));
        assertEquals("video", backend.lastAttachmentType(deviceId));
        // The uploaded attachment is 20 seconds long, trimmed from the 25-second clip.
        assertEquals(20.0, seconds(backend.lastAttachment(deviceId)), 0.001);
    }

    @Test
    public void editsTheCannedMessages() {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        tap(chat.viewBinding.ivMessageDots);
        // The options dialog's edit entry opens the canned messages editor.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_messages));
        app.settle();

        // Searches only one level of child fragments under the tabs activity's fragments; get
        // throws if the editor is not there.
        MessageCannedEditFragment editor = (MessageCannedEditFragment) ((TabsActivity) app.top())
                .getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof MessageCannedEditFragment).findFirst().get();
        RecyclerView lines = editor.binding.list;
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 1920);
        // The first line of the editor's list is the first canned message.
        EditText first = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etMessageCanned);
        first.requestFocus();
        first.setText("Call me");
        editor.binding.saveButton.performClick();
        app.settle();

        // The edit reaches both the backend's list and the repository's stored canned messages.
        assertEquals("Call me", backend.cannedMessages(deviceId).get(0));
        assertTrue(GizmoApp.getRepository().getDeviceData(deviceId).getCannedMessageList().stream()
                .anyMatch(m -> "Call me".equals(m.getMessage())));
    }
}
