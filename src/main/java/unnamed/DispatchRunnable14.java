/*
 * Runnable that carries one of twelve unrelated jobs, chosen by kind. Each branch casts target and
 * argument to the types it needs. Nothing checks that kind matches those types, so a mismatch only
 * shows up as a ClassCastException when run executes. The object keeps no state beyond its three
 * final fields.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.util.OnVideoFrameReady;
import com.instabug.library.util.VideoManipulationUtils;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MGCarouselActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.message.videoCalling.Message;
import com.cybemex.gizmoguard.flow.message.videoCalling.SignalingChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable14 implements Runnable {
    /**
     * Selects the branch in run. Kinds 0 to 11 have their own case, and negative values and values
     * above 11 all reach the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable14(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        Object argument = this.argument;
        Object target = this.target;
        int kind = this.kind;
        switch(kind) {
            case 0: {
                // ConstraintTracker's state change, told to the listeners it had then.
                ConstraintTracker tracker = (ConstraintTracker)argument;
                // getState is read again for each listener, so each listener sees the tracker
                // state at the moment it is called, not a snapshot taken before the loop.
                for (Object listener : (List)target) {
                    ((ConstraintListener)listener).onConstraintChanged(tracker.getState());
                }
                return;
            }
            case 1: {
                FamilyRepository familyRepository = (FamilyRepository)target;
                String caregiverId = (String)argument;
                // Deletes the caregiver entry by id through the DAO on whatever thread runs this
                // task; nothing is returned or reported.
                familyRepository.database.kidCaregiversDao().delete(caregiverId);
                return;
            }
            case 2: {
                // FragmentStrictMode's PENALTY_DEATH: logged, then thrown on the host thread.
                Violation violation = (Violation)argument;
                // target is used only for its string form in the log message.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target, violation);
                throw violation;
            }
            case 3: {
                Feature.State featureState = (Feature.State)argument;
                // Forwards both values unchanged to the static helper; kinds 4, 9, 10, 11 and the
                // default branch do the same with their own helpers.
                Instabug.Builder.a(((Instabug.Builder)target), featureState);
                return;
            }
            case 4: {
                LifecycleMonitorAndroid.d(((Map.Entry)target), ((Expected)argument));
                return;
            }
            case 5: {
                StorageQuota quota = (StorageQuota)argument;
                String deviceId = ((String)target);
                // A missing device or missing status ends the task with nothing written, so quota
                // updates for unknown devices are dropped.
                DeviceData deviceData = GizmoApp.getRepository().getDevice(deviceId);
                if(deviceData == null || deviceData.getDeviceStatus() == null) {
                    return;
                }
                DeviceStatusEntity deviceStatusEntity = deviceData.getDeviceStatus();
                // Copies the three quota numbers onto the existing status entity and keeps its
                // other fields, then writes it back with insertOrUpdateDeviceStatus.
                deviceStatusEntity.setUsedStorage(quota.usedStorage);
                deviceStatusEntity.setFileCount(quota.fileCount);
                deviceStatusEntity.setMaxStorage(quota.maxStorage);
                GizmoApp.getRepository().database.devicesDao().insertOrUpdateDeviceStatus(deviceStatusEntity);
                return;
            }
            case 6: {
                MediaGalleryActivity activity = (MediaGalleryActivity)target;
                MediaGalleryItem selectedItem = (MediaGalleryItem)argument;
                Intent intent = new Intent(activity, MGCarouselActivity.class);
                // The three ids are read from the activity's own intent and passed on unchanged,
                // so the carousel opens for the same wearer and device.
                intent.putExtra("wearer_id", activity.getNonNullIntent().getStringExtra("wearer_id"));
                intent.putExtra("wearer_name", activity.getNonNullIntent().getStringExtra("wearer_name"));
                intent.putExtra("device_id", activity.getNonNullIntent().getStringExtra("device_id"));
                ArrayList carouselItems = new ArrayList();
                int selectedIndex = 0;
                int index = 0;
                // Only MediaGalleryItem and NeedMoreMediaInfo entries go into the carousel and
                // advance index, so selectedIndex is a position in the carousel list, not in the
                // adapter. For example, adapter [header, A, more, B] with B selected gives
                // carousel [A, more, B] and index 2. If no mediaId matches, the index stays 0; if
                // several match, the last one wins.
                for(Object element: activity.galleryAdapter.items) {
                    if(element instanceof MediaGalleryItem) {
                        carouselItems.add(((MediaGalleryItem)element));
                        if(Objects.equals(((MediaGalleryItem)element).mediaId, selectedItem.mediaId)) {
                            selectedIndex = index;
                        }
                        ++index;
                    }
                    if(element instanceof NeedMoreMediaInfo) {
                        carouselItems.add(((NeedMoreMediaInfo)element));
                        ++index;
                    }
                }
                intent.putExtra("android.intent.extra.REFERRER", ((BaseMediaItem[])carouselItems.toArray(new BaseMediaItem[0])));
                // The total count comes from the gallery params, so it can differ from the number
                // of items placed in the carousel array.
                intent.putExtra("files_count", activity.galleryParams.totalCount);
                intent.putExtra("android.intent.extra.INDEX", selectedIndex);
                activity.resultLauncher.launch(intent);
                return;
            }
            case 7: {
                MediaGalleryAdapter galleryAdapter = (MediaGalleryAdapter)target;
                NeedMoreMediaInfo needMoreMediaInfo = (NeedMoreMediaInfo)argument;
                // The adapter listener's target must be the gallery activity; any other type
                // throws here.
                MediaGalleryActivity activity = (MediaGalleryActivity)galleryAdapter.needMoreListener.target;
                // The fetch runs on this task's thread. Only the follow-up MediaGalleryRunnable,
                // kind 0, is posted to the main thread with the result.
                MediaSelection selection = activity.galleryParams.fetchMedia(needMoreMediaInfo);
                AppUtils.postToMainThread(new MediaGalleryRunnable(activity, 0, needMoreMediaInfo, selection));
                return;
            }
            case 8: {
                ((SignalingChannel)target).sendIceCandidate((Message)argument);
                return;
            }
            case 9: {
                VideoManipulationUtils.b(((String)target), ((OnVideoFrameReady)argument));
                return;
            }
            case 10: {
                com.instabug.survey.announcements.a.d(((com.instabug.survey.announcements.a)target), ((com.instabug.survey.announcements.models.a)argument));
                return;
            }
            case 11: {
                com.instabug.fatalhangs.b.b(((com.instabug.fatalhangs.b)target), ((com.instabug.commons.threading.a)argument));
                return;
            }
            default: {
                com.instabug.library.diagnostics.sdkEvents.e.e(((com.instabug.library.diagnostics.sdkEvents.e)target), ((Collection)argument));
            }
        }
    }
}
