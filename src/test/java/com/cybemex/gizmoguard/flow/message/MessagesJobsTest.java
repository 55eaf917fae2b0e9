package com.cybemex.gizmoguard.flow.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MessageAdapter;
import unnamed.MessageFragment;
import unnamed.ResourceIds;

/**
 * The chat jobs, run from the start against the backend stand-in: a parent signed in with a kid
 * whose GP3 watch is paired.
 *
 * The app sends texts, emoji, voice notes and pictures through device/binarymessage.send
 * (multipart); the watch answers through the stand-in's watchSays.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    BackendStandIn backend;
    String deviceId;

    Family family;

    @Before
    public void signedInWithAWatch() throws Exception {
        family = Family.start();
        backend = family.backend;
        deviceId = family.deviceId;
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
        conversations.measure(0, 0);
        conversations.layout(0, 0, 1080, 1920);
        ConversationListAdapter adapter = (ConversationListAdapter) conversations.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (deviceId.equals(adapter.items.get(i).id)) conversations.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        app.settle();
        return MessageFragment.lastInstance;
    }

    static String shownText(MessageAdapter adapter) {
        StringBuilder all = new StringBuilder();
        for (MessageAdapter.ListItem item : adapter.items) {
            if (item.message != null) all.append(item.message.getRawTextMessage()).append('|');
        }
        return all.toString();
    }

    @Test
    public void chatWithTheWatchTextEmojiRepliesVoiceNoteAndDeleteAll() throws Exception {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);

        chat.viewBinding.etMessageToSend.setText("Dinner at 7");
        chat.viewBinding.ivMessageLineSound.performClick();
        app.settle();
        // an emoji from the picker: the first one of the GP3 set, code 1
        chat.viewBinding.ivMessageDisplayEmoji.performClick();
        RecyclerView emoji = chat.viewBinding.rvEmoji;
        emoji.measure(0, 0);
        emoji.layout(0, 0, 1080, 600);
        emoji.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEmoji1).performClick();
        chat.viewBinding.ivMessageLineSound.performClick();
        app.settle();

        backend.watchSays(deviceId, "OK mom /#2#/");
        chat.viewBinding.swipeMessageRefreshLayout.setRefreshing(true);
        new unnamed.DelegatingCallback3(chat, 13).onRefresh(); // the chat's pull-to-refresh listener
        app.settle();

        String shown = shownText(chat.adapter);
        assertTrue(shown, shown.contains("Dinner at 7"));
        assertTrue(shown, shown.contains("/#1#/"));
        assertTrue(shown, shown.contains("OK mom"));

        // a voice note: open the recorder, record, stop, send (the microphone's bytes stand in the file)
        chat.viewBinding.etMessageToSend.setText("");
        chat.viewBinding.ivMessageLineSound.performClick();
        chat.viewBinding.ivMessageRecordProcess.performClick();
        app.settle();
        try (FileOutputStream out = new FileOutputStream(chat.recordPath)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC});
        }
        chat.viewBinding.ivMessageRecordProcess.performClick();
        chat.viewBinding.ivMessageRecordProcess.performClick();
        app.settle();
        assertTrue(chat.messages.stream().anyMatch(m -> "audio".equals(m.getAttachmentType())));
        assertEquals("audio", backend.lastAttachmentType(deviceId));

        // delete all: more options, delete, confirm
        chat.viewBinding.ivMessageDots.performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.delete_messages)).performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        assertEquals(0, chat.adapter.items.size());
        List<MessageEntity> stored = GizmoApp.getRepository().getDeviceData(deviceId).getMessagesList();
        assertTrue(stored.isEmpty());
        assertEquals(null, backend.lastAttachmentType(deviceId));
    }

    @Test
    public void sendsATakenCroppedPhoto() throws Exception {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        chat.viewBinding.ivPictureVideo.performClick();
        app.settle();
        RecordActivity record = (RecordActivity) app.top();

        // the camera hands over its picture (Robolectric's Camera2 gives no frames), the app
        // previews it in the cropper; the user moves the crop window and sends
        record.capturedBitmap = Bitmap.createBitmap(1000, 1200, Bitmap.Config.ARGB_8888);
        new unnamed.ActionRunnable2(record, 11).run();
        record.binding.imagePreview.setCropRect(new Rect(100, 100, 740, 820));
        assertEquals(640, record.binding.imagePreview.getCroppedImage().getWidth());
        record.binding.captureButton.performClick();
        app.settle();

        assertTrue(record.isFinishing());
        assertTrue(chat.messages.stream().anyMatch(m -> "picture".equals(m.getAttachmentType())));
        assertEquals("picture", backend.lastAttachmentType(deviceId));
    }

    /** A video track of still 320x360 frames, 10 a second, built with isoparser (no encoder here). */
    static final class StillFrames extends AbstractTrack {
        final int frames;
        final TrackMetaData meta = new TrackMetaData();

        StillFrames(int seconds) {
            super("video");
            frames = seconds * 10;
            meta.setTimescale(1000);
            meta.setWidth(320);
            meta.setHeight(360);
        }

        public SampleDescriptionBox getSampleDescriptionBox() {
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
            Arrays.fill(d, 100);
            return d;
        }

        public TrackMetaData getTrackMetaData() { return meta; }

        public String getHandler() { return "vide"; }

        public List<Sample> getSamples() {
            List<Sample> samples = new ArrayList<>();
            for (int i = 0; i < frames; i++) samples.add(new SampleImpl(ByteBuffer.wrap(new byte[] {0, 0, 0, 1, 0x65, (byte) i})));
            return samples;
        }

        public void close() { }
    }

    static double seconds(byte[] mp4) throws Exception {
        MovieHeaderBox mvhd = new IsoFile(new MemoryDataSourceImpl(mp4)).getMovieBox().getMovieHeaderBox();
        return (double) mvhd.getDuration() / mvhd.getTimescale();
    }

    @Test
    public void sendsAPickedVideoTrimmedTo20Seconds() throws Exception {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        chat.viewBinding.ivPictureVideo.performClick();
        app.settle();
        RecordActivity record = (RecordActivity) app.top();

        // video mode, then the gallery; the gallery hands back a 25 s video
        record.binding.videoTextView.performClick();
        record.binding.playRecordButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(record).getNextStartedActivityForResult();
        File clip = new File(record.getCacheDir(), "clip.mp4");
        Movie movie = new Movie();
        movie.addTrack(new StillFrames(25));
        try (FileOutputStream out = new FileOutputStream(clip)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        // what the platform's (native) metadata reader says of it
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, MediaMetadataRetriever.METADATA_KEY_DURATION};
        String[] values = {"320", "360", "0", "25000"};
        for (int i = 0; i < keys.length; i++) ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), keys[i], values[i]);
        shadowOf(record).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        // trimmed, then previewed; send
        app.settleUntil(() -> record.binding.videoView.getVisibility() == View.VISIBLE);
        assertEquals(RecordActivity.RecordState.SENDVIDEO, record.recordState);
        record.binding.captureButton.performClick();
        app.settleUntil(record::isFinishing);

        assertTrue(chat.messages.stream().anyMatch(m -> "video".equals(m.getAttachmentType())));
        assertEquals("video", backend.lastAttachmentType(deviceId));
        assertEquals(20.0, seconds(backend.lastAttachment(deviceId)), 0.001);
    }

    @Test
    public void editsTheCannedMessages() {
        AppDriver app = family.openApp();
        MessageFragment chat = openChat(app);
        chat.viewBinding.ivMessageDots.performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.edit_messages)).performClick();
        app.settle();

        MessageCannedEditFragment editor = (MessageCannedEditFragment) ((TabsActivity) app.top())
                .getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof MessageCannedEditFragment).findFirst().get();
        RecyclerView lines = editor.binding.list;
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 1920);
        EditText first = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etMessageCanned);
        first.requestFocus();
        first.setText("Call me");
        editor.binding.saveButton.performClick();
        app.settle();

        assertEquals("Call me", backend.cannedMessages(deviceId).get(0));
        assertTrue(GizmoApp.getRepository().getDeviceData(deviceId).getCannedMessageList().stream()
                .anyMatch(m -> "Call me".equals(m.getMessage())));
    }
}
