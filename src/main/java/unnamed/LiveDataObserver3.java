/*
 * LiveData observer that sends each emitted value to one of four screens, chosen by caseId. Case 0
 * groups map history notifications by calendar day. Case 1 updates the kid header bar's device
 * button, last-updated text and badge. Case 2 copies wearer info into the media gallery header.
 * Any other caseId refreshes the kid selector header. The target's type must match the caseId.
 * Case 0 rewrites the fragment's shared notificationsByTime map, timelinePositions list and
 * timestamps array before asking the view to refresh.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

public final class LiveDataObserver3 implements Observer
{
    public final int caseId;
    public final Object target;
    
    public LiveDataObserver3(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int caseId = this.caseId;
        final Object target = this.target;
        switch (caseId) {
            case 0: {
                final GMapFragment gMapFragment = (GMapFragment)target;
                // The emitted list is changed in place: its timestamps are rewritten and it is
                // re-sorted, so the observed list itself is altered.
                final List list2 = (List)o;
                final int noValue = GMapFragment.NO_VALUE;
                gMapFragment.getClass();
                // Timestamps below this value are in seconds and get converted to milliseconds
                for (int i = 0; i < list2.size(); ++i) {
                    // Example: 1700000000 is below the threshold and becomes 1700000000000;
                    // 1700000000000 is already above it and stays unchanged.
                    if (((HistoryNotification)list2.get(i)).getTimeStamp() < 32503680000L) {
                        ((HistoryNotification)list2.get(i)).setTimeStamp(((HistoryNotification)list2.get(i)).getTimeStamp() * 1000L);
                    }
                }
                // Sorting happens after unit conversion, so mixed-unit inputs end up in true time
                // order; the day grouping below depends on this order.
                list2.sort(Comparator.comparingLong(HistoryNotification::getTimeStamp));
                // Removals go to a copy because removing from list2 while iterating it would throw
                // ConcurrentModificationException.
                final ArrayList list3 = new ArrayList<>(list2);
                for (final HistoryNotification o2 : (List<HistoryNotification>)list2) {
                    // Only the first location's reason is checked, and every notification must
                    // have at least one location, or get(0) throws.
                    if (o2.getLocations().get(0).getReason() == LocationEntity.LocationReason.MANUAL_LOCATE_APPROXIMATED) {
                        list3.remove(o2);
                    }
                }
                // While tracking is active the list is still converted and sorted, but grouping
                // and view refresh are skipped.
                if (!gMapFragment.trackingActive) {
                    // Both structures are rebuilt from scratch on every emission, so days missing
                    // from the new data do not linger.
                    gMapFragment.notificationsByTime = new TreeMap<Long, List<HistoryNotification>>();
                    gMapFragment.timelinePositions = new ArrayList<Integer>();
                    for (int j = 0; j < list3.size(); ++j) {
                        final long timeStamp = ((HistoryNotification)list3.get(j)).getTimeStamp();
                        final Calendar instance2 = Calendar.getInstance();
                        instance2.setTimeInMillis(timeStamp);
                        // Hour of day, minute, second and millisecond are cleared in the default
                        // time zone to form the grouping key.
                        instance2.set(Calendar.HOUR_OF_DAY, 0);
                        instance2.set(Calendar.MINUTE, 0);
                        instance2.set(Calendar.SECOND, 0);
                        instance2.set(Calendar.MILLISECOND, 0);
                        // Example: a notification at 14:35:20.123 local time gets the key for
                        // 00:00:00.000 of the same local day, so all notifications from one day
                        // share a key.
                        final long timeInMillis = instance2.getTimeInMillis();
                        if (gMapFragment.notificationsByTime.containsKey(timeInMillis)) {
                            final List<HistoryNotification> list4 = gMapFragment.notificationsByTime.get(timeInMillis);
                            Objects.requireNonNull(list4);
                            list4.add((HistoryNotification)list3.get(j));
                        }
                        else {
                            gMapFragment.notificationsByTime.put(timeInMillis, new ArrayList<HistoryNotification>());
                            final List<HistoryNotification> list5 = gMapFragment.notificationsByTime.get(timeInMillis);
                            Objects.requireNonNull(list5);
                            list5.add((HistoryNotification)list3.get(j));
                            // The day of month is added only when a key first appears. Because the
                            // input is sorted, timelinePositions gets one entry per key in
                            // ascending order.
                            gMapFragment.timelinePositions.add(instance2.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                    // TreeMap keys come out ascending, so timestamps[i] lines up with
                    // timelinePositions[i].
                    gMapFragment.timestamps = gMapFragment.notificationsByTime.keySet().toArray(new Long[0]);
                    gMapFragment.refreshHistoryView();
                    // The action icon is fully opaque when any notification survives filtering,
                    // and dimmed to 0.32 when none do.
                    if (!list3.isEmpty()) {
                        gMapFragment.mapViews.actionIcon.setAlpha(1.0f);
                    }
                    else {
                        gMapFragment.mapViews.actionIcon.setAlpha(0.32f);
                    }
                }
                return;
            }
            case 1: {
                final KidHeaderBarFragment kidHeaderBarFragment = (KidHeaderBarFragment)target;
                final List list = (List)o;
                DeviceData selectedDeviceData = null;
                if (list != null) {
                    kidHeaderBarFragment.getClass();
                    if (!list.isEmpty()) {
                        // Only the first device in the list is used, and its data is re-read from
                        // the repository by id.
                        selectedDeviceData = GizmoApp.getRepository().getDeviceData(((DeviceData)list.get(0)).getDevice().getId());
                    }
                }
                // A null list, an empty list and a null repository result all take the else
                // branch.
                if (selectedDeviceData != null) {
                    kidHeaderBarFragment.binding.deviceButton.setVisibility(View.VISIBLE);
                    kidHeaderBarFragment.binding.deviceButton.setEnabled(true);
                    kidHeaderBarFragment.unreadCount = selectedDeviceData.getDeviceData().getNbrNotifUnread();
                    // The last-updated text is only changed while it is visible.
                    if (kidHeaderBarFragment.binding.lastUpdatedText.getVisibility() == View.VISIBLE) {
                        try {
                            final LocationEntity lastSuccessfulLocation = selectedDeviceData.getLastSuccessfulLocation();
                            String dateTimeFromEpoch;
                            // A zero timestamp is treated the same as having no location.
                            if (lastSuccessfulLocation != null && lastSuccessfulLocation.getTimeStamp() != 0L) {
                                dateTimeFromEpoch = DateTime.getDateTimeFromEpoch(lastSuccessfulLocation.getTimeStamp());
                            }
                            else {
                                dateTimeFromEpoch = null;
                            }
                            final KidData kidData2 = GizmoApp.getRepository().getSelectedKidData();
                            String id;
                            if (kidData2 != null && !kidData2.getDeviceList().isEmpty()) {
                                id = kidData2.getFirstLinkedDevice().getId();
                            }
                            else {
                                id = null;
                            }
                            // The text is shown only when this device is the selected kid's first
                            // linked device; otherwise it is cleared.
                            if (dateTimeFromEpoch != null && selectedDeviceData.getDeviceData().getDeviceId().equals(id)) {
                                Locale.getDefault();
                                final String s = "Last updated " + dateTimeFromEpoch;
                                kidHeaderBarFragment.binding.lastUpdatedText.setText((CharSequence)s);
                            }
                            else {
                                kidHeaderBarFragment.binding.lastUpdatedText.setText((CharSequence)"");
                            }
                        }
                        catch (Exception ex) {
                            kidHeaderBarFragment.binding.lastUpdatedText.setText((CharSequence)"");
                        }
                    }
                }
                else {
                    kidHeaderBarFragment.binding.deviceButton.setVisibility(View.INVISIBLE);
                    kidHeaderBarFragment.binding.deviceButton.setEnabled(false);
                    if (kidHeaderBarFragment.binding.lastUpdatedText.getVisibility() == View.VISIBLE) {
                        kidHeaderBarFragment.binding.lastUpdatedText.setText((CharSequence)"");
                    }
                    kidHeaderBarFragment.unreadCount = 0;
                }
                // The badge is updated on both branches, with 0 when no device was found.
                kidHeaderBarFragment.updateCountBadge(kidHeaderBarFragment.unreadCount);
                return;
            }
            case 2: {
                final MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity)target;
                final WearerInfo wearerInfo = (WearerInfo)o;
                final Intent intent = mediaGalleryActivity.getIntent();
                // The wearer values are stored as extras on the activity's current intent, and
                // updateHeader is called after that.
                intent.putExtra("wearer_name", wearerInfo.wearerName);
                intent.putExtra("wearer_avatar", wearerInfo.wearerPictureKey);
                intent.putExtra("files_count", wearerInfo.filesCount);
                mediaGalleryActivity.updateHeader();
                return;
            }
            // Every caseId other than 0, 1 or 2 lands here, and the emitted value must be a
            // KidData for the cast to pass.
            default: {
                final KidSelectorFragment kidSelectorFragment = (KidSelectorFragment)target;
                final KidData kidData = (KidData)o;
                kidSelectorFragment.headerFragment.refresh();
                return;
            }
        }
    }
}
