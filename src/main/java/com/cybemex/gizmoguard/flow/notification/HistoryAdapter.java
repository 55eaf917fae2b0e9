/*
 * Shows a device's notification history as a RecyclerView list of date headers and event rows.
 * Callers supply events, device access, the filter, contacts and saved places through setters.
 * Event, access and filter changes rerun applyFilter, which keeps the events that the filter and
 * the caregiver permissions allow, groups them under day headers, moves invitations to the top
 * under their own header, and replaces items. onBindViewHolder then turns each item into a row,
 * sending each event type to a bind method that sets the row's icon and label text. Results go out
 * through HistoryListener: the filter and whether it is empty, tapped locations, and disabled
 * address lookup.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.core.DeviceAccess;
import com.cybemex.gizmopal.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AcceptInvitationCallback;
import unnamed.AlertDialogBuilder;
import unnamed.AppExecutors;
import unnamed.SelectableAdapter;
import unnamed.CompletionRecord;
import unnamed.Contact;
import unnamed.ContactData;
import unnamed.ContactInvitation;
import unnamed.DeclineInvitationCallback;
import unnamed.Device;
import unnamed.PhoneNumber;
import unnamed.DeviceModel;
import unnamed.Geocoding;
import unnamed.HistoryEvent;
import unnamed.HistoryFormatter;
import unnamed.InvitationActions;
import unnamed.KidProfile;
import unnamed.LocationAddressUpdate;
import unnamed.LocationRecord;
import unnamed.Logger;
import unnamed.Place;
import unnamed.Session;

/* 알림의 히스토리 기록 출력하기 위해서 RecyclerView.Adapter를 상속 받아 다음과 같이 HistoryAdapter라는 클래스를 생성해서 Adapter를 구성합니다.
Adapter는 항목의 유형에 따라 View를 생성하거나 Adapter 항목을 데이터와 연결하거나 Adapter 항목 수를 반환하는 3개 함수로 구성됩니다.
히스토리 정보를 출력하기 위해서 항목의 모양을 정의하고 정해진 모양과 일치시키기 위해 아래처럼 ViewHolder를 내부 클래스로 추가합니다.
ViewHolder는 히스토리 정보의 표시와 선택 기능을 하는데 항목의 모양과 일치시켜 각 View를 참조합니다.
*/

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    public final Context context; // 현재 context 를 가진다. context는 현재 실행환경, 상태에 대한 정보를 담고있는 클래스.
    /**
     * The flat list of headers and event rows that the RecyclerView shows. Only applyFilter
     * replaces it, and getItemCount and onBindViewHolder read it by position.
     */
    public List<HistoryItem> items;
    /**
     * Saved places passed to LocationRecord.describe when location labels are built. Changing them
     * only redraws the rows; it does not regroup them.
     */
    public List<Place> locations;
    /**
     * Raw events from the last setNotifications call. applyFilter reads them in list order and
     * copies the ones it keeps into its own lists, so this list itself is not modified.
     */
    public List<HistoryEvent> notifications;
    /**
     * Phone contacts that bindCall searches to turn a caller's digits into a display name.
     */
    public ContactData.ContactList contacts;

    public final HistoryListener listener;
    /**
     * Current filter. It starts at All, and only setFilterPosition changes it.
     */
    public FilterMode filter;
    /**
     * When this is null, applyFilter treats the viewer as having neither the parent role nor
     * either caregiver permission, so activity, to-do and location events are left out.
     */
    @Nullable
    public DeviceAccess deviceAccess;

    /**
     * print history timestamps in this format.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

    /**
     * Filled on first use by getAccountName. It stays null while there is no session.
     */
    public String cachedAccountName;

    /**
     * onFilterChanged fires on every applyFilter run. onLocationSelected fires when a location row
     * is tapped. onAddressLookupDisabled fires each time a non-geofence location row with the
     * NO_ADDRESS_LOOK_UP error is bound, so it can fire again as rows scroll back into view.
     */
    public interface HistoryListener {
        void onLocationSelected(LocationRecord location, KidProfile kid);
        void onFilterChanged(FilterMode filterMode, boolean isEmpty);
        void onAddressLookupDisabled();
    }

    /**
     * The constructor does not call applyFilter, so the list is empty until one of the rebuilding
     * setters runs.
     */
    public HistoryAdapter(HistoryListener listener, Context context) {
        this.listener = listener;
        this.context = context;

        this.items = new ArrayList<>();
        this.locations = new ArrayList<>();
        this.notifications = new ArrayList<>();
        this.contacts = new ContactData.ContactList(new ArrayList<>());

        this.filter = FilterMode.All;
    }

    /**
     * Static accessor for the adapter's context field.
     */
    public static Context contextOf(HistoryAdapter adapter) {
        return adapter.context;
    }

    // 1. onCreateViewHolder() 함수는 항목에 출력할 view를 생성해 holder를 반환합니다.
    @Override // ViewHolder 등록이 끝나면 onCreateViewHolder 함수가 호출됩니다. 안드로이드는 어댑터를 만든 다음,
    // RecyclerView의 각 항목에 대한 ViewHolder 인스턴스를 생성합니다. 이때 호출되는 함수가 onCreateViewHolder 함수 입니다.
    // View holder 생성!, 메모리를 할당받아서 layoutInflater를 통해 item를 inflate한다. (view화 시킨다)
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout parameters resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_history_item, parent, false);
        return new ViewHolder(view);
    }

    // 2. onBindViewHolder() 함수는 holder와 position 값으로 현재 순서에 해당하는 항목을 가져와서 holder에 있는 view에 표시합니다.
    @Override  // onBindViewHolder 함수는 안드로이드가 각 항목을 그려야할 시점에 호출됩니다.
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes items, which applyFilter builds. A header item has a null notification;
        // an event item has a null headerText.
        HistoryAdapter.HistoryItem item = items.get(position);

        // Rows are recycled, so state left by an earlier binding must be reset before any branch
        // runs. This covers a location tap listener, a visible invitation button bar, the padding
        // and a red emergency label.
        holder.itemView.setOnClickListener(null);
        holder.buttonLayout.setVisibility(View.GONE);

        // Header rows get no side padding. Event rows get the added_history_item_padding dimension
        // on both sides.
        int padding = item.type == ItemType.HEADER ? 0 : (int) context.getResources().getDimension(R.dimen.added_history_item_padding);
        holder.dataLayout.setPadding(padding, 0, padding, 0);
        holder.label.setTextColor(holder.getColor(R.color.gizmoBlack));

        // An event row hides its separator when it is the last row or the next row is a header.
        // Every other row shows it. Example: for the list [Today, A, B, header, C], A shows its
        // separator, B hides it because a header follows, and C hides it because it is last.
        if (item.type == ItemType.ITEM && position < items.size() - 1 && items.get(position + 1).type == ItemType.HEADER) {
            holder.separatorItemHeader.setVisibility(View.GONE);
        } else if (item.type == ItemType.ITEM && position == items.size() - 1) {
            holder.separatorItemHeader.setVisibility(View.GONE);
        } else {
            holder.separatorItemHeader.setVisibility(View.VISIBLE);
        }
        // Header rows only set their text and return early. dataLayout is hidden, so the icon,
        // label and timestamp are never touched for headers.
        if (item.type == ItemType.HEADER) {
            holder.dataLayout.setVisibility(View.GONE);
            holder.header.setText(item.headerText);
            holder.header.setVisibility(View.VISIBLE);
            holder.llHeader.setVisibility(View.VISIBLE);
            return;
        } else { // SubType of Alerts!
            holder.header.setVisibility(View.GONE);
            holder.llHeader.setVisibility(View.GONE);
            // The icon and timestamp are made visible again because bindInvitation hides the
            // timestamp, and this row may be reused for an invitation.
            holder.icon.setVisibility(View.VISIBLE);
            holder.timeStamp.setVisibility(View.VISIBLE);
            holder.icon.setImageTintList(null);
        }
        // Read once here and handed to the bind methods that use them.
        final Device device = item.notification.getDevice();
        final CompletionRecord record = item.notification.getRecord();
        // Each branch sets the icon and label for its type. The default branch logs and shows the
        // record as a plain text row.
        switch (item.notification.getType()) {
            case POWER_ON:
                bindPowerOn(holder);
                break;
            case POWER_OFF_PRIMARY:
            case POWER_OFF_HIGH_TEMP:
            case POWER_OFF_LOW_BATTERY:
            case POWER_OFF_DEVICE:
                bindPowerOff(holder, record);
                break;
            case TODO_GOAL_COMPLETED:
                bindTodoCompleted(holder);
                break;
            case ACTIVITY_GOAL_COMPLETED:
                bindActivityCompleted(holder);
                break;
            case CONTACT_SELF_REMOVED:
                bindContactRemoved(holder, record, device);
                break;
            case BATTERY_LOW:
            case BATTERY_FULL:
                // BATTERY_LOW and BATTERY_FULL share one case, so the type is tested again to pick
                // the bind method.
                if (item.notification.getType() == CompletionRecord.Type.BATTERY_FULL) {
                    bindBatteryFull(holder);
                } else {
                    bindBatteryLow(holder, record, device);
                }
                break;
            case ACTIVITY_TRACKING:
                // The record value is cast to int and used as the step count.
                bindActivityTracking(holder, (int) record.getValue());
                break;
            case FIRMWARE_UPDATED:
                bindFirmwareUpdated(holder, record);
                break;
            case FIRMWARE_UPDATE_FAILED:
                bindFirmwareUpdateFailed(holder);
                break;
            case DEVICE_MUTE_ON:
                bindDeviceMute(holder,true);
                break;
            case DEVICE_MUTE_OFF:
                bindDeviceMute(holder, false);
                break;
            case INVITATION:
                bindInvitation(holder, item.notification.getInvitation(), device);
                break;
            case LOCATION:
                bindLocation(holder, item.notification.getLocation(), device);
                break;
            case QUIET_TIME_ENABLED:
                bindQuietTime(holder, true, device);
                break;
            case QUIET_TIME_DISABLED:
                bindQuietTime(holder, false, device);
                break;
            case DEVICE_IN_SILENT_MODE:
                bindMuteState(holder, true);
                break;
            case DEVICE_OUT_OF_SILENT_MODE:
                bindMuteState(holder, false);
                break;
            case QUIET_MODE_OFF_REQUEST:
                bindQuietModeOffRequest(holder);
                break;
            case CALL_MISSED:
            case CALL_MISSED_SILENCED:
            case CALL_ANSWERED:
            case CALL_ANSWERED_SILENCED:
            case CALL_AUTO_ANSWERED:
            case CALL_AUTO_ANSWERED_STARTED:
            case CALL_AUTO_ANSWERED_SILENCED:
            case CALL_STARTED:
            case CALL_DROPPED:
            case CALL_DROPPED_HIGH_TEMP:
            case CALL_OUTGOING:
            case CALL_REJECTED:
            case CALL_EMERGENCY:
                // All thirteen call types go to bindCall, which chooses the icon, text and color
                // by the exact type.
                bindCall(holder, item.notification.getRecord());
                break;
            case CONTACT_INVITATION_ACCEPTED:
                bindContactAccepted(holder, record, device);
                break;
            case TEXT_STATUS:
            case TEXT_CALL:
            case TEXT_ACTIVITY:
            case TEXT_TODO:
            case TEXT_LOCATE:
            case TEXT_GENERIC:
                bindTextNotification(holder, item.notification.getRecord());
                break;
            default:
                // MESSAGES_DELETED, for example, passes applyFilter but has no case above, so it
                // ends up here. It is logged and then shown as a text row.
                String data = record.toString();
                Logger.v("Unsupported notification displayed in in-app history :", data + " " + item.notification.getType());
                bindTextNotification(holder, record);
        }

        // The timestamp is in epoch milliseconds and is shown in the default time zone with
        // timeFormat. For example, 14:05 is shown as "2:05 PM". Locale.US keeps the AM/PM marker
        // in English.
        Calendar timesstamp = Calendar.getInstance();
        timesstamp.setTimeInMillis(item.notification.getTimestamp());
        holder.timeStamp.setText(timeFormat.format(timesstamp.getTime()));

        // dataLayout is shown last, because this row may previously have been a header that hid
        // it.
        holder.dataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills history_invitation_accepted_title with three parts: the contact name taken from the
     * record text, a role name built from the record value through Role.valueOf, and the device
     * description.
     */
    public final void bindContactAccepted(ViewHolder holder, CompletionRecord record, Device device) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.barbutton_history);  // icon!

        String deviceInfo = HistoryFormatter.deviceDescription(device, holder.icon.getContext());
        String role = HistoryFormatter.roleName(context, ContactInvitation.Role.valueOf(record.getValue()));

        holder.label.setText(context.getString(R.string.history_invitation_accepted_title,  // label의 text를 다음과 같이 모양을 만들자
                HistoryFormatter.contactName(context, record.getText()),
                role,
                deviceInfo));
    }

    public final void bindContactRemoved(ViewHolder holder, CompletionRecord record, Device device) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.barbutton_history);  // icon!

        String deviceInfo = HistoryFormatter.deviceDescription(device, holder.icon.getContext());

        // Only the first character is upper-cased; for example "mom" becomes "Mom". substring(0,
        // 1) needs contactName to return at least one character.
        String name = HistoryFormatter.contactName(context, record.getText());
        name = name.substring(0, 1).toUpperCase() + name.substring(1);

        // Falls back to an empty string when there is no device or the device has no label.
        String relationship = device != null && device.getLabel() != null ? device.getLabel().getLabelString(context) : "";
        holder.label.setText(context.getString(R.string.history_contact_removed_1, name, deviceInfo, relationship ));
    }

    /**
     * Binds a free-text notification, picking the icon by the kind of text.
     */
    public final void bindTextNotification(ViewHolder holder, CompletionRecord record) {

        // Chooses the icon by the record's own type. Status and generic texts, and any type not
        // listed here, get the device icon. The text is shown exactly as stored.
        switch (record.getType()) {
            case TEXT_TODO:
                holder.icon.setImageResource(R.drawable.ic_check_todo);
                break;
            case TEXT_CALL:
                holder.icon.setImageResource(R.drawable.ic_call);
                break;
            case TEXT_ACTIVITY:
                holder.icon.setImageResource(R.drawable.ic_icon_steps_24dp);
                break;
            case TEXT_LOCATE:
                holder.icon.setImageResource(R.drawable.ic_notification_pin);
                break;
            default:
                holder.icon.setImageResource(R.drawable.ic_device);
        }
        holder.label.setText(record.getText());
    }

    /**
     * Returns the current account name, cached after the first lookup.
     * @return account name, or an empty string when there is no session
     */
    public final String getAccountName() {
        // The lookup runs only while nothing is cached. After one successful lookup, the same name
        // is returned even if the session later changes.
        if (cachedAccountName == null) {
            Session session = GizmoApp.getSession();
            if (session == null) {
                // Returns "" without caching, so a later call tries again once a session exists. A
                // non-empty caller text never matches "", so call rows then use their contact-name
                // wording.
                return "";
            }
            cachedAccountName = session.getUser().getAccount().getName();
        }
        return cachedAccountName;
    }

    public final void bindTodoCompleted(ViewHolder holder) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.ic_check_todo);
        holder.label.setText(R.string.history_todo_completed);  // to do completed 가 출력된다.
    }

    public final void bindActivityCompleted(ViewHolder holder) {
        holder.icon.setImageResource(R.drawable.ic_icon_steps_24dp);
        holder.icon.setImageTintList(null);
        holder.label.setText(R.string.history_activity_completed);
    }

    /**
     * count is formatted into history_activity_steps; for example, 5230 fills the string's number
     * placeholder.
     */
    public final void bindActivityTracking(ViewHolder holder, int count) {
        holder.icon.setImageResource(R.drawable.ic_icon_steps_24dp);
        holder.label.setText(context.getString(R.string.history_activity_steps, count)); // count를 formatting 한다.

    }

    @SuppressLint("StringFormatInvalid")
    public final void bindBatteryLow(ViewHolder holder, CompletionRecord record, Device device) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.ic_battery_low);

        // Maps the reported value onto one of two thresholds. For example, 7 and 10 give 10, while
        // 15 and 35 give 20.
        int percentage = record.getValue() <= 10 ? 10 : 20;
        String label = context.getString(R.string.history_low_power_title, (Integer)percentage);
        // The title and the content, which carries the device description, are joined with no
        // separator. Any spacing must come from the string resources.
        label = String.format("%s%s", label, context.getString(R.string.history_low_power_content, HistoryFormatter.deviceDescription(device, context)));
        holder.label.setText(label);

    }

    public final void bindBatteryFull(ViewHolder holder) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.ic_battery_full);
        holder.label.setText(R.string.history_power_full);
    }

    public final void bindFirmwareUpdated(ViewHolder holder, CompletionRecord record) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.ic_fw_updated);
        // The record text is formatted into history_fw_updated.
        holder.label.setText(context.getString(R.string.history_fw_updated,record.getText()));
    }

    public final void bindFirmwareUpdateFailed(ViewHolder holder) {
        holder.icon.setImageResource(R.drawable.ic_fw_updated);
        holder.label.setText(R.string.history_fw_update_failed);
    }

    /**
     * Builds the pending-invitation row. The label names the sender, the role, the device name and
     * the device's label. The timestamp is swapped for the accept/decline button bar, and both
     * buttons start the invitation actions. When invite is null, nothing is bound.
     */
    public final void bindInvitation(ViewHolder holder, @Nullable ContactInvitation invite, Device device) {
        if (invite == null) {
            return;
        }
        holder.icon.setImageResource(R.drawable.ic_message_history);
        int roleText = 0;

        // Maps the invited role to its display string resource. roleText keeps 0 if the role
        // matches none of the three cases.
        switch (invite.getRole()) {
            case Guardian:
                roleText = R.string.role_guardian;
                break;
            case Caregiver:
                roleText = R.string.role_caregiver;
                break;
            case Buddy:
                roleText = R.string.role_buddy;
                break;
        }
        String role = getString2(roleText);
        context.getString(R.string.history_invite_pending_2, invite.getFromAccount(), invite.getDeviceName(), (device != null && device.getLabel() != null) ? device.getLabel().getLabelString(context) : "");
        String details = (device != null && device.getLabel() != null) ? device.getLabel().getLabelString(context) : "";

        holder.label.setText(context.getString(R.string.history_invite_pending_1,
                invite.getFromAccount(),
                role,
                invite.getDeviceName(), // device details
                details));

        // onBindViewHolder hides the button bar and shows the timestamp on every bind, so only
        // invitation rows end up with the buttons.
        holder.timeStamp.setVisibility(View.GONE);
        holder.buttonLayout.setVisibility(View.VISIBLE);

        // The accept result is handled by AcceptInvitationCallback, which receives this adapter,
        // the view's context, the invite and the holder.
        holder.acceptInvite.setOnClickListener(view -> InvitationActions.accept(view.getContext(), invite, new AcceptInvitationCallback(this, view.getContext(), invite, holder)));

        // declineInvite comes from an optional view lookup, so it is null when the layout has no
        // decline button.
        if (holder.declineInvite != null) {
            // Legacy models cannot decline an invitation.
            holder.declineInvite.setEnabled(!Device.isAnyModel(device, DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200));
            holder.declineInvite.setOnClickListener(view -> {
                // On the legacy models, the click only shows an information dialog. On other
                // devices, it opens a confirmation dialog that names the role and the device
                // label.
                if (Device.isAnyModel(device, DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200)) {  // pop up
                    AlertDialogBuilder dialog = AlertDialogBuilder.create(view.getContext());
                    dialog.setTitle(R.string.history_invite_confirm_button); // Decline button
                    dialog.setMessageText("We're so sorry,\nthe legacy devices (VC100, VC110 and VC200) can't decline invitation!");
                    dialog.setPositiveButton(R.string.ok_got_it);
                    dialog.show();
                } else {
                    AlertDialogBuilder dialog = AlertDialogBuilder.create(view.getContext());
                    dialog.setTitle(R.string.history_invite_confirm_title);
                    dialog.setMessage(R.string.history_invite_confirm_msg, role, details);
                    dialog.setPositiveButton(R.string.history_invite_confirm_button);
                    // decline runs only after the user confirms. Cancel closes the dialog without
                    // calling it.
                    dialog.setOnPositive(() -> InvitationActions.decline(view.getContext(), invite, new DeclineInvitationCallback(this, view.getContext(), invite)));
                    dialog.setNegativeButton(R.string.cancel);
                    dialog.show();
                }
            });
        }

    }

    /**
     * Binds a location record.
     * @param holder view target
     * @param loc location info from the notification
     * @param device source device for the location
     */
    public final void bindLocation(ViewHolder holder, @Nullable final LocationRecord loc, final Device device) {

        if (loc == null) {
            return;
        }

        // Tapping the row reports this record and the device's kid profile. device must be
        // non-null here, because getKidProfile is called on it when the row is tapped.
        holder.itemView.setOnClickListener(view -> {listener.onLocationSelected(loc, device.getKidProfile());});

        holder.icon.setImageResource(R.drawable.ic_notification_pin);
        // Scheduled locations replace the pin icon that was set just above.
        if (loc.getType() == LocationRecord.Type.SCHEDULED) {
            holder.icon.setImageResource(R.drawable.ic_scheduled_location);
        }

        String location;
        // This device description is used only in the NO_ADDRESS and NO_ADDRESS_NOR_ACCURACY label
        // cases.
        String quickField = HistoryFormatter.deviceDescription(device, holder.icon.getContext());  // from
        if (loc.getType() == LocationRecord.Type.GEO_FENCE) {
            // A geofence with a name or an address is labeled right away. Otherwise its
            // coordinates are reverse-geocoded on the background executor.
            if (!TextUtils.isEmpty(loc.getName()) || !TextUtils.isEmpty(loc.getAddress())) {
                bindGeofence(holder, loc);
            } else {
                // Look up the address first, then store it on the record.
                new Geocoding.ReverseGeocodeTask(holder.icon.getContext(),  loc.getLatitude(), loc.getLongitude(),
                        (Address address) -> {
                            // formattedAddress starts as "", so a lookup that finds no address
                            // still stores an empty address. bindGeofence runs only when format
                            // returns null.
                            String formattedAddress = "";
                            if (address != null) {
                                formattedAddress = Geocoding.getInstance().format(address);
                            }
                            if (formattedAddress != null) {
                                loc.setAddress(formattedAddress);
                                // The updated record is written through the data store on the
                                // background executor, not on the thread running this callback.
                                AppExecutors.background().execute(() -> GizmoApp.getDataStore().update(new LocationAddressUpdate(this, loc)));
                            } else {
                                // show Geofence label
                                bindGeofence(holder, loc);
                            }
                        }).executeOnExecutor(AppExecutors.background(), new Void[0]);
            }
        } else {  // no geofence
            LocationRecord.Status error = loc.getError();
            if (error == LocationRecord.Status.NO_ADDRESS_LOOK_UP) {
                // This only notifies the listener; the label is still set by the branches below.
                listener.onAddressLookupDisabled();
            } else if (error == LocationRecord.Status.NO_CONNECTIVITY
                    || error == LocationRecord.Status.POOR_CONNECTIVITY
                    || error == LocationRecord.Status.NO_LOC_MAC_ERROR
                    || (loc.getLongitude() == 0.0 && loc.getLatitude() == 0.0)) {
                holder.label.setText(getString2(R.string.history_location_error));
            }

            // Builds the location text from the record and the saved places. Each branch below
            // then sets the row label from it.
            location = LocationRecord.describe(holder.icon.getContext(), loc, locations, true);
            // Missing-address cases prefix the device description, with no separator, to the
            // location text.
            if (error == LocationRecord.Status.NO_ADDRESS || error == LocationRecord.Status.NO_ADDRESS_NOR_ACCURACY) {
                holder.label.setText(String.format("%s%s", quickField, location));
            } else if (error == LocationRecord.Status.NO_ACCURACY) {
                holder.label.setText(String.format("%s", location));
            } else if (error == LocationRecord.Status.NO_LOC || error == LocationRecord.Status.NO_LOC_MAC_ERROR || error == LocationRecord.Status.NO_CONNECTIVITY || error == LocationRecord.Status.POOR_CONNECTIVITY) {
                // Error texts get a trailing period unless they already have one.
                if (!location.endsWith(".")) {location += "."; }
                holder.label.setText(location);
            } else {
                // Check-ins combine two strings: history_checkin_1, a space, then
                // history_checkin_2 filled with the location text.
                if (loc.getType() == LocationRecord.Type.CHECK_IN) {
                    String args = context.getString(R.string.history_checkin_2, location);
                    holder.label.setText(String.format("%s %s", getString2(R.string.history_checkin_1), args));
                } else {
                    // Trims first, then adds a period only if one is missing; for example " Home "
                    // becomes "Home.".
                    location = location.trim();
                    if(!location.endsWith(".")) {
                        location +=".";
                    }
                    holder.label.setText(location);
                }
            }
        }
    }
    /**
     * Produces the same icon and text as bindMuteState. The mute-on/off and silent-mode in/out
     * events look identical in the list.
     */
    public final void bindDeviceMute(ViewHolder holder, boolean state) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(state ? R.drawable.ic_device_mute_on : R.drawable.ic_device_mute_off);
        holder.label.setText(state ? R.string.history_mute_on : R.string.history_mute_off);
    }
    public final void bindMuteState(ViewHolder holder, boolean state) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(state ? R.drawable.ic_device_mute_on : R.drawable.ic_device_mute_off);
        holder.label.setText(state ? R.string.history_mute_on : R.string.history_mute_off);
    }

    public final void bindGeofence(ViewHolder holder, LocationRecord loc) {
        // The geofence name falls back to its stored address when the name is empty.
        String geofenceName = TextUtils.isEmpty(loc.getName()) ? loc.getAddress() : loc.getName();

        holder.icon.setImageResource(R.drawable.ic_geofence_history);
        String state = "";
        // Geofence states are compared by their numeric value. An unmatched state leaves state
        // empty, so the label begins with a space, as in " School".
        if (loc.getGeofenceState() == LocationRecord.GeofenceState.ARRIVED.getValue())      { state = holder.icon.getContext().getString(R.string.history_geofence_entered); }
        else if (loc.getGeofenceState() == LocationRecord.GeofenceState.LEFT.getValue())    { state = holder.icon.getContext().getString(R.string.history_geofence_left); }
        else if (loc.getGeofenceState() == LocationRecord.GeofenceState.AT.getValue())      { state = holder.icon.getContext().getString(R.string.history_geofence_inside); }
        else if (loc.getGeofenceState() == LocationRecord.GeofenceState.IS_NOT_AT.getValue())   { state = holder.icon.getContext().getString(R.string.history_geofence_outside); }

        holder.label.setText(String.format("%s %s", state, geofenceName));
    }

    /**
     * Resolves a string resource through the adapter's context, with no format arguments.
     */
    public String getString2(@StringRes int res) {
        return context.getString(res);
    }

    public final void bindQuietTime(ViewHolder holder, boolean state, Device device) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageTintList(null);
        // device must be non-null. The DW model gets the school-mode icon and strings; every other
        // model gets the mute icons and the legacy quiet-time strings.
        if (device.getInfo().getModel() == DeviceModel.DW) {
            holder.icon.setImageResource(R.drawable.ic_notif_school_mode);
            holder.label.setText(state ? R.string.history_quiet_time_on : R.string.history_quiet_time_off);
        } else {
            holder.icon.setImageResource(state ? R.drawable.ic_device_mute_on : R.drawable.ic_device_mute_off);
            holder.label.setText(state ? R.string.history_quiet_time_on_legacy : R.string.history_quiet_time_off_legacy);
        }
    }

    public final void bindQuietModeOffRequest(ViewHolder holder) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.barbutton_history);
        holder.label.setText(R.string.request_school_mode_history);
    }

    /**
     * Builds a call row. The record text is used in two ways: its digits are matched against
     * contacts, and the whole text is compared with the account name to choose between generic
     * wording and wording that names the contact.
     */
    public final void bindCall(ViewHolder holder, CompletionRecord record) {
        holder.icon.setImageResource(R.drawable.ic_incoming_call_history);
        // The text is reduced to digits before the search, so formatting characters in the number
        // do not affect the match.
        Contact contact = contacts.find(PhoneNumber.digitsOnly(record.getText()));

        String contactName;
        if (contact == null) {
            // Numbers that are not in the current contacts are shown as a former contact.
            contactName = getString2(R.string.history_former_contact);
        } else {
            contactName = contact.getName();
        }
        String buttonText = "";

        switch (record.getType()) //CALL START, MISSED, ANSWERED, DROPPED..
        {
            case CALL_MISSED:
            case CALL_MISSED_SILENCED:
                holder.icon.setImageResource(R.drawable.ic_missed_call);
                // If the record text equals the account name (ignoring case), the generic
                // missed-call text is shown. Otherwise history_call_missed_contact is filled with
                // the contact name.
                buttonText = getAccountName().equalsIgnoreCase(record.getText()) ? holder.icon.getContext().getString(R.string.history_call_missed) : holder.icon.getContext().getString(R.string.history_call_missed_contact, contactName);
                break;
            case CALL_DROPPED:
            case CALL_DROPPED_HIGH_TEMP:
                // Dropped calls never name the caller.
                buttonText = holder.icon.getContext().getString(R.string.history_call_dropped);
                break;
            case CALL_ANSWERED:
            case CALL_ANSWERED_SILENCED:
            case CALL_STARTED:
                buttonText = getAccountName().equalsIgnoreCase(record.getText()) ? getString2(R.string.history_call_answered) : context.getString(R.string.history_call_answered_contact, contactName);
                break;
            case CALL_OUTGOING:
                holder.icon.setImageResource(R.drawable.ic_outgoing_call_history);
                buttonText = getAccountName().equalsIgnoreCase(record.getText()) ? holder.icon.getContext().getString(R.string.history_call_out_going) : holder.icon.getContext().getString(R.string.history_call_out_going_contact, contactName);
                break;
            case CALL_REJECTED:
                holder.icon.setImageResource(R.drawable.ic_missed_call);
                buttonText = getAccountName().equalsIgnoreCase(record.getText()) ? holder.icon.getContext().getString(R.string.history_call_rejected) : holder.icon.getContext().getString(R.string.history_call_rejected_contact,contactName);
                break;
            case CALL_EMERGENCY:
                holder.icon.setImageResource(R.drawable.ic_emergency_call_history);
                // Emergency calls use one fixed string, and the label turns red further down.
                String contactSurname=holder.icon.getContext().getString(R.string.history_emergency_call_contact);
                buttonText= contactSurname;
                break;
            case CALL_AUTO_ANSWERED:
            case CALL_AUTO_ANSWERED_STARTED:
            case CALL_AUTO_ANSWERED_SILENCED:
                if (getAccountName().equalsIgnoreCase(record.getText())) {
                    buttonText = holder.icon.getContext().getString(R.string.history_call_auto_answered);
                }
                else if(TextUtils.isEmpty("")) {
                    buttonText = holder.icon.getContext().getString(R.string.history_call_auto_answered_contact, contactName);
                }
                break;
            // Any other type leaves buttonText empty, so the label is cleared.
            default:
                break;
        }

        // The color is set on both paths so that a recycled row does not keep an earlier red.
        if(record.getType() == CompletionRecord.Type.CALL_EMERGENCY){
            holder.label.setTextColor(ContextCompat.getColor(holder.getItemContext(), R.color.gizmoRed));
        }
        else{
             holder.label.setTextColor(ContextCompat.getColor(holder.getItemContext(), R.color.gizmoBlack));
        }
        holder.label.setText(buttonText);
    }

    public final void bindPowerOff(ViewHolder holder, CompletionRecord record) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.ic_turned_off);
        // null means no reason suffix. POWER_OFF_PRIMARY and POWER_OFF_DEVICE keep it null and get
        // the simple message.
        String reason = null;
        // icon과 reason 을 결정.
        switch(record.getType()) {
            case POWER_OFF_LOW_BATTERY:
                reason = getString2(R.string.history_power_off_low_battery); // row 의 label에 들어갈 것들
                holder.icon.setImageResource(R.drawable.ic_turn_off_red);
                break;
            case POWER_OFF_HIGH_TEMP:
                reason = getString2(R.string.history_power_off_high_temp);
                holder.icon.setImageResource(R.drawable.ic_turn_off_red);
                break;
            case POWER_OFF_PRIMARY:
            case POWER_OFF_DEVICE:
                break;
            default:
                // Any other type appends just a period to history_power_off. onBindViewHolder
                // sends only the four power-off types here.
                reason = ".";
        }
        // No reason means the simple power-off message.
        if (reason == null) {
            holder.label.setText(getString2(R.string.history_power_off_simple));
        } else {
            holder.label.setText(String.format("%s%s", getString2(R.string.history_power_off), reason));
        }
    }

    public final void bindPowerOn(ViewHolder holder) {
        holder.icon.setImageTintList(null);
        holder.icon.setImageResource(R.drawable.ic_turned_on);
        holder.label.setText(R.string.history_power_on);
    }

    /**
     * Replacing the events, the device access or the filter changes which rows and headers exist,
     * so each of these setters rebuilds items through applyFilter.
     */
    public void setNotifications(List<HistoryEvent> notifications, Context context) {
        this.notifications = notifications;  // 새로운 notification, 그 내용을 여기에 담고 있는 것이다.
        applyFilter(context);
    }

    public void setDeviceAccess(@Nullable DeviceAccess deviceAccess, Context context) {
        this.deviceAccess = deviceAccess;
        applyFilter(context);
    }

    public void setFilterPosition(int position, Context context){
        this.filter = FilterMode.fromPosition(position);
        applyFilter(context);
    }

    /**
     * Contacts and places only change label text, so their setters redraw the rows without
     * regrouping them.
     */
    public void setContacts(ContactData.ContactList contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public void setLocations(List<Place> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds items from notifications in four steps: filter, report to the listener, group under
     * day headers, then move invitations to the top. context is used only for header strings.
     */
    public final void applyFilter(Context context) {
        List<HistoryItem> items = new ArrayList<>();
        List<HistoryEvent> filteredNotifications = new ArrayList<>();
        List<HistoryItem> inviteNotifications = new ArrayList<>();

        if (filter == FilterMode.All) {
            // The parent role sees every event unfiltered in All mode.
            if ((deviceAccess != null) && (deviceAccess.hasParentRole())) {
                filteredNotifications.addAll(notifications);
            } else {
                // Without the parent role, only the listed types pass. Types not listed, such as
                // FIRMWARE_UPDATE_FAILED and QUIET_MODE_OFF_REQUEST, are dropped.
                for (HistoryEvent notification : notifications) {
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
                        case DEVICE_MUTE_ON:
                        case DEVICE_MUTE_OFF:
                        case TEXT_STATUS:
                        case TEXT_CALL:
                        case TEXT_GENERIC:
                        case FIRMWARE_UPDATED:
                        case MESSAGES_DELETED:
                            filteredNotifications.add(notification);
                            break;
                        case TODO_GOAL_COMPLETED:
                        case ACTIVITY_GOAL_COMPLETED:
                        case ACTIVITY_TRACKING:
                        case TEXT_TODO:
                        case TEXT_ACTIVITY:
                            // Activity and to-do events also need the caregiver activity-alert
                            // permission.
                            if ((deviceAccess != null) && (deviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts())) {
                                filteredNotifications.add(notification); // activity alert permission
                            }
                            break;
                        case LOCATION:
                        case TEXT_LOCATE:                                // location alert permission
                            if ((deviceAccess != null) && (deviceAccess.is_additionalPermissionForCaregiver_LocationAlerts())) {
                                filteredNotifications.add(notification);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // Each specific filter keeps only its own group of types.
            for (HistoryEvent notification : notifications) {
                switch (notification.getType()) {
                    case CONTACT_INVITATION_ACCEPTED:
                    case CONTACT_SELF_REMOVED:
                        if (filter == FilterMode.Invitation) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    case POWER_ON:
                    case POWER_OFF_HIGH_TEMP:
                    case POWER_OFF_LOW_BATTERY:
                    case POWER_OFF_PRIMARY:
                    case POWER_OFF_DEVICE:
                    case BATTERY_FULL:
                    case BATTERY_LOW:
                    case DEVICE_IN_SILENT_MODE:
                    case DEVICE_OUT_OF_SILENT_MODE:
                    case DEVICE_MUTE_ON:
                    case DEVICE_MUTE_OFF:
                    case TEXT_STATUS:
                    case FIRMWARE_UPDATED:
                    case MESSAGES_DELETED:
                        if (filter == FilterMode.GizmoStatus) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    case QUIET_TIME_ENABLED:
                    case QUIET_TIME_DISABLED:
                        if (filter == FilterMode.QuietTime) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    case TODO_GOAL_COMPLETED:
                    case TEXT_TODO:
                        if (filter == FilterMode.ToDo && deviceAccess != null && deviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts()) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    case ACTIVITY_GOAL_COMPLETED:
                    case ACTIVITY_TRACKING:
                    case TEXT_ACTIVITY:
                        if (filter == FilterMode.Activity && deviceAccess != null && deviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts()) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    case LOCATION:
                    case TEXT_LOCATE:
                        if (filter == FilterMode.Location && deviceAccess != null && deviceAccess.is_additionalPermissionForCaregiver_LocationAlerts()) {
                            filteredNotifications.add(notification);
                        }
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
                    case TEXT_CALL:
                        if (filter == FilterMode.Calling) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    case TEXT_GENERIC:
                        // TEXT_GENERIC is added under every specific filter, whatever it is.
                        filteredNotifications.add(notification);
                        break;
                    case INVITATION:
                        if (filter == FilterMode.Invitation) {
                            filteredNotifications.add(notification);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Emptiness is reported from the filtered events, before the header rows are added and
        // before the list is refreshed.
        listener.onFilterChanged(filter, filteredNotifications.size() == 0);

        // Day header format: month and day without leading zeros, then a two-digit year, in the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("M.d.yy", Locale.getDefault());

        Calendar current = Calendar.getInstance();
        // current starts at today's midnight hour, minute and second and only ever moves back.
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        long startOfToday = current.getTimeInMillis();

        Calendar startOfYesterday = Calendar.getInstance();
        startOfYesterday.setTimeInMillis(startOfToday);
        startOfYesterday.add(Calendar.DAY_OF_YEAR, -1);
        startOfYesterday.getTimeInMillis();
        // Starts as true, so the first event always gets a header.
        boolean headerRequired = true;
        // Events are taken from the front in list order. Because current only moves backward, the
        // grouping expects newest-first order; an event newer than the previous one stays under
        // the earlier header.
        while (filteredNotifications.size() > 0) {
            HistoryEvent notification = filteredNotifications.get(0);
            // Steps current back one day at a time until it is at or before the event. For
            // example, an event from two days ago moves current back twice, and the header shows
            // that day.
            while (notification.getTimestamp() < current.getTimeInMillis()) {
                headerRequired = true;
                current.add(Calendar.DAY_OF_YEAR, -1);
            }
            if (headerRequired) {
                // Only the unchanged start of today gets the "Today" header; every earlier day is
                // shown as a formatted date.
                if (current.getTimeInMillis() == startOfToday) {
                    items.add(new HistoryItem(context.getString(R.string.history_header_today)));
                } else {
                    items.add(new HistoryItem(dateFormat.format(current.getTime())));
                }
                headerRequired = false;
            }

            // Invitations are set aside, but they still cause day headers to be written into
            // items.
            if(notification.getType() == CompletionRecord.Type.INVITATION) {
                inviteNotifications.add(new HistoryItem(notification));
            } else {
                items.add(new HistoryItem(notification));
            }
            filteredNotifications.remove(0);
        }

        if(inviteNotifications.size() > 0) {
            // If invitations were the only events, items may hold just the "Today" header. That
            // header is removed, while a single header for an earlier day is kept.
            if(items.size() == 1 && items.get(0).headerText != null && items.get(0).headerText.equalsIgnoreCase( context.getString(R.string.history_header_today) ) ) {
                // Drop a lone "Today" header that has no items under it.
                items.remove(0);
            }

            // The "Invitations" header and its events go before all day groups, keeping their
            // filtered order.
            items.add(0, new HistoryItem("Invitations"));
            items.addAll(1, inviteNotifications);
        }
        // The new list replaces items all at once, and notifyDataSetChanged then redraws every
        // row.
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The types of data items that can be presented.
     */
    public enum ItemType {
        ITEM,
        HEADER,
    }

    /**
     * The types of filters that can be applied.
     */
    public enum FilterMode {
        /**
         * position is the index that setFilterPosition receives for each mode.
         */
        All(0),
        GizmoStatus(1),
        Calling(2),
        QuietTime(3),
        Activity(4),
        ToDo(5),
        Location(6),
        Invitation(7);
        public final int position;

        private FilterMode(int position) {
            this.position = position;
        }

        /**
         * Checks each non-All position in turn. Any other value, such as 0, 8 or -1, gives All.
         */
        public static FilterMode fromPosition(int position) {
            if (position == GizmoStatus.position) {
                return GizmoStatus;
            }
            if (position == Calling.position) {
                return Calling;
            }
            if (position == QuietTime.position) {
                return QuietTime;
            }
            if (position == Activity.position) {
                return Activity;
            }
            if (position == ToDo.position) {
                return ToDo;
            }
            if (position == Location.position) {
                return Location;
            }
            if (position == Invitation.position) {
                return Invitation;
            }

            return All;
        }
    }

    /**
     * One list entry: either a header with text or an event. The constructor used decides the type
     * and leaves the other field null.
     */
    public static class HistoryItem {
        public final ItemType type;

        public final String headerText;
        public final HistoryEvent notification;

        public HistoryItem(String headerText) {
            this.type = ItemType.HEADER;
            this.headerText = headerText;
            this.notification = null;
        }

        public HistoryItem(HistoryEvent notification) {
            this.type = ItemType.ITEM;
            this.notification = notification;
            this.headerText = null;
        }
    }

    /**
     * Used to layout the data items that are presented.
     * 1. view holder는 항목 속 view 모양과 일치하는 view 객체의 form을 가지고 있습니다.
     * 2. 화면에 표시핼 곳을 정의하고 여기서 선언된 view 객체에서 가져옵니다.
     */
    public static class ViewHolder extends SelectableAdapter.BaseViewHolder {

        @BindView(R.id.ll_header)  // header
        public LinearLayout llHeader;

        @BindView(R.id.history_header)
        public TextView header;

        @BindView(R.id.history_data_image)
        public ImageView icon;

        @BindView(R.id.history_data_label)
        public TextView label;

        @BindView(R.id.history_data_layout)
        public View dataLayout;

        @BindView(R.id.separator_item)
        public View separatorItemHeader;

        @BindView(R.id.history_data_timestamp)
        public TextView timeStamp;

        @BindView(R.id.history_button_layout)
        public View buttonLayout;

        @BindView(R.id.history_positive_btn)
        public Button acceptInvite;

        /**
         * Marked nullable because the decline button is an optional view in the row layout;
         * callers check it for null first.
         */
        @BindView(R.id.history_negative_btn)
        @Nullable
        public Button declineInvite;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView. Every one must be found except
            // declineInvite.
            ButterKnife.bind(this, itemView);
        }

        @ColorInt
        public int getColor(@ColorRes int resId) {
            // Resolves the color through the row's own context.
            return ContextCompat.getColor(getItemContext(), resId);
        }

        public Context getItemContext() {
            return itemView.getContext();
        }
    }
}
