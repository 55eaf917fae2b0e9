/*
 * Turns a list of stored notification records into a scrolling history of day headers and
 * notification rows. The owning screen fills the public inputs: notifications, filter,
 * caregiverAccess, geoPlaces and caregiverSeries. It then calls rebuildItems, which filters the
 * records by filter and permission, groups them under day headers, lifts invitations and buddy
 * requests to the top, updates the screen's empty-state text and refreshes the list.
 * onCreateViewHolder builds a HistoryItemBinding for each row. onBindViewHolder uses the record
 * type to choose the icon, the text and any buttons. Some rows start background work when bound,
 * such as reverse geocoding a geofence position or asking the screen's view model to fetch missing
 * addresses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Keeps two kinds of state. The inputs are public fields the screen writes directly. The derived
 * items list changes only inside rebuildItems. After changing notifications, filter,
 * caregiverAccess or geoPlaces, call rebuildItems, or the visible rows will not reflect the
 * change.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Used by rebuildItems to show or hide the empty-state text. Used by location rows to read the
     * device id and view model for address fetches. Also passed to the click and callback helpers.
     */
    public final NotificationsFragment screen;
    public final Context context;
    /**
     * Raw records read only by rebuildItems. The day grouping there assumes they arrive newest
     * first.
     */
    public List<HistoryNotification> notifications;
    /**
     * Current category filter. rebuildItems treats All separately from every other value.
     */
    public HistoryFilter filter;
    /**
     * Mix of HistoryListItem headers and rows built by rebuildItems. Both getItemCount and
     * onBindViewHolder index it, so it is replaced as a whole rather than edited in place.
     */
    public ArrayList items;
    /**
     * Used to turn a call record's phone number into a contact name. It starts with an empty list,
     * so every caller shows as a former contact until the screen replaces it.
     */
    public CaregiverProfileEntity.Series caregiverSeries;
    /**
     * When null, only the fixed type list passes the All filter. Activity and location records
     * never pass, whatever the filter.
     */
    @Nullable
    public DeviceAccess caregiverAccess;
    /**
     * Known places passed to LocationEntity.getLocationDescription when writing location row text.
     */
    public List<GeoPlaceEntity> geoPlaces;
    /**
     * Digits of the account owner's number, filled lazily by getOwnerPhoneNumber and never cleared
     * by this class.
     */
    public String cachedPhoneNumber;
    /**
     * Formats the time shown on each row as a 12-hour clock in US style, so 14:05 becomes "2:05
     * PM".
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

    /**
     * Fills a geofence location row with the geofence icon and a label that joins the transition
     * word to a place name. It is called either directly from onBindViewHolder or later, once a
     * reverse-geocoded address is available.
     */
    public static void bindGeofenceItem(HistoryViewHolder viewHolder, LocationEntity location) {
        // Uses the geofence name when it has text and falls back to the address otherwise. If both
        // are empty, the name is empty too.
        String name = TextUtils.isEmpty(location.getGeoFenceName()) ? location.getAddress() : location.getGeoFenceName();
        HistoryItemBinding binding = viewHolder.binding;
        binding.historyDataImage.setImageResource(R.drawable.ic_geofence_history);
        String transition;
        // Compares the stored transition code with each enum's value in turn. Only the first match
        // sets the word.
        if (location.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.ARRIVED.getValue()) {
            transition = binding.historyDataImage.getContext().getString(R.string.history_geofence_entered);
        } else if (location.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.LEFT.getValue()) {
            transition = binding.historyDataImage.getContext().getString(R.string.history_geofence_left);
        } else if (location.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.AT.getValue()) {
            transition = binding.historyDataImage.getContext().getString(R.string.history_geofence_inside);
        } else if (location.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.IS_NOT_AT.getValue()) {
            transition = binding.historyDataImage.getContext().getString(R.string.history_geofence_outside);
        } else {
            // An unknown transition code gives no word, so the label starts with a space followed
            // by the place name.
            transition = "";
        }
        binding.historyDataLabel.setText(transition + " " + name);
    }

    /**
     * Shows the mute-on or mute-off icon and text for the mute records. The tint is cleared so the
     * drawable keeps its own colours.
     */
    public static void bindMuteItem(HistoryViewHolder viewHolder, boolean isMuteOn) {
        viewHolder.binding.historyDataImage.setVisibility(View.VISIBLE);
        HistoryItemBinding dsData = viewHolder.binding;
        dsData.historyDataImage.setImageTintList(null);
        dsData.historyDataImage.setImageResource(isMuteOn ? R.drawable.ic_device_mute_on : R.drawable.ic_device_mute_off);
        dsData.historyDataLabel.setText(isMuteOn ? R.string.history_mute_on : R.string.history_mute_off);
    }

    /**
     * Uses the same views and resources as bindMuteItem. It is called for the silent-mode records,
     * with true meaning the device entered silent mode.
     */
    public static void bindMuteToggleItem(HistoryViewHolder viewHolder, boolean quiteTimeEnabled) {
        viewHolder.binding.historyDataImage.setVisibility(View.VISIBLE);
        HistoryItemBinding dsData = viewHolder.binding;
        dsData.historyDataImage.setImageTintList(null);
        dsData.historyDataImage.setImageResource(quiteTimeEnabled ? R.drawable.ic_device_mute_on : R.drawable.ic_device_mute_off);
        dsData.historyDataLabel.setText(quiteTimeEnabled ? R.string.history_mute_on : R.string.history_mute_off);
    }

    /**
     * Chooses between two presentations of a quiet-time change. When no device is attached or its
     * spec is in the GW3 family, it shows the school-mode icon with the newer strings. Otherwise
     * it shows the mute icons with the legacy strings.
     */
    public static void bindQuietTimeItem(HistoryViewHolder viewHolder, boolean quiteTimeEnabled, final DeviceData device) {
        viewHolder.binding.historyDataImage.setVisibility(View.VISIBLE);
        HistoryItemBinding dsData = viewHolder.binding;
        ImageView iconView = dsData.historyDataImage;
        TextView titleView = dsData.historyDataLabel;
        ImageView schoolModeView = dsData.historyDataImage;
        iconView.setImageTintList(null);
        // The null check comes first, so a missing device takes the school-mode branch without
        // reading its spec.
        if (device == null || device.getDeviceSpec().belongsToGW3Family()) {
            schoolModeView.setImageResource(R.drawable.ic_notif_school_mode);
            titleView.setText(quiteTimeEnabled ? R.string.history_quiet_time_on : R.string.history_quiet_time_off);
        } else {
            schoolModeView.setImageResource(quiteTimeEnabled ? R.drawable.ic_device_mute_on : R.drawable.ic_device_mute_off);
            titleView.setText(quiteTimeEnabled ? R.string.history_quiet_time_on_legacy : R.string.history_quiet_time_off_legacy);
        }
    }

    /**
     * Returns the owner's phone digits, reading them from the app's account profile only on the
     * first call that finds a profile.
     */
    public final String getOwnerPhoneNumber() {
        if (cachedPhoneNumber == null) {
            ProfileEntity owner = GizmoApp.instance.accountProfile;
            // A missing profile returns an empty string without caching it, so a later call tries
            // again. Owner comparisons against an empty string match only an empty extra.
            if (owner == null) {
                return "";
            }
            cachedPhoneNumber = owner.getPhoneNumber().getDigits();
        }
        return cachedPhoneNumber;
    }

    @Override
    public final int getItemCount() {
        // Counts headers and rows together, because both live in items.
        return items.size();
    }

    /**
     * Renders one header or notification row. Row views are recycled, so each bind first resets
     * the shared state that earlier binds may have changed: click listener, buttons, padding,
     * tint, text colour and separator. Then it fills the row according to the notification type.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // The cast holds because rebuildItems adds only HistoryListItem objects to items.
        HistoryListItem item = (HistoryListItem) items.get(position);
        // Clears any click listener left from an earlier bind. Only location rows set one again
        // below.
        viewHolder.itemView.setOnClickListener(null);
        HistoryItemBinding ui = viewHolder.binding;
        View buttonLayout = ui.historyButtonLayout;
        View negativeButton = ui.historyNegativeBtn;
        View headerLayout = ui.llHeader;
        View positiveButton = ui.historyPositiveBtn;
        TextView headerTexView = ui.historyHeader;
        View separator = ui.separatorItem;
        View dataLayout = ui.historyDataLayout;
        TextView label = ui.historyDataTimestamp;
        TextView title = ui.historyDataLabel;
        ImageView image = ui.historyDataImage;
        // The accept, decline and permissions buttons start hidden. Only the invitation and
        // buddy-request cases make them visible again.
        buttonLayout.setVisibility(View.GONE);
        View permissionsButton = ui.btnHistoryAboutPermissions;
        permissionsButton.setVisibility(View.GONE);
        ItemType type = item.type;
        HistoryNotification historyNotification = item.notification;
        // Headers sit flush with no padding. Notification rows get the added_history_item_padding
        // dimension on both sides.
        int padding = (type == ItemType.HEADER) ? 0 : ((int) context.getResources().getDimension(R.dimen.added_history_item_padding));
        dataLayout.setPadding(padding, 0, padding, 0);
        // Restores the default black title colour. Emergency calls may have turned it red on a
        // previous bind.
        title.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), ColorResources.gizmoBlack));
        // The divider is hidden below a row that comes right before a header. For example, with
        // items [header, row, header, row], the first row has no divider because the next entry is
        // a header.
        if (type == ItemType.ITEM && position < items.size() - 1 && ((HistoryListItem) items.get(position + 1)).type == ItemType.HEADER) {
            separator.setVisibility(View.GONE);
        } else if (type == ItemType.ITEM && position == items.size() - 1) {
            separator.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }
        // A header shows only its text and hides the data layout. The row branch below makes the
        // data layout visible again at its end.
        if (type == ItemType.HEADER) {
            dataLayout.setVisibility(View.GONE);
            // HistoryListItem guarantees that text is set for headers and notification is set for
            // rows. This branch reads only text, and the row branch reads only notification.
            headerTexView.setText(item.text);
            headerTexView.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerTexView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            // The icon and timestamp are made visible again because invitation rows hide the
            // timestamp and quiet-time rows change the icon.
            image.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            image.setImageTintList(null);
            // The outer switch below uses the history record's type, while several inner switches
            // use the entity's own type to pick the wording.
            NotificationEntity notif = historyNotification.getNotification();
            final DeviceData historyNotificationDevice = historyNotification.getDevice();
            String messageBody;
            switch (historyNotification.getType()) {
                case CONTACT_INVITATION_ACCEPTED:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.barbutton_history);
                    String name = DisplayNames.getKidName(image.getContext(), historyNotificationDevice);
                    if (historyNotificationDevice != null) {
                        historyNotificationDevice.getDevice().isUserOwner();
                    }
                    // The integer extra is an index into the role list. Its display name fills the
                    // role slot of the accepted-invitation text.
                    String roleName = NotificationEntity.roleFromIndex(notif.getIntExtra()).get_Display_Name();
                    title.setText(context.getString(R.string.history_invitation_accepted_title, DisplayNames.getContactName(context, notif.getStringExtra()), roleName, name));
                    break;
                case CONTACT_SELF_REMOVED:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.barbutton_history);
                    final String name2 = DisplayNames.getKidName(image.getContext(), historyNotificationDevice);
                    final String name3 = DisplayNames.getContactName(context, notif.getStringExtra());
                    // Upper-cases the first character of the contact name, so "alex" becomes
                    // "Alex". The device label is an empty string when there is no device or no
                    // device spec.
                    title.setText(context.getString(R.string.history_contact_removed_1, name3.substring(0, 1).toUpperCase() + name3.substring(1), name2, historyNotificationDevice == null || historyNotificationDevice.getDeviceSpec() == null ? "" : historyNotificationDevice.getDeviceSpec().getDisplayLabelString(context), NotificationEntity.roleFromIndex(notif.getIntExtra()).get_Display_Name()));
                    break;
                case POWER_ON:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.ic_turned_on);
                    title.setText(R.string.history_power_on);
                    break;
                case POWER_OFF_HIGH_TEMP:
                case POWER_OFF_LOW_BATTERY:
                case POWER_OFF_PRIMARY:
                case POWER_OFF_DEVICE:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.ic_turned_off);
                    // Picks the reason from the entity type. High temperature and low battery also
                    // switch to the red power-off icon.
                    switch (notif.getType()) {
                        case POWER_OFF_HIGH_TEMP:
                            messageBody = context.getString(R.string.history_power_off_high_temp);
                            image.setImageResource(R.drawable.ic_turn_off_red);
                            break;
                        case POWER_OFF_LOW_BATTERY:
                            messageBody = context.getString(R.string.history_power_off_low_battery);
                            image.setImageResource(R.drawable.ic_turn_off_red);
                            break;
                        case POWER_OFF_PRIMARY:
                        case POWER_OFF_DEVICE:
                            // A null body selects the short power-off text instead of the prefixed
                            // form.
                            messageBody = null;
                            break;
                        default:
                            // If the entity type is none of the four power-off types, the row
                            // shows the power-off prefix followed by just ".".
                            messageBody = ".";
                            break;
                    }
                    if (messageBody == null) {
                        title.setText(context.getString(R.string.history_power_off_simple));
                    } else {
                        // The prefix string and the reason are joined directly, with no space
                        // added here.
                        String boldMesasge = context.getString(R.string.history_power_off);
                        title.setText(boldMesasge + messageBody);
                    }
                    break;
                case BATTERY_FULL:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.ic_battery_full);
                    title.setText(R.string.history_power_full);
                    break;
                case BATTERY_LOW:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.ic_battery_low);
                    // Rounds the reported level into one of two bands. An extra of 7 or 10 shows
                    // 10, and 15 shows 20. The text then goes on with the child's name.
                    title.setText(context.getString(R.string.history_low_power_title, notif.getIntExtra() <= 10 ? 10 : 20) + context.getString(R.string.history_low_power_content, DisplayNames.getKidName(context, historyNotificationDevice)));
                    break;
                case QUIET_TIME_ENABLED:
                    bindQuietTimeItem(viewHolder, true, historyNotificationDevice);
                    break;
                case QUIET_TIME_DISABLED:
                    bindQuietTimeItem(viewHolder, false, historyNotificationDevice);
                    break;
                case DEVICE_IN_SILENT_MODE:
                    bindMuteToggleItem(viewHolder, true);
                    break;
                case DEVICE_OUT_OF_SILENT_MODE:
                    bindMuteToggleItem(viewHolder, false);
                    break;
                // Unlike most cases, this one sets the image visibility itself, which is the same
                // state the row branch already set above.
                case QUIET_MODE_OFF_REQUEST:
                    image.setVisibility(View.VISIBLE);
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.barbutton_history);
                    title.setText(R.string.request_school_mode_history);
                    break;
                case TODO_GOAL_COMPLETED:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.ic_check_todo);
                    title.setText(R.string.history_todo_completed);
                    break;
                case ACTIVITY_GOAL_COMPLETED:
                    image.setImageResource(R.drawable.ic_icon_steps_24dp);
                    image.setImageTintList(null);
                    title.setText(R.string.history_activity_completed);
                    break;
                // Location rows open a detail handler when tapped and describe the position in one
                // of several ways, depending on the reason and the error type.
                case LOCATION:
                    LocationEntity location = historyNotification.getLocation();
                    // With no location entity attached, the row keeps only the shared reset state
                    // and the timestamp.
                    if (location == null) {
                        break;
                    }
                    // The click handler keeps the location and device. The listener reset near the
                    // top of this method stops it from carrying over to other rows.
                    viewHolder.itemView.setOnClickListener(new ClickHandler2(this, location, historyNotificationDevice));
                    image.setImageResource(R.drawable.ic_notification_pin);
                    // Scheduled reports swap the default pin icon for the scheduled-location icon.
                    if (location.getReason() == LocationEntity.LocationReason.SCHEDULED) {
                        image.setImageResource(R.drawable.ic_scheduled_location);
                    }
                    String name4 = DisplayNames.getKidName(image.getContext(), historyNotificationDevice);
                    if (location.getReason() == LocationEntity.LocationReason.GEO_FENCE) {
                        // Only when the geofence has neither a name nor an address does a
                        // background reverse-geocode task start. The callback gets this adapter,
                        // the location and this view holder, so it can fill the row later.
                        if (TextUtils.isEmpty(location.getGeoFenceName()) && TextUtils.isEmpty(location.getAddress())) {
                            AddressGeocoder.ReverseGeocodeTask reverseGeocodeTask = new AddressGeocoder.ReverseGeocodeTask(image.getContext(), location.getLatitude(), location.getLongitude(), new ReverseGeocodeCallback(this, location, viewHolder));
                            reverseGeocodeTask.executeOnExecutor(BackgroundExecutors.getExecutor(), new Void[0]);
                        } else {
                            bindGeofenceItem(viewHolder, location);
                        }
                    } else {
                        // The error type decides both whether addresses are fetched and how the
                        // description is worded below.
                        LocationEntity.LOC_ERROR_TYPE locationError = location.getErrorType();
                        // Missing-address errors trigger a fetch for the screen's device. The
                        // fetchingAddresses flag is set before the task is queued, so repeated binds
                        // queue at most one fetch until the flag is cleared.
                        if (locationError == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS_NOR_ACCURACY || locationError == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS_LOOK_UP || locationError == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS) {
                            NotificationsFragment notificationsFragment = this.screen;
                            if (!TextUtils.isEmpty(notificationsFragment.deviceId)) {
                                NotificationsViewModel viewModel = notificationsFragment.viewModel;
                                String deviceId = notificationsFragment.deviceId;
                                if (!viewModel.fetchingAddresses) {
                                    viewModel.fetchingAddresses = true;
                                    Executor executor = BackgroundExecutors.getExecutor();
                                    ((ThreadPoolExecutor) executor).execute(new MultiTaskRunnable(8, viewModel, deviceId));
                                }
                            }
                        } else if (locationError == LocationEntity.LOC_ERROR_TYPE.NO_CONNECTIVITY || locationError == LocationEntity.LOC_ERROR_TYPE.POOR_CONNECTIVITY || locationError == LocationEntity.LOC_ERROR_TYPE.NO_LOC_MAC_ERROR || (location.getLongitude() == 0.0d && location.getLatitude() == 0.0d)) {
                            title.setText(context.getString(R.string.history_location_error));
                        }
                        // Builds the description from the location and the known places. Every
                        // branch below then sets the final title from it.
                        String info = LocationEntity.getLocationDescription(image.getContext(), location, geoPlaces, true);
                        // For missing-address errors, the child's name goes first, joined by a
                        // space, for example "Sam" plus " near the park".
                        if (locationError == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS || locationError == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS_NOR_ACCURACY) {
                            String fullMessage = name4 + " " + info;
                            title.setText(fullMessage);
                        } else if (locationError == LocationEntity.LOC_ERROR_TYPE.NO_ACCURACY) {
                            String loc = "" + info;
                            title.setText(loc);
                        } else if (locationError == LocationEntity.LOC_ERROR_TYPE.NO_LOC || locationError == LocationEntity.LOC_ERROR_TYPE.NO_LOC_MAC_ERROR || locationError == LocationEntity.LOC_ERROR_TYPE.NO_CONNECTIVITY || locationError == LocationEntity.LOC_ERROR_TYPE.POOR_CONNECTIVITY) {
                            // Adds a full stop only when one is missing, so "Location unavailable"
                            // becomes "Location unavailable." and a string already ending in "."
                            // is unchanged.
                            info = info.endsWith(".") ? info : info + ".";
                            title.setText(info);
                        } else if (location.getReason() == LocationEntity.LocationReason.CHECK_IN) {
                            String checkedIn = context.getString(R.string.history_checkin_1) + " " + context.getString(R.string.history_checkin_2, info);
                            title.setText(checkedIn);
                        } else {
                            // Trims the text before the full-stop check, so "At home. " becomes
                            // "At home." rather than "At home. ."
                            info = info.trim();
                            info = info.endsWith(".") ? info : info + ".";
                            title.setText(info);
                        }
                    }
                    break;
                // Invitation rows hide the timestamp, show the accept, decline and permissions
                // buttons, and hand the invitation to the click listeners.
                case INVITATION:
                    InvitationEntity invitation = historyNotification.getInvite();
                    if (invitation == null) {
                        break;
                    }
                    image.setImageResource(R.drawable.ic_message_history);
                    String roleName2 = invitation.getRoleFromType().getDisplayName(false);
                    title.setText(context.getString(R.string.history_invite_pending_3, invitation.getUserName(), roleName2, invitation.getChildName()));
                    label.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    permissionsButton.setVisibility(View.VISIBLE);
                    // Both buttons are enabled only while the status equals "Pending", ignoring
                    // case. Any other status, including null, leaves them visible but disabled.
                    final boolean isStatusPending = "Pending".equalsIgnoreCase(invitation.getInvitation_status());
                    positiveButton.setEnabled(isStatusPending);
                    negativeButton.setEnabled(isStatusPending);
                    positiveButton.setOnClickListener(new InvitationAcceptClickListener(this, viewHolder, invitation));
                    // The decline button appears only when the invitation allows declining.
                    // Otherwise only accept and the permissions button show.
                    negativeButton.setVisibility(invitation.isInvitation_can_decline() ? View.VISIBLE : View.GONE);
                    negativeButton.setOnClickListener(new InviteConfirmClickListener(this, viewHolder, roleName2, invitation));
                    permissionsButton.setOnClickListener(new ViewClickHandler(this, 9));
                    break;
                case CALL_MISSED:
                case CALL_ANSWERED:
                case CALL_ANSWERED_SILENCED:
                case CALL_AUTO_ANSWERED:
                case CALL_AUTO_ANSWERED_SILENCED:
                case CALL_AUTO_ANSWERED_STARTED:
                case CALL_DROPPED:
                case CALL_DROPPED_HIGH_TEMP:
                case CALL_MISSED_SILENCED:
                case CALL_OUTGOING:
                case CALL_REJECTED:
                case CALL_EMERGENCY:
                case CALL_STARTED:
                    // Every voice-call type starts with the incoming-call icon. The inner switch
                    // then changes it for outgoing, emergency, missed and rejected calls.
                    image.setImageResource(R.drawable.ic_incoming_call_history);
                    // Looks up the caller by the phone number stored in the string extra. When
                    // nothing matches, the former-contact text stands in for the name.
                    ProfileEntity series = caregiverSeries.findEntry(new PhoneNumber(notif.getStringExtra()));
                    String contactName;
                    if (series == null) {
                        contactName = context.getString(R.string.history_former_contact);
                    } else {
                        contactName = series.getName();
                    }
                    final String message;
                    // Messages are chosen from the stored entity type.
                    switch (notif.getType()) {
                        case CALL_ANSWERED:
                        case CALL_ANSWERED_SILENCED:
                        case CALL_STARTED:
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                message = context.getString(R.string.history_call_answered);
                            } else {
                                message = context.getString(R.string.history_call_answered_contact, contactName);
                            }
                            break;
                        case CALL_AUTO_ANSWERED:
                        case CALL_AUTO_ANSWERED_SILENCED:
                        case CALL_AUTO_ANSWERED_STARTED:
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                message = image.getContext().getString(R.string.history_call_auto_answered);
                            } else {
                                // The auto-answered contact text is always the one built from
                                // contactName, because the empty check on the line below always
                                // passes.
                                String string = "";

                                if (TextUtils.isEmpty(string)) {
                                    string = image.getContext().getString(R.string.history_call_auto_answered_contact, contactName);
                                }
                                message = string;
                            }
                            break;
                        case CALL_DROPPED:
                        case CALL_DROPPED_HIGH_TEMP:
                            message = image.getContext().getString(R.string.history_call_dropped);
                            break;
                        case CALL_OUTGOING:
                            image.setImageResource(R.drawable.ic_outgoing_call_history);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                message = image.getContext().getString(R.string.history_call_out_going);
                            } else {
                                message = image.getContext().getString(R.string.history_call_out_going_contact, contactName);
                            }
                            break;
                        case CALL_EMERGENCY:
                            image.setImageResource(R.drawable.ic_emergency_call_history);
                            message = image.getContext().getString(R.string.history_emergency_call_contact);
                            break;
                        case CALL_MISSED:
                        case CALL_MISSED_SILENCED:
                            image.setImageResource(R.drawable.ic_missed_call);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                message = image.getContext().getString(R.string.history_call_missed);
                            } else {
                                message = image.getContext().getString(R.string.history_call_missed_contact, contactName);
                            }
                            break;
                        case CALL_REJECTED:
                            image.setImageResource(R.drawable.ic_missed_call);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                message = image.getContext().getString(R.string.history_call_rejected);
                            } else {
                                message = image.getContext().getString(R.string.history_call_rejected_contact, contactName);
                            }
                            break;
                        default:
                            // An entity type outside the call group gives an empty title.
                            message = "";
                            break;
                    }
                    // Only emergency calls turn the title red. Every other call type resets it to
                    // black.
                    if (notif.getType() == NotificationEntity.Type.CALL_EMERGENCY) {
                        title.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), ColorResources.gizmoRed));
                    } else {
                        title.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), ColorResources.gizmoBlack));
                    }
                    title.setText(message);
                    break;
                case VIDEO_CALL_MISSED:
                case VIDEO_CALL_ANSWERED:
                case VIDEO_CALL_OUTGOING:
                case VIDEO_CALL_REJECTED:
                    // Follows the same pattern as voice calls. The switch has no default, so an
                    // entity type outside the four video types leaves the title empty and the icon
                    // unchanged.
                    ProfileEntity series3 = caregiverSeries.findEntry(new PhoneNumber(notif.getStringExtra()));
                    String vidCallText = "";
                    String contactName1;
                    if (series3 == null) {
                        contactName1 = context.getString(R.string.history_former_contact);
                    } else {
                        contactName1 = series3.getName();
                    }
                    switch (notif.getType()) {
                        case VIDEO_CALL_MISSED:
                            image.setImageResource(R.drawable.ic_missed_video_call);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                vidCallText = image.getContext().getString(R.string.history_video_call_missed);
                                break;
                            } else {
                                vidCallText = image.getContext().getString(R.string.history_video_call_missed_contact, contactName1);
                                break;
                            }
                        case VIDEO_CALL_ANSWERED:
                            image.setImageResource(R.drawable.ic_answered_video_call);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                vidCallText = image.getContext().getString(R.string.history_video_call_answered);
                                break;
                            } else {
                                vidCallText = image.getContext().getString(R.string.history_video_call_answered_contact, contactName1);
                                break;
                            }
                        case VIDEO_CALL_OUTGOING:
                            image.setImageResource(R.drawable.ic_outgoing_video_call);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                vidCallText = image.getContext().getString(R.string.history_video_call_out_going);
                                break;
                            } else {
                                vidCallText = image.getContext().getString(R.string.history_video_call_out_going_contact, contactName1);
                                break;
                            }
                        case VIDEO_CALL_REJECTED:
                            image.setImageResource(R.drawable.ic_missed_video_call);
                            if (getOwnerPhoneNumber().equalsIgnoreCase(notif.getStringExtra())) {
                                vidCallText = image.getContext().getString(R.string.history_video_call_rejected);
                                break;
                            } else {
                                vidCallText = image.getContext().getString(R.string.history_video_call_rejected_contact, contactName1);
                                break;
                            }
                    }
                    title.setText(vidCallText);
                    break;
                case ACTIVITY_TRACKING:
                    // The integer extra holds the step count and is narrowed to int for the
                    // formatted string.
                    int stepInfo = (int) notif.getIntExtra();
                    image.setImageResource(R.drawable.ic_icon_steps_24dp);
                    title.setText(context.getString(R.string.history_activity_steps, stepInfo));
                    break;
                case DEVICE_MUTE_ON:
                    bindMuteItem(viewHolder, true);
                    break;
                case DEVICE_MUTE_OFF:
                    bindMuteItem(viewHolder, false);
                    break;
                case TEXT_STATUS:
                case TEXT_LOCATE:
                case TEXT_TODO:
                case TEXT_CALL:
                case TEXT_ACTIVITY:
                case TEXT_GENERIC:
                    // For text messages, the icon depends on the entity type, with the device icon
                    // as the fallback. The message body comes straight from the string extra.
                    switch (notif.getType()) {
                        case TEXT_LOCATE:
                            image.setImageResource(R.drawable.ic_notification_pin);
                            break;
                        case TEXT_TODO:
                            image.setImageResource(R.drawable.ic_check_todo);
                            break;
                        case TEXT_CALL:
                            image.setImageResource(R.drawable.ic_call);
                            break;
                        case TEXT_ACTIVITY:
                            image.setImageResource(R.drawable.ic_icon_steps_24dp);
                            break;
                        default:
                            image.setImageResource(R.drawable.ic_device);
                            break;
                    }
                    title.setText(notif.getStringExtra());
                    break;
                case FIRMWARE_UPDATED:
                    image.setImageTintList(null);
                    image.setImageResource(R.drawable.ic_fw_updated);
                    title.setText(context.getString(R.string.history_fw_updated, notif.getStringExtra()));
                    break;
                case FIRMWARE_UPDATE_FAILED:
                    image.setImageResource(R.drawable.ic_fw_updated);
                    title.setText(R.string.history_fw_update_failed);
                    break;
                case BUDDY_INVITATION_REQUEST:
                case BUDDY_INVITATION_REQUEST_FROM_GUARDIAN:
                    // Buddy requests read the request from the history record. The child's phone
                    // number is null when no device is attached, and that null is passed on to
                    // both button listeners.
                    final BuddyRequest bir = historyNotification.getBuddyRequest();
                    DeviceData deviceData = historyNotification.getDevice();
                    final PhoneNumber kidMdn = deviceData == null ? null : deviceData.getDevice().getMdn();
                    image.setImageResource(DrawableIds.ic_buddy_notif);
                    // The wording depends on whether the request's flag text equals the guardian
                    // request's type name. Any other value uses the plain buddy-request text.
                    if (bir.invitationFromGuardian.equalsIgnoreCase("BUDDY_INVITATION_REQUEST_FROM_GUARDIAN")) {
                        title.setText(context.getString(R.string.history_buddy_request_guardian, bir.peerChildName, bir.childName));
                    } else {
                        title.setText(context.getString(R.string.history_buddy_request, bir.peerChildName, bir.childName));
                    }
                    label.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);
                    permissionsButton.setVisibility(View.VISIBLE);
                    permissionsButton.setOnClickListener(new ClickHandler5(this, 6));
                    // Both buttons are always enabled and visible here, unlike invitations, which
                    // depend on their status.
                    positiveButton.setEnabled(true);
                    negativeButton.setEnabled(true);
                    negativeButton.setVisibility(View.VISIBLE);
                    positiveButton.setOnClickListener(new BuddyRequestClickListener(this, viewHolder, bir, kidMdn));
                    negativeButton.setOnClickListener(new ContactActionClick(this, viewHolder, bir, kidMdn));
                    break;
                case BUDDY_REMOVED:
                    image.setImageResource(DrawableIds.ic_buddy_notif);
                    title.setText(context.getString(R.string.history_buddy_request_removed, notif.getStringExtra(), notif.getBuddyName()));
                    break;
                case BUDDY_INVITATION_REQUEST_ACCEPTED:
                    image.setImageResource(DrawableIds.ic_buddy_notif);
                    title.setText(context.getString(R.string.history_buddy_request_accepted, notif.getStringExtra(), notif.getBuddyName()));
                    break;
                case BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES:
                    image.setImageResource(DrawableIds.ic_buddy_notif);
                    title.setText(context.getString(R.string.history_buddy_success, notif.getStringExtra(), notif.getBuddyName()));
                    break;
                case BUDDY_INVITATION_REQUEST_DECLINED:
                    image.setImageResource(DrawableIds.ic_buddy_notif);
                    title.setText(context.getString(R.string.history_buddy_request_declined, notif.getStringExtra(), notif.getBuddyName()));
                    break;
                case DEVICE_UPDATED:
                    image.setImageResource(R.drawable.barbutton_history);
                    // The title is set only when the extra has text. The value "secondary",
                    // ignoring case, reads as Caregiver and any other value reads as Guardian.
                    if (notif.getStringExtra() != null && !notif.getStringExtra().isEmpty()) {
                        title.setText(context.getString(R.string.permission_changed_history, DisplayNames.getKidName(context, historyNotificationDevice), notif.getStringExtra().equalsIgnoreCase("secondary") ? "Caregiver" : "Guardian"));
                    }
                    break;
                case MEDIA_BACKUP_STORAGE_WARNING:
                    image.setImageResource(R.drawable.media_warning);
                    title.setText(context.getString(R.string.media_backup_warning_history));
                    break;
                case MEDIA_BACKUP_STORAGE_LIMIT_EXCEEDED:
                    image.setImageResource(R.drawable.media_warning);
                    title.setText(context.getString(R.string.media_backup_limit_exceeded_history));
                    break;
                case MEDIA_BACKUP_DISABLED:
                    image.setImageResource(R.drawable.media_cloud_not_available);
                    title.setText(context.getString(R.string.media_backup_disabled_history));
                    break;
                case MEDIA_BACKUP_ENABLED:
                    image.setImageResource(R.drawable.media_cloud);
                    title.setText(context.getString(R.string.media_backup_enabled_history));
                    break;
                default:
                    // Unhandled types are logged and shown as a plain text row with its timestamp.
                    Logger2.log("Unsupported notification displayed in in-app history: " + notif + " " + historyNotification.getType());
                    image.setImageResource(R.drawable.ic_device);
                    title.setText(notif.getStringExtra());
                    break;
            }
            // Every notification row, including unhandled types, gets its time of day from the
            // record's millisecond timestamp.
            Calendar timestamp = Calendar.getInstance();
            timestamp.setTimeInMillis(historyNotification.getTimeStamp());
            label.setText(timeFormat.format(timestamp.getTime()));
            dataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the row layout and looks up each child view that HistoryItemBinding needs, one
     * after another.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int vt) {
        View root = ViewInflater.inflate(v, R.layout.view_history_item, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first view that could not be found.
        int id = R.id.btnHistoryAboutPermissions;
        EnhancedButton btnHistoryAboutPermissions = ViewBindings.findChildViewById(root, R.id.btnHistoryAboutPermissions);
        if (btnHistoryAboutPermissions != null) {
            id = R.id.history_button_layout;
            LinearLayout historyButtonLayout = ViewBindings.findChildViewById(root, R.id.history_button_layout);
            if (historyButtonLayout != null) {
                id = R.id.history_data_image;
                ImageView historyDataImage = ViewBindings.findChildViewById(root, R.id.history_data_image);
                if (historyDataImage != null) {
                    id = R.id.history_data_label;
                    TextView historyDataLabel = ViewBindings.findChildViewById(root, R.id.history_data_label);
                    if (historyDataLabel != null) {
                        id = R.id.history_data_layout;
                        LinearLayout historyDataLayout = ViewBindings.findChildViewById(root, R.id.history_data_layout);
                        if (historyDataLayout != null) {
                            id = R.id.history_data_timestamp;
                            TextView historyDataTimestamp = ViewBindings.findChildViewById(root, R.id.history_data_timestamp);
                            if (historyDataTimestamp != null) {
                                id = R.id.history_header;
                                TextView historyHeader = ViewBindings.findChildViewById(root, R.id.history_header);
                                if (historyHeader != null) {
                                    id = R.id.history_negative_btn;
                                    EnhancedButton historyNegativeBtn = ViewBindings.findChildViewById(root, R.id.history_negative_btn);
                                    if (historyNegativeBtn != null) {
                                        id = R.id.history_positive_btn;
                                        EnhancedButton historyPositiveBtn = ViewBindings.findChildViewById(root, R.id.history_positive_btn);
                                        if (historyPositiveBtn != null) {
                                            id = R.id.ll_header;
                                            LinearLayout llHeader = ViewBindings.findChildViewById(root, R.id.ll_header);
                                            if (llHeader != null) {
                                                id = R.id.separator_item;
                                                View separatorItem = ViewBindings.findChildViewById(root, R.id.separator_item);
                                                if (separatorItem != null) {
                                                    // The root is cast to LinearLayout, so the layout's
                                                    // top-level view must be a LinearLayout.
                                                    HistoryItemBinding binding = new HistoryItemBinding((LinearLayout) root, btnHistoryAboutPermissions, historyButtonLayout, historyDataImage, historyDataLabel, historyDataLayout,
                                                            historyDataTimestamp, historyHeader, historyNegativeBtn, historyPositiveBtn, llHeader, separatorItem);
                                                    return new HistoryViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returns null. The message gives the resource name
        // of that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Starts with empty lists and the All filter. caregiverAccess and cachedPhoneNumber stay null
     * until they are set or first used.
     */
    public HistoryAdapter(NotificationsFragment screen, Context context) {
        this.screen = screen;
        this.context = context;
        this.items = new ArrayList();
        this.geoPlaces = new ArrayList();
        this.notifications = new ArrayList();
        this.caregiverSeries = new CaregiverProfileEntity.Series(new ArrayList());
        this.filter = HistoryFilter.All;
    }

    /**
     * Rebuilds items from notifications in four steps: filter by category and permission, insert a
     * header when the day changes, move invitations and buddy requests under a leading section
     * header, then tell the RecyclerView that all data changed. It also updates the screen's
     * empty-state text, so it must run while the screen's binding exists.
     */
    public final void rebuildItems(Context context) {
        ArrayList<HistoryListItem> newItems = new ArrayList<>();
        List<HistoryNotification> filteredNotifications = new ArrayList<>();
        if (filter == HistoryFilter.All) {
            // A parent role sees every record unfiltered under All, including types that the list
            // below leaves out.
            if (caregiverAccess != null && caregiverAccess.hasParentRole()) {
                filteredNotifications.addAll(notifications);
            } else {
                // Without a parent role, a record passes only if its type is named in this switch.
                // Types left out, such as the media-backup and firmware-failure records, are
                // dropped.
                for (HistoryNotification notification : notifications) {
                    switch (notification.getType()) {
                        case CONTACT_INVITATION_ACCEPTED:
                        case CONTACT_SELF_REMOVED:
                        case POWER_ON:
                        case POWER_OFF_HIGH_TEMP:
                        case POWER_OFF_LOW_BATTERY:
                        case POWER_OFF_PRIMARY:
                        case POWER_OFF_DEVICE:
                        case BATTERY_FULL:
                        case BATTERY_LOW:
                        case QUIET_TIME_ENABLED:
                        case QUIET_TIME_DISABLED:
                        case DEVICE_IN_SILENT_MODE:
                        case DEVICE_OUT_OF_SILENT_MODE:
                        case INVITATION:
                        case CALL_MISSED:
                        case CALL_ANSWERED:
                        case CALL_ANSWERED_SILENCED:
                        case CALL_AUTO_ANSWERED:
                        case CALL_AUTO_ANSWERED_SILENCED:
                        case CALL_AUTO_ANSWERED_STARTED:
                        case CALL_DROPPED:
                        case CALL_DROPPED_HIGH_TEMP:
                        case CALL_MISSED_SILENCED:
                        case CALL_OUTGOING:
                        case CALL_REJECTED:
                        case CALL_EMERGENCY:
                        case CALL_STARTED:
                        case VIDEO_CALL_MISSED:
                        case VIDEO_CALL_ANSWERED:
                        case VIDEO_CALL_OUTGOING:
                        case VIDEO_CALL_REJECTED:
                        case DEVICE_MUTE_ON:
                        case DEVICE_MUTE_OFF:
                        case TEXT_STATUS:
                        case TEXT_CALL:
                        case TEXT_GENERIC:
                        case FIRMWARE_UPDATED:
                        case BUDDY_INVITATION_REQUEST:
                        case BUDDY_INVITATION_REQUEST_FROM_GUARDIAN:
                        case BUDDY_REMOVED:
                        case BUDDY_INVITATION_REQUEST_ACCEPTED:
                        case BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES:
                        case BUDDY_INVITATION_REQUEST_DECLINED:
                        case DEVICE_UPDATED:
                        case MESSAGES_DELETED:
                            filteredNotifications.add(notification);
                            break;

                        // Goal, step and to-do records need the activity-alert permission, and a
                        // null access object counts as not having it.
                        case TODO_GOAL_COMPLETED:
                        case ACTIVITY_GOAL_COMPLETED:
                        case ACTIVITY_TRACKING:
                        case TEXT_TODO:
                        case TEXT_ACTIVITY:
                            if (caregiverAccess != null && caregiverAccess.is_additionalPermissionForCaregiver_ActivityAlerts()) {
                                filteredNotifications.add(notification);
                            }
                            break;

                        // Location and locate-text records need the location-alert permission.
                        case LOCATION:
                        case TEXT_LOCATE:
                            if (caregiverAccess != null && caregiverAccess.is_additionalPermissionForCaregiver_LocationAlerts()) {
                                filteredNotifications.add(notification);
                            }
                            break;
                    }
                }
            }
        } else {
            for (HistoryNotification notification : notifications) {
                // Filter categories are matched on the raw ordinal of the notification type
                switch (notification.getType().ordinal()) {
                    // Each filter keeps only its own group of ordinals. For example, under the
                    // QuietTime filter, a record with ordinal 9 or 10 is kept and one with ordinal
                    // 2 is skipped.
                    case 0:
                    case 1:
                    case 33:
                        if (filter == HistoryFilter.Invitation) {
                            filteredNotifications.add(notification);
                        }
                        break;

                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 11:
                    case 12:
                    case 29:
                    case 30:
                    case 31:
                    case 38:
                    case 41:
                        if (filter == HistoryFilter.GizmoStatus) {
                            filteredNotifications.add(notification);
                        }
                        break;

                    case 9:
                    case 10:
                        if (filter == HistoryFilter.QuietTime) {
                            filteredNotifications.add(notification);
                        }
                        break;

                    // These groups also check the caregiver permission, so with a null access
                    // object they stay empty even when the filter matches.
                    case 14:
                    case 36:
                        if (filter == HistoryFilter.ToDo) {
                            if (caregiverAccess != null && caregiverAccess.is_additionalPermissionForCaregiver_ActivityAlerts()) {
                                filteredNotifications.add(notification);
                            }
                        }
                        break;

                    case 28:
                    case 34:
                    case 37:
                        if (filter == HistoryFilter.Activity) {
                            if (caregiverAccess != null && caregiverAccess.is_additionalPermissionForCaregiver_ActivityAlerts()) {
                                filteredNotifications.add(notification);
                            }
                        }
                        break;

                    case 32:
                    case 35:
                        if (filter == HistoryFilter.Location) {
                            if (caregiverAccess != null && caregiverAccess.is_additionalPermissionForCaregiver_LocationAlerts()) {
                                filteredNotifications.add(notification);
                            }
                        }
                        break;

                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 39:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                        if (filter == HistoryFilter.Calling) {
                            filteredNotifications.add(notification);
                        }
                        break;

                    // This ordinal is added under every non-All filter, whatever the selected
                    // category.
                    case 40:
                        filteredNotifications.add(notification);
                        break;

                    // Ordinals not listed in any group are never shown under a specific filter.
                    default:
                        break;
                }
            }
        }
        HistoryFilter currentFilter = filter;
        // The empty check runs before grouping, so the empty-state text depends only on whether
        // any record passed the filter.
        boolean collectionIsEmpty = filteredNotifications.isEmpty();
        NotificationsFragment notificationsFragment = screen;
        notificationsFragment.binding.titleText.setVisibility(collectionIsEmpty ? View.VISIBLE : View.GONE);
        String emptyHistoryText;
        // Only the Calling filter has a no-calls message. All other filters set an empty string,
        // leaving the text view visible but blank when the list is empty.
        if (currentFilter == HistoryFilter.Calling) {
            emptyHistoryText = notificationsFragment.getString(R.string.history_no_calls);
        } else {
            emptyHistoryText = "";
        }
        notificationsFragment.binding.titleText.setText(emptyHistoryText);
        // Day headers use a month.day.two-digit-year pattern in the device's locale. Today's
        // header uses the "today" string instead.
        DateFormat dateFormat = new SimpleDateFormat("M.d.yy", Locale.getDefault());
        Calendar currentDate = Calendar.getInstance();
        // Sets the hour, minute and second to zero, giving the start of today. Every later day
        // boundary is found by stepping this calendar back one day at a time.
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        long startOfToday = currentDate.getTimeInMillis();
        Calendar currentDateMod = Calendar.getInstance();
        currentDateMod.setTimeInMillis(startOfToday);
        currentDateMod.add(Calendar.DAY_OF_YEAR, -1);
        List<HistoryListItem> pendingInvitesItems = new ArrayList<>();
        boolean groupByDay = false;
        // Walks the filtered records and moves the day boundary back until the record falls on or
        // after it. Each time the boundary moves, the next record starts a new header. The
        // boundary only moves backward, so the records must be newest first. A newer record that
        // appears after an older one lands under the older day's header.
        for (HistoryNotification notification : filteredNotifications) {
            // For example, a record from yesterday afternoon is before today's start, so the
            // boundary moves back once to yesterday's start. It stops there because the record is
            // no longer earlier, and the next step adds yesterday's date header.
            while (notification.getTimeStamp() < currentDate.getTimeInMillis()) {
                currentDate.add(Calendar.DAY_OF_YEAR, -1);
                groupByDay = false;
            }
            if (!groupByDay) {
                groupByDay = true;
                // The header says "today" only when the boundary has not moved from the start of
                // today.
                if (currentDate.getTimeInMillis() == startOfToday) {
                    newItems.add(new HistoryListItem(context.getString(R.string.history_header_today)));
                } else {
                    newItems.add(new HistoryListItem(dateFormat.format(currentDate.getTime())));
                }
            }
            // Invitations and buddy requests still take part in the day walk, so they can add a
            // day header. Their rows are held aside, though, instead of being placed under it.
            if (notification.getType() == NotificationEntity.Type.INVITATION || notification.getType() == NotificationEntity.Type.BUDDY_INVITATION_REQUEST || notification.getType() == NotificationEntity.Type.BUDDY_INVITATION_REQUEST_FROM_GUARDIAN) {
                pendingInvitesItems.add(new HistoryListItem(notification));
            } else {
                newItems.add(new HistoryListItem(notification));
            }
        }
        if (!pendingInvitesItems.isEmpty()) {
            // If the only item left is today's header, with every row of today moved into the
            // invitations section, that empty header is removed.
            if (newItems.size() == 1 && newItems.get(0).text != null && newItems.get(0).text.equalsIgnoreCase(context.getString(R.string.history_header_today))) {
                newItems.remove(0);
            }
            // Puts the section header at position 0 and the held-aside requests right after it, in
            // their original order, ahead of all day groups.
            newItems.add(0, new HistoryListItem("Invitations & Requests"));
            newItems.addAll(1, pendingInvitesItems);
        }
        // The list is swapped and a full refresh is sent. Views already on screen are rebound from
        // the new list.
        items = newItems;
        notifyDataSetChanged();
    }
    /**
     * Each filter carries the position number that fromPosition matches. All has position 0.
     */
    public enum HistoryFilter {
        All(0), GizmoStatus(1), Calling(2), QuietTime(3), Activity(4), ToDo(5), Location(6), Invitation(7);

        private final int position;

        /**
         * Returns the filter whose position equals the given value. Any number without a match,
         * including 0 and negative values, returns All, so no value makes this throw.
         */
        public static HistoryFilter fromPosition(int filterValue) {
            if (filterValue == GizmoStatus.position) {
                return GizmoStatus;
            } else if (filterValue == Calling.position) {
                return Calling;
            } else if (filterValue == QuietTime.position) {
                return QuietTime;
            } else if (filterValue == Activity.position) {
                return Activity;
            } else if (filterValue == ToDo.position) {
                return ToDo;
            } else if (filterValue == Location.position) {
                return Location;
            } else if (filterValue == Invitation.position) {
                return Invitation;
            } else {
                return All;
            }
        }

        HistoryFilter(int position) {
            this.position = position;
        }
    }

    /**
     * Holds the binding made in onCreateViewHolder, so binds reach child views without searching
     * for them again.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final HistoryItemBinding binding;

        public HistoryViewHolder(HistoryItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * One entry in items. The notification constructor makes a row with null text, and the string
     * constructor makes a header with a null notification.
     */
    public static final class HistoryListItem {
        public final HistoryNotification notification;
        public final String text;
        public final ItemType type;

        public HistoryListItem(HistoryNotification notification) {
            this.type = ItemType.ITEM;
            this.notification = notification;
            this.text = null;
        }

        public HistoryListItem(String text) {
            this.type = ItemType.HEADER;
            this.text = text;
            this.notification = null;
        }
    }

    /**
     * ITEM marks a notification row and HEADER marks a text header. onBindViewHolder and the
     * separator rule both branch on this value.
     */
    public enum ItemType {
        ITEM, HEADER;
    }
}
