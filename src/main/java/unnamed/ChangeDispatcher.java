/*
 * A single Observer class that handles four different LiveData updates, chosen by kind and acting
 * on a target cast to the matching screen. Kind 0 rebinds a kid page to the wearer at its index.
 * Kind 1 lists device logs in a dialog. Kind 2 merges new conversation items into a list adapter.
 * Any other kind stores app settings, runs a firmware check at most every 12 hours, and shows a
 * marketing message once per id. The kind and target are fixed at construction, and a mismatched
 * pair fails with ClassCastException on the first update.
 */
package unnamed;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

public final class ChangeDispatcher implements Observer {
    // Selects which observer behaviour this instance performs
    public final int kind;
    /**
     * Cast in onChanged to the class the kind expects: KidAboutFragment, MaintenanceActivity,
     * ChatLauncher or TabsActivity.
     */
    public final Object target;

    public ChangeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // obj is the list of wearer names. A null list, or an index outside 0 to size minus
            // one, clears the page through bindKidData(null) and skips subscribing.
            case 0: {
                KidAboutFragment kidAboutFragment = (KidAboutFragment) this.target;
                List list = (List) obj;
                int wearerIndex;
                String wearer = null;
                if (list != null && (wearerIndex = kidAboutFragment.wearerIndex) >= 0 && wearerIndex < list.size()) {
                    wearer = (String) list.get(kidAboutFragment.wearerIndex);
                }
                if (wearer == null) {
                    Logger2.d("clean the page #%d (no wearer at all ...", Integer.valueOf(kidAboutFragment.wearerIndex));
                    kidAboutFragment.bindKidData(null);
                    return;
                }
                // Observers of the previous mapped LiveData are removed first, so repeated list
                // updates don't stack up subscriptions that would each bind the page.
                LiveData<KidData> liveData = kidAboutFragment.kidDataLiveData;
                if (liveData != null) {
                    liveData.removeObservers(kidAboutFragment.getViewLifecycleOwner());
                    kidAboutFragment.kidDataLiveData = null;
                }
                FamilyRepository repository = GizmoApp.getRepository();
                int index = kidAboutFragment.wearerIndex;
                // Derives a new LiveData from the repository's kids list through a
                // ListItemSelector built with this page's index. ChangeObserver kind 2 then
                // receives its values for this fragment.
                LiveData map = Transformations.map(repository.getKidsLiveData(), new ListItemSelector(index, 0));
                kidAboutFragment.kidDataLiveData = map;
                // The mapped LiveData is kept on the fragment so the next update can remove its
                // observers at the step above.
                if (map != null) {
                    map.observe(kidAboutFragment.getViewLifecycleOwner(), new ChangeObserver(kidAboutFragment, 2));
                    return;
                } else {
                    Logger2.d("clean the page #%d (no wearer ...", Integer.valueOf(kidAboutFragment.wearerIndex));
                    kidAboutFragment.bindKidData(null);
                    return;
                }
            }
            // obj is the list of device logs. A null list does nothing. An empty list shows only a
            // yellow toast, and any open message box stays as it is.
            case 1: {
                MaintenanceActivity maintenanceActivity = (MaintenanceActivity) this.target;
                List logs = (List) obj;
                int state = MaintenanceActivity.state;
                if (logs == null) {
                    return;
                }
                if (logs.isEmpty()) {
                    GenericMessageDialog create = AppToast.create(maintenanceActivity, ToastStyle.Yellow);
                    create.messageText = "No logs available";
                    create.show();
                    return;
                }
                // Any box still open is dismissed and forgotten before the new one is built, so
                // messageBox only ever tracks the box on screen.
                GenericMessageBox genericMessageBox = maintenanceActivity.messageBox;
                if (genericMessageBox != null) {
                    Dialog dialog = genericMessageBox.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    maintenanceActivity.messageBox = null;
                }
                LinearLayout linearLayout = new LinearLayout(maintenanceActivity);
                // The log rows stack top to bottom.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LayoutInflater inflater = LayoutInflater.from(maintenanceActivity);
                // Each row is inflated without a parent, and its four child views are checked in
                // the order dateTv, separator, shareIv, timeTv. The first one that is missing
                // aborts the whole dialog with a NullPointerException naming its resource.
                for (DeviceLog deviceLog : (List<DeviceLog>) logs) {
                    View itemView = inflater.inflate(R.layout.dialog_device_log, null, false);
                    // The starting value covers a missing dateTv. Each else branch below replaces
                    // it with the id whose check failed.
                    int missingId = R.id.dateTv;
                    if ((TextView) ViewBindings.findChildViewById(itemView, R.id.dateTv) != null) {
                        if (ViewBindings.findChildViewById(itemView, R.id.separator) != null) {
                            if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.shareIv) != null) {
                                if ((TextView) ViewBindings.findChildViewById(itemView, R.id.timeTv) != null) {
                                    // The timestamp is read as seconds. Multiplying by 1000L does
                                    // the math in long, so 90 becomes 90000 ms, and large second
                                    // counts cannot overflow as an int product would. The date and
                                    // time are formatted in the default locale and time zone.
                                    RelativeLayout relativeLayout = (RelativeLayout) itemView;
                                    ((TextView) relativeLayout.findViewById(R.id.dateTv)).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(deviceLog.getTimestamp() * 1000L)));
                                    ((TextView) relativeLayout.findViewById(R.id.timeTv)).setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(deviceLog.getTimestamp() * 1000L)));
                                    // The share icon's click handler gets both the activity and
                                    // this row's log through MultiClickListener2 kind 0.
                                    relativeLayout.findViewById(R.id.shareIv).setOnClickListener(new MultiClickListener2(0, maintenanceActivity, deviceLog));
                                    // The separator is hidden only on the row at the last
                                    // index.
                                    relativeLayout.findViewById(R.id.separator).setVisibility(logs.indexOf(deviceLog) + 1 != logs.size() ? View.VISIBLE : View.GONE);
                                    linearLayout.addView(relativeLayout);
                                    continue;
                                }
                                missingId = R.id.timeTv;
                            } else {
                                missingId = R.id.shareIv;
                            }
                        } else {
                            missingId = R.id.separator;
                        }
                    }
                    String resourceName = itemView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The logs dialog cannot be dismissed by an outside touch. Its only button is
                // labelled cancel. It is stored on the activity so that the next update can
                // dismiss it.
                GenericMessageBox logsBox = new GenericMessageBox(maintenanceActivity);
                logsBox.setTitleText("Download device logs");
                logsBox.cancelableOnTouchOutside = false;
                logsBox.payloadView = linearLayout;
                logsBox.primaryButtonTextRes = R.string.cancel;
                logsBox.show2();
                maintenanceActivity.messageBox = logsBox;
                return;
            }
            case 2: {
                ChatLauncher chatLauncher = (ChatLauncher) this.target;
                // obj holds the new conversation items and may be null.
                ItemListById newItems = (ItemListById) obj;
                ConversationListAdapter conversationListAdapter = chatLauncher.adapter;
                // GroupConversationItem entries survive every update. All other items are replaced by
                // the new list, and a null or empty list leaves only the kept ones.
                ItemListById keptItems = new ItemListById();
                ItemListById items = conversationListAdapter.items;
                for (Item item : items) {
                    if (item instanceof GroupConversationItem) {
                        keptItems.add(item);
                    }
                }
                items.clear();
                if (!keptItems.isEmpty()) {
                    items.addAll(keptItems);
                }
                if (!(newItems == null || newItems.isEmpty())) {
                    items.addAll(newItems);
                }
                // Kept and new items are sorted together with the adapter's selector, so group
                // items end up wherever it orders them, not always first.
                items.sort(conversationListAdapter.selector);
                // The adapter is redrawn in full, and the launcher is told only after its items
                // are final.
                conversationListAdapter.notifyDataSetChanged();
                chatLauncher.onListUpdated();
                return;
            }
            // Reached for every kind other than 0, 1 and 2. A null settings object skips both the
            // firmware check and the marketing message.
            default: {
                TabsActivity tabsActivity = (TabsActivity) this.target;
                AppSettings appSettings = (AppSettings) obj;
                TabsActivity instance = TabsActivity.instance;
                if (appSettings != null) {
                    // The static field is set before the check, and the server versions below are
                    // read back from it.
                    TabsActivity.currentSettings = appSettings;
                    // Defaults to 0 when no check was ever saved, so the first run always passes
                    // the 12-hour gate because now minus 0 is far above 43200000.
                    long lastCheckTime = AppPreferences.getMainPrefs().getLong("check_fm_device_version", 0L);
                    Logger2.log("checkFotaUpdate - lastTimeCheckingFmVersion = " + DateTime.convertDateInMillisToHuman(lastCheckTime));
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    Logger2.log("checkFotaUpdate - now = " + DateTime.convertDateInMillisToHuman(timeInMillis));
                    // firmware versions are checked at most once every 12 hours
                    if (timeInMillis - lastCheckTime > 43200000L) {
                        Logger2.log("checkFotaUpdate - TIME_BETWEEN_TWO_CHECK_VERSION - time exceeded ");
                        Logger2.log("checkFotaUpdate - checkFirmwareVersion");
                        // The new check time is saved before any device is examined. With no
                        // devices, or none needing an update, the next check still waits another
                        // 12 hours.
                        long checkTime = Calendar.getInstance().getTimeInMillis();
                        AppPreferences.getMainPrefs().edit().putLong("check_fm_device_version", checkTime).apply();
                        // Four server-side mandatory versions are read, and each may be null. DW
                        // and GW3 take theirs from the qtax56 and qtax57 fields.
                        String gp3Version = TabsActivity.currentSettings.mandatoryQtax53FwVersion;
                        Logger2.log("checkFotaUpdate - checkFirmwareVersion - serverVersionCodeGP3 = " + gp3Version);
                        String zw20Version = TabsActivity.currentSettings.mandatoryZw20FwVersion;
                        Logger2.log("checkFotaUpdate - checkFirmwareVersion - serverVersionCodeZW20 = " + zw20Version);
                        String dwVersion = TabsActivity.currentSettings.mandatoryQtax56FwVersion;
                        Logger2.log("checkFotaUpdate - checkFirmwareVersion - serverVersionCodeDW = " + dwVersion);
                        String gw3Version = TabsActivity.currentSettings.mandatoryQtax57FwVersion;
                        Logger2.log("checkFotaUpdate - checkFirmwareVersion - serverVersionCodeGW3 = " + gw3Version);
                        ArrayList arrayList = new ArrayList<>();
                        List<DeviceData> devices = tabsActivity.devices;
                        // A null or empty device list skips all per-device work. The marketing
                        // step below still runs.
                        if (devices != null && !devices.isEmpty()) {
                            for (DeviceData deviceData : tabsActivity.devices) {
                                // Only devices that are both paired and owned by the user are
                                // considered. Those that support auto update are only logged and
                                // never queued.
                                if (deviceData.getDevice().isPaired() && deviceData.getDevice().isUserOwner()) {
                                    if (deviceData.getDevice().isSupportedFotaAutoUpdate()) {
                                        String firmwareVersion = deviceData.getDeviceStatus().getDeviceFirmwareVersion();
                                        StringBuilder sb = new StringBuilder("fota auto update is true firmware version ");
                                        if (firmwareVersion != null) {
                                            sb.append(deviceData.getDeviceStatus().getDeviceFirmwareVersion());
                                        }
                                        Logger2.log(sb.toString());
                                    } else {
                                        String firmwareVersion = deviceData.getDeviceStatus().getDeviceFirmwareVersion();
                                        StringBuilder sb = new StringBuilder("fota auto update is false firmware version ");
                                        if (firmwareVersion != null) {
                                            sb.append(deviceData.getDeviceStatus().getDeviceFirmwareVersion());
                                        }
                                        Logger2.log(sb.toString());
                                        // lastBuildVersion keeps the last three characters with
                                        // everything except digits and dots removed, and parses
                                        // them only when digits alone remain. "1.2.105" gives 105,
                                        // "1.0.7" keeps "0.7", which has a dot and gives 0, and a
                                        // version shorter than 3 characters gives 0.
                                        String currentVersion = deviceData.getDeviceStatus().getDeviceFirmwareVersion();
                                        int lastBuildVersion;
                                        try {
                                            if (!TextUtils.isEmpty(currentVersion) && currentVersion.length() >= 3) {
                                                String digits = currentVersion.substring(currentVersion.length() - 3).replaceAll("[^0-9.]", "");
                                                if (!TextUtils.isEmpty(digits) && TextUtils.isDigitsOnly(digits)) {
                                                    lastBuildVersion = Integer.parseInt(digits);
                                                } else {
                                                    lastBuildVersion = 0;
                                                }
                                            } else {
                                                lastBuildVersion = 0;
                                            }
                                        } catch (NumberFormatException e) {
                                            lastBuildVersion = 0;
                                        }
                                        // A result of 0 skips the device entirely. This also
                                        // guarantees the version has at least 3 characters before
                                        // the ZW20 substring below.
                                        if (lastBuildVersion == 0) {
                                            continue;
                                        }
                                        // GW3 and FPLX26 are both compared against the GW3 server
                                        // version. Specs without a case are never queued.
                                        switch (deviceData.getDeviceSpec()) {
                                            case ZW20: {
                                                boolean needsUpdate = false;
                                                String deviceVersion = deviceData.getDeviceStatus().getDeviceFirmwareVersion();
                                                String serverBuild = "0";
                                                // ZW20 compares the first character of the server
                                                // version with the first of the device's last three
                                                // characters. If they are equal, it compares
                                                // the last two digits as numbers. Device "105"
                                                // against server "107" gives 7 > 5, so an update is
                                                // needed; against "205", '2' > '1' decides it.
                                                String deviceSuffix = deviceVersion.substring(deviceVersion.length() - 3);
                                                // A null server version only logs, so needsUpdate
                                                // stays false.
                                                if (zw20Version == null) {
                                                    Logger2.log("checkFotaUpdate - ZW20 - server version is null ");
                                                } else if (zw20Version.charAt(0) > deviceSuffix.charAt(0)) {
                                                    needsUpdate = true;
                                                } else if (zw20Version.charAt(0) == deviceSuffix.charAt(0)) {
                                                    // "0" is the fallback when a substring throws. A
                                                    // one-character server version such as "1" makes
                                                    // substring(-1) throw, so serverBuild stays "0".
                                                    String deviceBuild = "0";
                                                    try {
                                                        deviceBuild = deviceSuffix.substring(deviceSuffix.length() - 2);
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        serverBuild = zw20Version.substring(zw20Version.length() - 2);
                                                    } catch (Exception e) {
                                                    }
                                                    if (Integer.parseInt(serverBuild) > Integer.parseInt(deviceBuild)) {
                                                        needsUpdate = true;
                                                    }
                                                }
                                                if (needsUpdate) {
                                                    // The device's entity is queued. The selection loop
                                                    // below reads the queue as DeviceDataEntity.
                                                    arrayList.add(deviceData.getDeviceData());
                                                }
                                                break;
                                            }
                                            case GP3:
                                                // isVersionNewer takes the server version first and
                                                // the device version second, and the device is
                                                // queued when it returns true.
                                                if (MessageUtils.isVersionNewer(gp3Version, deviceData.getDeviceStatus().getDeviceFirmwareVersion())) {
                                                    arrayList.add(deviceData.getDeviceData());
                                                }
                                                break;
                                            case DW:
                                                if (MessageUtils.isVersionNewer(dwVersion, deviceData.getDeviceStatus().getDeviceFirmwareVersion())) {
                                                    arrayList.add(deviceData.getDeviceData());
                                                }
                                                break;
                                            case GW3:
                                            case FPLX26:
                                                if (MessageUtils.isVersionNewer(gw3Version, deviceData.getDeviceStatus().getDeviceFirmwareVersion())) {
                                                    arrayList.add(deviceData.getDeviceData());
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                            // At most one queued device is sent for an update on each pass.
                            if (!arrayList.isEmpty()) {
                                Logger2.log("checkFotaUpdate - checkFirmwareVersion - size of devices " + arrayList.size());
                                long oldestCheck = 0;
                                DeviceDataEntity deviceDataEntity = null;
                                // pick a never-checked device, else the one checked longest ago
                                for (DeviceDataEntity candidate : (ArrayList<DeviceDataEntity>) arrayList) {
                                    if (candidate.getLastFotaCheckTimeStamp() == 0) {
                                        deviceDataEntity = candidate;
                                        break;
                                    }
                                    if (oldestCheck == 0) {
                                        oldestCheck = candidate.getLastFotaCheckTimeStamp();
                                        deviceDataEntity = candidate;
                                    } else if (candidate.getLastFotaCheckTimeStamp() < oldestCheck) {
                                        oldestCheck = candidate.getLastFotaCheckTimeStamp();
                                        deviceDataEntity = candidate;
                                    }
                                }
                                if (deviceDataEntity != null) {
                                    Logger2.log("checkFotaUpdate - checkFirmwareVersion - fotaManager.checkUpdate " + deviceDataEntity.getLastFotaCheckTimeStamp());
                                    // The chosen device's stamp is set to now and saved
                                    // asynchronously. On a later pass, a device with an older
                                    // stamp is preferred, so devices take turns.
                                    FotaManager.getInstance().checkFotaUpdate(deviceDataEntity.getDeviceId(), true);
                                    deviceDataEntity.setLastFotaCheckTimeStamp(Calendar.getInstance().getTimeInMillis());
                                    GizmoApp.getRepository().updateDeviceDataAsync(deviceDataEntity);
                                } else {
                                    Logger2.log("checkFotaUpdate - checkFirmwareVersion - No Update Need  ");
                                }
                            }
                        }
                    } else {
                        Logger2.log("checkFotaUpdate - TIME_BETWEEN_TWO_CHECK_VERSION - in time ");
                    }
                    // The marketing step runs on every non-null settings update, whether or not
                    // the 12-hour gate was passed.
                    String messageId = appSettings.marketingMessageId;
                    if (messageId != null && !messageId.isEmpty()) {
                        String messageText = appSettings.marketingMessageText;
                        // A non-numeric id becomes -1. The stored value also defaults to -1 and
                        // the test below is strict, so such a message is never shown.
                        int newMessageId = TextUtils.isDigitsOnly(messageId) ? Integer.parseInt(messageId) : -1;
                        int lastShownId = -1;
                        try {
                            // If the stored preference has another type, getInt throws
                            // ClassCastException and lastShownId stays -1.
                            lastShownId = AppPreferences.getMainPrefs().getInt("marketing_msg_id", -1);
                        } catch (ClassCastException e) {
                        }
                        // The message is shown only for an id strictly above the last shown one.
                        // With 4 stored, id "5" is shown and 5 is saved, and a later "5" is
                        // skipped.
                        if (lastShownId < newMessageId && messageText != null) {
                            String formattedText = messageText;
                            try {
                                // The text may hold a format specifier for the id. "Offer #%d"
                                // with id 5 gives "Offer #5", and a malformed pattern leaves the
                                // raw text.
                                formattedText = String.format(messageText, Integer.valueOf(newMessageId));
                            } catch (IllegalFormatException e) {
                            }
                            SpannableString spannableString = new SpannableString(formattedText);
                            // Mask 1 is Linkify.WEB_URLS, so only web addresses in the text become
                            // clickable links.
                            Linkify.addLinks(spannableString, 1);
                            GenericMessageBox genericMessageBox2 = new GenericMessageBox(tabsActivity);
                            genericMessageBox2.titleText = null;
                            genericMessageBox2.titleTextRes = 0;
                            genericMessageBox2.titleArgs = null;
                            genericMessageBox2.cancelableOnTouchOutside = true;
                            genericMessageBox2.messageSpannable = spannableString;
                            genericMessageBox2.show2();
                            // The id is saved only after the box is shown, which keeps the same
                            // message from reappearing on later updates.
                            AppPreferences.getMainPrefs().edit().putInt("marketing_msg_id", newMessageId).apply();
                        }
                    }
                }
                return;
            }
        }
    }
}
