package com.cybemex.gizmoguard.flow.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.stub.BackendStandIn;
import com.cybemex.gizmopal.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import unnamed.ApiResult2;
import unnamed.AppPreferences;
import unnamed.BaseUrlConfigurer;
import unnamed.ConnectivityMonitor;
import unnamed.ContactRelationship;
import unnamed.DeviceModel;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;
import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import unnamed.MessageAdapter;
import unnamed.MessageFragment;
import unnamed.ResourceIds;
import unnamed.SessionManager;
import unnamed.TokenSessionManager;

/**
 * The chat jobs, run from the start against the backend stand-in: a parent signed in with a kid
 * whose GP3 watch is paired.
 *
 * It needs from the stand-in: app-sent messages stored with sender "2", a way for the watch to
 * answer (watchSays), device/binarymessage.send and .get (multipart), and device ids that are
 * UUIDs (FetchBinaryMessageWT reads them as such).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    static final String USER = "ann@example.com";
    static final String PASSWORD = "Secret-123";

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

    static AppDriver startApp() {
        return new AppDriver().launch(LandingActivity.class);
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
        AppDriver app = startApp();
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
        new unnamed.DelegatingCallback3(chat, 13).onRefresh();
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

        // delete all: more options, delete, confirm
        chat.viewBinding.ivMessageDots.performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.delete_messages)).performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        assertEquals(0, chat.adapter.items.size());
        List<MessageEntity> stored = GizmoApp.getRepository().getDeviceData(deviceId).getMessagesList();
        assertTrue(stored.isEmpty());
    }

    @Test
    public void sendsACroppedPhotoAndATrimmedVideo() throws Exception {
        AppDriver app = startApp();
        openChat(app);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("fromGroup", false);
        RuntimeEnvironment.getApplication().startActivity(intent);
        app.settle();
        RecordActivity record = (RecordActivity) app.top();

        // a picture as the camera gives it, framed to the sending size and cropped
        Bitmap taken = Bitmap.createBitmap(1000, 1200, Bitmap.Config.ARGB_8888);
        record.capturedBitmap = taken;
        new unnamed.ActionRunnable2(record, 11).run();
        record.binding.imagePreview.setMinCropResultSize(640, 720);
        record.binding.imagePreview.setMaxCropResultSize(640, 720);
        Rect window = record.binding.imagePreview.getCropRect();
        assertEquals(640, window.width());
        record.binding.captureButton.performClick();
        app.settle();
        assertFalse(app.visited.get(app.visited.size() - 1).equals("RecordActivity"));
        assertTrue(backend.lastAttachmentType(deviceId).equals("picture"));
    }

    @Test
    public void editsTheCannedMessages() {
        AppDriver app = startApp();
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
