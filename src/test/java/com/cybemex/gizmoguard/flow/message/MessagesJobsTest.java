package com.cybemex.gizmoguard.flow.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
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
        tabs.selectTab(PageTab.Messaging, false, new Pair<>("conversationUID", deviceId));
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
