/*
 * Decides whether a call to a kid's device may go ahead and, if so, whether to offer a choice
 * between audio and video. placeCall stores the kid and device data in fields, posts an analytics
 * event, then runs its checks in order: a paired device, quiet mode, scheduled quiet windows,
 * ringtone volume, and mute or ringtone off. A failing check shows a toast or dialog and stops.
 * When every check passes, startCall reads the same fields and either shows the audio or video
 * choice dialog or hands a callback to the PermissionRequester, so placeCall must run before
 * startCall.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class CallController {
    public final PermissionRequester requester;
    public final Context context;
    /**
     * Set by placeCall and read by startCall, which dereferences it without a null check on either
     * path.
     */
    public KidData kid;
    public DeviceData deviceData;
    /**
     * Filled by placeCall from the paired device's number once the device and its settings are
     * known to exist.
     */
    public PhoneNumber targetNumber;

    public CallController(@NonNull PermissionRequester requester) {
        this.requester = requester;
        // The context is captured once from the requester and used for every dialog and toast this
        // controller builds.
        this.context = requester.getContext();
    }

    @SuppressLint("MissingPermission")
    public final void startCall() {
        Logger2.log("choose to make an audio call or a video call.");

        DeviceEntity device = this.deviceData != null ? this.deviceData.getDevice() : null;
        // Each step is null-guarded, so a missing device or access object turns the role flags
        // below false instead of failing.
        DeviceAccess userDeviceAccess = device != null ? device.getUserDeviceAccess() : null;

        boolean isDeviceSupportedWebRTCCall = device != null && device.isSupportedWebRTCCall();
        boolean isConsumerSupportedWebRTCCall = userDeviceAccess != null && userDeviceAccess.hasParentRole();
        boolean is_additionalPermissionForCaregiver_VideoCalling = userDeviceAccess != null && userDeviceAccess.hasCaregiverRole() && userDeviceAccess.is_additionalPermissionForCaregiver_VideoCalling();
        // Video is possible only on a WebRTC-capable device when the user is a parent, or a
        // caregiver with the extra video permission; a caregiver without that permission on a
        // capable device gets false and falls to the audio path.
        boolean weCanMakeAnVideoCall = isDeviceSupportedWebRTCCall && (isConsumerSupportedWebRTCCall || is_additionalPermissionForCaregiver_VideoCalling);
        Logger2.logInfo("MAKING VIDEO CALL - weCanMakeAnVideoCall! " + weCanMakeAnVideoCall);
        Logger2.logInfo("MAKING VIDEO CALL - DeviceSettings.isVideoCalling " + this.deviceData.getDeviceSettings().isVideoCalling());

        // The device's own video-calling setting must also be on before the choice dialog is
        // offered.
        if (weCanMakeAnVideoCall && this.deviceData.getDeviceSettings().isVideoCalling()) {

            Object[] params =new Object[]{kid.getKidProfile().getName()};
            PhoneNumber mdn = this.deviceData.getDevice().getMdn();

            GenericMessageBox box = new CallChoiceMessageBox(context);
            box.titleTextRes = R.string.dialog_audio_or_video_call_title;
            box.titleArgs = params;
            box.messageTextRes = R.string.dialog_audio_or_video_call_description;
            // The message shows the device number as returned by formatLastTen.
            box.messageArgs = new Object[]{mdn.formatLastTen()};
            box.payloadLayoutRes = R.layout.dialog_audio_or_video_call;
            box.tertiaryButtonTextRes = StringIds.btn_cancel;

            AudioCallListener audioCallListener = new AudioCallListener(this, 0);
            // buttonActions is created lazily, and each put re-checks it so the two registrations
            // stay independent of each other.
            if (box.buttonActions == null) {
                box.buttonActions = new ArrayMap<>();
            }
            // Taps on the audio layout run audioCallListener, and taps on the video layout below
            // run videoCallListener.
            box.buttonActions.put(R.id.audioCallLayout, audioCallListener);

            ActionRunner videoCallListener = new ActionRunner(this, 0);
            if (box.buttonActions == null) {
                box.buttonActions = new ArrayMap<>();
            }
            box.buttonActions.put(R.id.videoCallLayout, videoCallListener);

            box.show2();
        } else {

            // On the audio-only path the rating event is recorded for the kid's first linked
            // device before the requester is asked.
            ProductRatingTracker.trackEvent(ProductRatingEvent.AudioCallInitiated, kid.getFirstLinkedDeviceId());

            CallResultCallback handler = new CallResultCallback(this, 0);

            // What follows depends on the requester, which receives the callback bound to this
            // controller.
            requester.request(handler);
        }
    }

    public final void placeCall(KidData kid, DeviceData deviceData) {

        this.kid = kid;
        this.deviceData = deviceData;
        AnalyticsEvent task = new SimpleAnalyticsEvent();
        task.name = "Call from App";
        task.internal = false;
        task.extras = null;
        AnalyticsHelper.postAnalyticsTask(task);
        // Null when no device data was passed, which sends the flow into the no-device toast
        // below.
        DeviceSettingsEntity deviceSettings = this.deviceData == null ? null : this.deviceData.getDeviceSettings();

        // Remember the number of the target device
        if (this.deviceData != null && deviceSettings != null) {
            targetNumber = this.deviceData.getDevice().getMdn();
        } else {
            Logger2.logError("Can't make a call as there is no target device!");

            // A yellow toast shown for 3000 ms, after which placeCall returns without calling.
            GenericMessageDialog toast = AppToast.create(this.context, ToastStyle.Yellow);
            toast.messageText = "Can't make a call: No device is paired!";
            toast.setDuration(3000L);
            toast.show();

            return;
        }

        // If Quiet Mode On, the device cannot be called
        if (deviceSettings.isQuietModeOn()) {
            // The same cannot-reach dialog with a "got it" button is reused below when the device
            // is inside a scheduled quiet window.
            GenericMessageBox box = CommonDialogs.cantReachGizmoDialog(context, deviceData);
            box.primaryButtonTextRes = StringIds.btn_got_it;
            box.primaryButtonArgs = null;
            box.show2();
            return;
        }

        // Without school mode, the quiet time schedule decides whether the device can be called
        if (!this.deviceData.getDeviceSpec().hasSchoolMode()) {
            // Each enabled entry yields one start/end pair per listed weekday; disabled entries
            // are skipped.
            List<QuietTimeEntity> quietTimeList = this.deviceData.getQuietTimeList();

            ArrayList<Calendar> startTimeArray = new ArrayList<>();
            ArrayList<Calendar> endTimeArray = new ArrayList<>();

            if (quietTimeList != null && !quietTimeList.isEmpty()) {
                for (QuietTimeEntity quietTime : quietTimeList) {
                    if (!quietTime.isEnabled()) continue;
                    List<DateTime.Weekday> daysOfWeeks = quietTime.getDaysOfWeeks();
                    for (int j = 0; j < daysOfWeeks.size(); j++) {
                        DateTime.Weekday dayOfWeek = daysOfWeeks.get(j);

                        // Create calendar for start quiet time
                        Calendar startDate = null;
                        // Times are split on ":"; fewer than two parts leaves the calendar null
                        // and drops the window, while non-numeric parts make parseInt throw
                        // NumberFormatException.
                        String[] splitStartTime = quietTime.getStartingTime().split(":");
                        if (splitStartTime.length > 1) {
                            // getInstance starts from the current instant, so the window lands in
                            // the current week, and seconds and milliseconds keep their current
                            // values.
                            startDate = Calendar.getInstance();

                            startDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitStartTime[0]));
                            startDate.set(Calendar.MINUTE, Integer.parseInt(splitStartTime[1]));
                            // Weekday values 0 to 6 map as ((v+1)%7)+1, so 0 gives 2
                            // (Calendar.MONDAY) and 6 gives 1 (Calendar.SUNDAY); values outside
                            // that range become -1.
                            startDate.set(Calendar.DAY_OF_WEEK, dayOfWeek.get_dayOfWeek() >= 0 && dayOfWeek.get_dayOfWeek() <= 6 ? ((((dayOfWeek.get_dayOfWeek() + 1) % 7) + 1)) : -1);
                        }

                        // Create calendar for end quiet time
                        Calendar endDate = null;
                        String[] spliEndTime = quietTime.getEndingTime().split(":");
                        if (spliEndTime.length > 1) {
                            endDate = Calendar.getInstance();
                            endDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(spliEndTime[0]));
                            endDate.set(Calendar.MINUTE, Integer.parseInt(spliEndTime[1]));
                            endDate.set(Calendar.DAY_OF_WEEK, dayOfWeek.get_dayOfWeek() >= 0 && dayOfWeek.get_dayOfWeek() <= 6 ? ((((dayOfWeek.get_dayOfWeek() + 1) % 7) + 1)) : -1);
                        }

                        if (startDate != null && endDate != null) {
                            // A window that ends before it starts runs past midnight into the next day.
                            if (endDate.before(startDate)) {
                                // For example, a start of 22:00 and an end of 07:00 gives an end
                                // before the start, so the end moves to 07:00 on the following
                                // day.
                                endDate.add(Calendar.DAY_OF_YEAR, 1);
                            }
                            startTimeArray.add(startDate);
                            endTimeArray.add(endDate);
                        }
                    }
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                // The current time is compared only when at least one complete window was built.
                if (!startTimeArray.isEmpty()) {
                    boolean isInQuietTime = false;
                    Calendar currentCalendar = Calendar.getInstance();
                    // Check if device is in any quite time
                    for (int j = 0; j < startTimeArray.size(); j++) {
                        // Both bounds are inclusive and start on that weekday of the current week,
                        // built from the current instant; the end may fall on the next day.
                        if (currentCalendar.getTimeInMillis() >= startTimeArray.get(j).getTimeInMillis()
                                && currentCalendar.getTimeInMillis() <= endTimeArray.get(j).getTimeInMillis()) {
                            isInQuietTime = true;
                            break;
                        }
                    }

                    if (isInQuietTime) {
                        GenericMessageBox box = CommonDialogs.cantReachGizmoDialog(context, deviceData);
                        box.primaryButtonTextRes = StringIds.btn_got_it;
                        box.primaryButtonArgs = null;
                        box.show2();

                        return;
                    }
                }
            }
        }

        // Check if volume is zero or not
        boolean isVCIC = deviceData.getDeviceSpec().belongsTo(DeviceModel.VC100);

        // A ringtone volume of 0 on any model other than VC100 shows the volume dialog and returns
        // without calling.
        if (deviceSettings.getRingtoneVolumeLevel() < 1 && !isVCIC) {
            // The message is formatted with the kid's profile name.
            String msgVolumeZero = context.getString(R.string.dialog_call_text_volume_0, kid.getKidProfile().getName());

            GenericMessageBox box = new GenericMessageBox(context);

            box.titleTextRes = R.string.dialog_call_title_volume_0;
            box.titleArgs = null;
            box.messageFormat = msgVolumeZero;
            box.primaryButtonTextRes = R.string.dialog_call_bt;
            box.primaryButtonArgs = null;
            // The primary button runs a CancelListener bound to this controller.
            box.primaryAction = new CancelListener(this, 0);
            box.tertiaryButtonTextRes = StringIds.btn_cancel;


            box.show2();

            return;
        }

        // startCall runs only when the device is not muted and its ringtone is on; either
        // condition failing shows the silent-ringtone dialog instead.
        if (!(deviceSettings.isDeviceMuted() || !deviceSettings.isRingtoneOn())) {

            startCall();

        } else {

            GenericMessageBox box = new GenericMessageBox(context);
            box.titleTextRes = R.string.dialog_call_title_ringtone_silent;
            box.titleArgs = null;
            box.messageTextRes = R.string.dialog_call_text_ringtone_silent;
            box.messageArgs = new Object[]{kid.getKidProfile().getName()};
            box.primaryButtonTextRes = R.string.dialog_call_bt;
            // The primary button is given a single empty-string argument for its text.
            box.primaryButtonArgs = new Object[]{""};
            box.primaryAction = new CancelListener(this, 0);
            box.secondaryButtonTextRes = StringIds.btn_cancel;

            box.show2();
        }
    }
}
