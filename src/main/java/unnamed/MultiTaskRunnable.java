/*
 * Dispatches one of fifteen branches by switch code. Each branch casts the stored target and
 * argument to the types it expects, so a code paired with other types fails with
 * ClassCastException. The branches set up a worker thread, record a voice clip, update a profile
 * on a background pool, batch reverse-geocode stored locations, update the gallery after backup is
 * turned on, or forward to static helpers of other libraries. Any code outside 0 to 13 runs the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.Gravity;
import android.widget.TextView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.ProfileUpdateCallback;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.Message;
import com.cybemex.gizmoguard.flow.message.videoCalling.SignalingServiceWebSocketClient;
import com.cybemex.gizmoguard.flow.notification.LocationHistoryFragment;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.EglRenderer;

/**
 * Runs one of several tasks, selected by the switch code, on the given target
 * and argument.
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Fixed at construction. It decides both which branch runs and what types target and argument
     * must have.
     */
    public final int switchCode;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int switchCode, Object target, Object argument) {
        this.switchCode = switchCode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (switchCode) {
            case 0: {
                // Passes the target and argument to a static helper on AnnotationView.
                AnnotationView.e((com.instabug.chat.annotation.AnnotationView) target, (com.instabug.chat.annotation.d) argument);
            }
            break;
            case 1: {
                NamedThreadFactory namedThreadFactory = (NamedThreadFactory) target;
                Runnable runnable = (Runnable) argument;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so the runnable runs under both. A null policy leaves the
                // thread's existing policy in place.
                android.os.Process.setThreadPriority(namedThreadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
            }
            break;
            case 2: {
                FamilyRepository familyRepository = (FamilyRepository) target;
                List contactsEntities = (List) argument;
                // Deletes exactly the contact entities passed as the argument, through the
                // repository's DAO, on the calling thread.
                familyRepository.database.contactsDao().deleteContacts(contactsEntities);
            }
            break;
            case 3: {
                EglRenderer eglRenderer = (EglRenderer) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                // Passes the renderer and latch to a static helper on EglRenderer.
                EglRenderer.e(eglRenderer, countDownLatch);
            }
            break;
            case 4: {
                GroupChatMessageTabActivity groupChatMessageTabActivity = (GroupChatMessageTabActivity) target;
                Context context = (Context) argument;
                try {
                    groupChatMessageTabActivity.voiceFilePath = context.getCacheDir().getAbsolutePath();
                    // Each take gets a new cache file named with the current millisecond time, for
                    // example <cache>/sc_message_voice_<millis>.aac, so repeated takes do not
                    // overwrite each other.
                    groupChatMessageTabActivity.voiceFilePath += File.separator + "sc_message_voice_" + System.currentTimeMillis() + ".aac";
                    MediaRecorder mediaRecorder = groupChatMessageTabActivity.mediaRecorder;
                    // A recorder left from an earlier take is stopped and released first, so only
                    // one recorder is active at a time.
                    if (mediaRecorder != null) {
                        mediaRecorder.stop();
                        groupChatMessageTabActivity.mediaRecorder.release();
                        groupChatMessageTabActivity.mediaRecorder = null;
                    }
                    groupChatMessageTabActivity.mediaRecorder = new MediaRecorder();
                    // MediaRecorder needs this order: source, then format, then file and encoder,
                    // then prepare before start. Calling a setter out of that order throws
                    // IllegalStateException.
                    groupChatMessageTabActivity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    groupChatMessageTabActivity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                    groupChatMessageTabActivity.mediaRecorder.setOutputFile(groupChatMessageTabActivity.voiceFilePath);
                    // Caps the clip at 20000 ms, which is 20 seconds.
                    groupChatMessageTabActivity.mediaRecorder.setMaxDuration(20000);
                    groupChatMessageTabActivity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    groupChatMessageTabActivity.mediaRecorder.prepare();
                    groupChatMessageTabActivity.mediaRecorder.start();
                    // The countdown starts only after the recorder starts, so a failure above
                    // leaves recordTimer unchanged.
                    groupChatMessageTabActivity.recordTimer = new GroupChatCountdownTimer(groupChatMessageTabActivity).start();
                } catch (IOException e) {
                    Logger2.logError("prepare() failed");
                    // On either failure the partly set-up recorder is released and cleared, so a
                    // later take starts fresh. An IllegalStateException from stopping the old
                    // recorder also lands in this path, and then no new recording is made.
                    if (groupChatMessageTabActivity.mediaRecorder != null) {
                        groupChatMessageTabActivity.mediaRecorder.release();
                        groupChatMessageTabActivity.mediaRecorder = null;
                    }
                } catch (IllegalStateException e) {
                    Logger2.logError("prepare() failed Illegal State Exception");
                    if (groupChatMessageTabActivity.mediaRecorder != null) {
                        groupChatMessageTabActivity.mediaRecorder.release();
                        groupChatMessageTabActivity.mediaRecorder = null;
                    }
                }
            }
            break;
            case 5: {
                LandingActivity landingActivity = (LandingActivity) target;
                PhoneNumber phoneNumber = (PhoneNumber) argument;
                StartupState startupState = LandingActivity.landingStep;
                // Works on a copy of the stored profile in which only the phone number changes. It
                // submits the update on a new listening executor, and the callback runs on that
                // same executor, not on the main thread.
                AccountProfileEntity accountProfileEntity = new AccountProfileEntity(GizmoApp.getDataRepository().getAccountData().getProfile());
                accountProfileEntity.setPhoneNumber(phoneNumber);
                AccountCalls.UpdateUserProfileTask updateUserProfileTask =
                        new AccountCalls.UpdateUserProfileTask(accountProfileEntity);
                ProfileUpdateCallback profileUpdateCallback =
                        new ProfileUpdateCallback(landingActivity, accountProfileEntity);
                ListeningExecutorService listeningExecutorService =
                        MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
                Futures.addCallback(listeningExecutorService.submit(updateUserProfileTask),
                        profileUpdateCallback,
                        listeningExecutorService);
            }
            break;
            case 6: {
                LocationHistoryFragment locationHistoryFragment = (LocationHistoryFragment) target;
                LocationEntity locationEntity = (LocationEntity) argument;
                // Passes the location's latitude and longitude to the shared geocoder. The
                // fragment target is cast but not otherwise used.
                AddressGeocoder.InstanceHolder.INSTANCE.reverseGeocode(locationEntity.getLatitude(), locationEntity.getLongitude());
            }
            break;
            case 7: {
                final MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) target;
                SettingChangeResult result = (SettingChangeResult) argument;
                // The action button is re-enabled whatever the result, and everything below runs
                // only on success.
                mediaGalleryActivity.galleryAdapter.infoHeaderBinding.actionButton.setEnabled(true);
                if (result.success) {
                    final ActivationState activationState = ActivationState.Activated;
                    mediaGalleryActivity.backupStatus = activationState;
                    MediaGalleryAdapter mediaGalleryAdapter = mediaGalleryActivity.galleryAdapter;
                    mediaGalleryAdapter.galleryHeader.payload = activationState;
                    final ArrayList<BaseMediaItem> arrayList = mediaGalleryAdapter.items;
                    // When the first row is the info header, it is kept and redrawn with the
                    // Activated payload if it is the only row, and removed otherwise. Example:
                    // [header] becomes a redrawn header, and [header, photo] becomes [photo].
                    if (!arrayList.isEmpty() && arrayList.get(0) instanceof GalleryInfoHeader) {
                        GalleryInfoHeader header = (GalleryInfoHeader) arrayList.get(0);
                        if (arrayList.size() == 1) {
                            header.payload = activationState;
                            mediaGalleryAdapter.notifyItemChanged(0);
                        } else {
                            arrayList.remove(0);
                            mediaGalleryAdapter.notifyItemRemoved(0);
                        }
                    }
                    String string = mediaGalleryActivity.getString(R.string.photo_gallery_toast_backup_turned_on);
                    MediaBackupToast mediaBackupToast = new MediaBackupToast(mediaGalleryActivity, mediaGalleryActivity, StyleResource.ToastView);
                    mediaBackupToast.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    // Math.max keeps the duration non-negative, which here gives 3500 ms.
                    mediaBackupToast.durationMillis = Math.max(0L, 3500L);
                    mediaBackupToast.messageText = string;
                    mediaBackupToast.show();
                }
            }
            break;
            case 8: {
                NotificationsViewModel viewModel = (NotificationsViewModel) target;
                String imei = (String) argument;
                // Loads the device's locations that have no address. When there are none, no
                // request is made and only the fetching flag is cleared.
                List<LocationEntity> locationWithoutAddressEntities = viewModel.repository.database.devicesDao().getDeviceLocationsWithoutAddress(imei);
                if (!locationWithoutAddressEntities.isEmpty()) {
                    //Request geo info.
                    AddressGeocoder addressGeocoder = AddressGeocoder.InstanceHolder.INSTANCE;
                    ArrayList arrayList = new ArrayList();

                    try {
                        Logger2.logTagged("BATCH GET ADDRESS", "Requesting address for " + locationWithoutAddressEntities.size() + " locations");
                        // Coordinates are joined as longitude,latitude pairs separated by
                        // semicolons. Example: two locations give
                        // .../10.5,52.1;11.0,53.2.json?access_token=...&place_type=address.
                        StringBuilder stringBuilder = new StringBuilder("https://api.mapbox.com/geocoding/v5/mapbox.places-permanent/");
                        stringBuilder.append(locationWithoutAddressEntities.get(0).getLocation().longitude());
                        stringBuilder.append(",");
                        stringBuilder.append(locationWithoutAddressEntities.get(0).getLocation().latitude());
                        int index = 1;

                        for(int count = locationWithoutAddressEntities.size(); index < count; ++index) {
                            stringBuilder.append(";");
                            stringBuilder.append(locationWithoutAddressEntities.get(index).getLocation().longitude());
                            stringBuilder.append(",");
                            stringBuilder.append(locationWithoutAddressEntities.get(index).getLocation().latitude());
                        }

                        stringBuilder.append(".json?access_token=");
                        stringBuilder.append(GizmoApp.instance.getString(R.string.mapbox_access_token));
                        stringBuilder.append("&place_type=address");
                        Request request = (new Request.Builder()).url(stringBuilder.toString()).header("Content-Type", "*").header("Cache-Control", "no-cache").build();
                        // The query holds the access token, so only the path is logged
                        Logger2.logDebug("Multiple Reverse Geocoding Endpoint Called : " + request.url().encodedPath());
                        Response localResponse = addressGeocoder.httpClient.newCall(request).execute();
                        if (localResponse.code() == HttpURLConnection.HTTP_OK && localResponse.body() != null) {
                            // The reply is read as a JSON array with one result per queried
                            // location, in query order, so result i is matched to location i. The
                            // size check below guards against extra results.
                            JSONArray localJSONArray = new JSONArray(localResponse.body().string());
                            int resultIndex = 0;

                            for(int resultCount = localJSONArray.length(); resultIndex < resultCount; ++resultIndex) {
                                JSONObject jObj = localJSONArray.getJSONObject(resultIndex);
                                JSONArray featuresArray = jObj.getJSONArray("features");
                                // Only the first feature is used. An empty features array throws
                                // here, and the catch below then abandons the remaining results.
                                JSONObject featureObject = featuresArray.getJSONObject(0);
                                String address = "";
                                if (featureObject.has("place_name")) address = featureObject.getString("place_name");

                                // A missing or empty place_name leaves that location's address and
                                // error type unchanged.
                                if (!TextUtils.isEmpty(address) && resultIndex < locationWithoutAddressEntities.size()) {
                                    locationWithoutAddressEntities.get(resultIndex).setAddress(address);
                                    locationWithoutAddressEntities.get(resultIndex).setErrorType(LocationEntity.LOC_ERROR_TYPE.NONE);
                                }
                            }
                        }
                        Logger2.logDebug("BATCH GET ADDRESS Success!");
                    } catch (Exception e) {
                        Logger2.logTagged("BATCH GET ADDRESS", "Failure : " + e.getMessage());
                    }

                    // All fetched entities are written back even after a failed request, which
                    // keeps any addresses already set.
                    viewModel.repository.database.devicesDao().addOrUpdateLocations(locationWithoutAddressEntities);
                }
                // Cleared on every path, including an empty list and a failed request, so a later
                // fetch can start.
                viewModel.fetchingAddresses = false;
            }
            break;
            case 9: {
                SignalingServiceWebSocketClient webSocketClient = (SignalingServiceWebSocketClient) target;
                Message message = (Message) argument;
                // Sends the argument message through the target signalling client.
                webSocketClient.sendMessage(message);
            }
            break;
            case 10: {
                StartAddingContactFragment f = (StartAddingContactFragment) target;
                TextView textView = (TextView) argument;
                // Each lookup step can yield null, and any null ends this branch without posting
                // anything.
                String deviceId = f.getArgumentsOrEmpty().getString("deviceId");
                DeviceData device = GizmoApp.getDataRepository().getDeviceData(deviceId);
                KidData kid = device == null ? null : GizmoApp.getDataRepository().getKidData(device.getDevice().getId());
                KidProfileEntity kidProfile = kid == null ? null : kid.getKidProfile();
                if (kidProfile != null) {
                    // The text view and kid profile go to a TaskDispatcher2 built with code 11,
                    // which is posted to the main thread rather than run here.
                    AppUtils.postToMainThread(new TaskDispatcher2(11, textView, kidProfile));
                }
            }
            break;
            case 11: {
                final com.instabug.apm.uitrace.uihangs.b uiHangsHandler = (com.instabug.apm.uitrace.uihangs.b) target;
                final Choreographer.FrameCallback callback = (Choreographer.FrameCallback) argument;
                // Passes the handler and frame callback to a static helper on the handler's class.
                com.instabug.apm.uitrace.uihangs.b.c(uiHangsHandler, callback);
            }
            break;
            case 12: {
                com.instabug.apm.uitrace.handler.b uiTraceHandler = (com.instabug.apm.uitrace.handler.b) target;
                Session session = (Session) argument;
                // Passes the handler and session to a static helper on the handler's class.
                com.instabug.apm.uitrace.handler.b.b(uiTraceHandler, session);
            }
            break;
            case 13: {
                final com.instabug.apm.uitrace.uihangs.b uiHangsHandler = (com.instabug.apm.uitrace.uihangs.b) target;
                final Throwable ex = (Throwable) argument;
                // Passes the handler and throwable to a static helper on the handler's class.
                com.instabug.apm.uitrace.uihangs.b.e(uiHangsHandler, ex);
            }
            break;
            default: {
                final com.instabug.library.datahub.d datahubSubscriber = (com.instabug.library.datahub.d) target;
                // The argument must be an IBGSdkCoreEvent and is passed with the target to a
                // static helper.
                com.instabug.library.datahub.d.b(datahubSubscriber, (IBGSdkCoreEvent) argument);
            }
        }
    }
}
