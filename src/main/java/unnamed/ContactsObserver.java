/*
 * One Observer type serves six screens, and the int kind picks the branch that onChanged runs.
 * Kind 0 picks a kid for DashboardTabFragment, 1 turns kid data into an id list, 2 stores quiet
 * times, 3 builds alert rows, 4 rebuilds contact rows, and any other value feeds
 * NotificationsFragment. Each branch casts target and data to its own types, so kind and target
 * must agree when the observer is built.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ContactsObserver implements Observer {

	/**
	 * Picks the branch in onChanged; because that branch casts target without a check, a mismatch
	 * throws ClassCastException.
	 */
	public final int kind;
	public final Object target;

	/**
	 * Always builds a kind 4 observer over the given contacts live data.
	 */
	public ContactsObserver(ManageContactsFragment fragment, ManageContactsFragment.ContactsLiveData contacts){
		kind = 4;
		target = contacts;
	}

	@Override
	public void onChanged(Object data) {
		switch(kind){
			case(0):
				DashboardTabFragment localCopy = (DashboardTabFragment) target;
				List localWearersObjectList = (List) data;
				// Gives null when the list is null or kidIndex is out of range; for example,
				// kidIndex 2 with a two-item list yields null and clears the kid data. Any element
				// found is cast to String.
				String localSelectedMdn =
						(String) ((localWearersObjectList == null) ||
								(localCopy.kidIndex < 0) ||
								(localCopy.kidIndex >= localWearersObjectList.size()) ?
								null : localWearersObjectList.get(localCopy.kidIndex));

				if (localSelectedMdn == null) {
					localCopy.updateKidData(null);
				} else {
					// Observers on the previous mapping are removed before it is replaced, so only
					// the newest mapping keeps updating this view.
					if (localCopy.kidDataLiveData != null) {
						localCopy.kidDataLiveData.removeObservers(localCopy.getViewLifecycleOwner());
						localCopy.kidDataLiveData = null;
					}

					FamilyRepository repository = GizmoApp.getRepository();
					int localWearerIndex = localCopy.kidIndex;
					// The index is captured now, so later changes to kidIndex do not affect
					// this mapping.
					localCopy.kidDataLiveData = Transformations.map(repository.getKidsLiveData(),
							new ListItemSelector(localWearerIndex, 0));

					if (localCopy.kidDataLiveData != null) {
						localCopy.kidDataLiveData.observe(localCopy.getViewLifecycleOwner(), new KidStepCountObserver(localCopy, 0));
					} else {
						localCopy.updateKidData(null);
					}
				}
				break;
			case(1): {
				MutableLiveData data_view = (MediatorLiveData) target;
				// A null list becomes an empty one, so the mediator receives an empty id list
				// rather than null.
				List<KidData> wearersSortedObject = ((data == null) ?
						(List)(new ArrayList()) :
                        KidData.sortWearersByDisplayOrder((List)data));

				// Ids keep the order that the sort call returned, one per kid.
				List<String> kidIds = new ArrayList<>(wearersSortedObject.size());
				for(int i = 0; i < wearersSortedObject.size(); i++){
					KidData localKidObject = wearersSortedObject.get(i);
					String kidId = localKidObject.getKidProfile().getId();
					kidIds.add(kidId);

				}
				data_view.setValue(kidIds);
				break;
			}
			case(2): {
				DeviceSettingsFragment localView = (DeviceSettingsFragment) target;
				// A null list is stored as null here, unlike kind 1 and the default branch, which
				// substitute an empty list.
				localView.quietTimes = (List) data;
				localView.refreshQuietTimeList();
				break;
			}
			case(3):
				KidLocationAlertsFragment localKidLocationAlertsFragment = (KidLocationAlertsFragment) target;
				List<DeviceData> devDataList = (List<DeviceData>) data;
				List<AlertsAdapter.AlertItem> alertItems = localKidLocationAlertsFragment.alertItems;
				List<DeviceData> devicesData = localKidLocationAlertsFragment.devices;
				// Both fragment lists are cleared first, so a null device list leaves the fragment
				// with no devices and no alerts.
				alertItems.clear();
				devicesData.clear();

				if (devDataList != null) {
					devicesData.addAll(devDataList);
					// Both formats are built once per change and shared by every item: "H:mm" is
					// 24-hour and "h:mm a" is 12-hour with an AM/PM marker, both in the default
					// locale.
					SimpleDateFormat formatH = new SimpleDateFormat("H:mm", Locale.getDefault());
					SimpleDateFormat formatPeriod = new SimpleDateFormat("h:mm a", Locale.getDefault());
					Iterator iter = devDataList.iterator();
						while(iter.hasNext()){
						// Items are appended device by device; within a device, time alerts come
						// first, then time ranges, then location alerts, each group in its sorted
						// order.
						DeviceData deviceData = (DeviceData)iter.next();

						// Time alerts and time ranges are listed only when fromTracker is false,
						// while location alerts are listed in every case.
						if (!localKidLocationAlertsFragment.fromTracker) {
							// A TimeAlertEntity instance serves as the comparator, and the list
							// returned by getTimeAlertList is reordered in place.
							deviceData.getTimeAlertList().sort(new TimeAlertEntity());
							Iterator timeAlertListIter = deviceData.getTimeAlertList().iterator();

							while(timeAlertListIter.hasNext()){
								TimeAlertEntity time = (TimeAlertEntity)timeAlertListIter.next();
								String desc = TimeFormatter.formatDays(time.getDescription());
								AlertsAdapter.AlertItem item = new AlertsAdapter.AlertItem(R.drawable.ic_quiet_time, localKidLocationAlertsFragment.getString(R.string.alert_time_default_name, time.getStartTimeAMPM(formatH, formatPeriod)), desc, time.getServerId(), time.getDeviceIndex(), time.getDeviceId(), AlertsAdapter.AlertItem.AlertType.TIME, time.isEnabled());
								alertItems.add(item);
							}
						}

						if (!localKidLocationAlertsFragment.fromTracker) {
							deviceData.getTimeRangeLocateList().sort(new TimeRangeLocateEntity());
							Iterator timeRangeList = deviceData.getTimeRangeLocateList().iterator();

							while(timeRangeList.hasNext()){
								TimeRangeLocateEntity timeRange = (TimeRangeLocateEntity)timeRangeList.next();
								String instr = TimeFormatter.formatDays(timeRange.getRepeatingDays());
								// Range items pass a null device index and use the tracking id
								// where the other item kinds use a server id.
								AlertsAdapter.AlertItem item = new AlertsAdapter.AlertItem(R.drawable.ic_quiet_time, localKidLocationAlertsFragment.getString(R.string.alert_time_range_default_name, TimeFormatter.formatTime(timeRange.getStartTime()), TimeFormatter.formatTime(timeRange.getEndTime())), instr, timeRange.getTrackingId(), (Integer) null, timeRange.getDeviceId(), AlertsAdapter.AlertItem.AlertType.RANGE, timeRange.isEnabled());
								alertItems.add(item);
							}
						}

						deviceData.getLocationAlertList().sort(new LocationAlertEntity());
						Iterator locationAlertEntity = deviceData.getLocationAlertList().iterator();

						while(locationAlertEntity.hasNext()){
							LocationAlertEntity location = (LocationAlertEntity) locationAlertEntity.next();
							String description = TimeFormatter.formatDays(location.getRepeatingDays());
							String fullDesc = location.getDescription(description, formatH, formatPeriod);
							AlertsAdapter.AlertItem item = new AlertsAdapter.AlertItem(R.drawable.ic_notification_pin, location.getName(), fullDesc, location.getServerId(), location.getDeviceIndex(), location.getDeviceId(), AlertsAdapter.AlertItem.AlertType.LOCATION, location.isEnabled());
							alertItems.add(item);
						}
					}
				}

				localKidLocationAlertsFragment.refreshUi();
				AlertsAdapter alertAdapter = localKidLocationAlertsFragment.adapter;
				// The adapter's own list is refilled from alertItems. Only the empty case writes
				// hasContent, setting it false; when items exist the flag keeps its previous
				// value.
				List itemList = alertAdapter.items;
				itemList.clear();

				if(!alertItems.isEmpty()){
					itemList.addAll(alertItems);
				}
				else{
					alertAdapter.hasContent = false;
				}

				alertAdapter.notifyDataSetChanged();
				break;
			case(4): {
				ManageContactsFragment.ContactsLiveData contactsLocalCopy = (ManageContactsFragment.ContactsLiveData) target;

				List kidobj = (List) data;
				// The kids list is stored on the live data before the rows are rebuilt, so each
				// rebuild pairs the current caregivers with the newest kids.
				contactsLocalCopy.kids = kidobj;
				ContactsAdapter.ProfileGroupList rows = ManageContactsFragment.buildContactRows(contactsLocalCopy.caregivers, kidobj);
				contactsLocalCopy.setValue(rows);
				break;
			}
			default:
				NotificationsFragment nfLocalCopy = (NotificationsFragment) target;
				List alObject = (List) data;
				// A null list becomes an empty one, so geoPlaces is never set to null from this
				// branch.
				if(alObject == null){
					alObject = new ArrayList<>();
				}

				nfLocalCopy.adapter.geoPlaces = alObject;
				nfLocalCopy.adapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * The general constructor: vers becomes kind and view becomes target, which must have the type
	 * that kind's branch casts it to.
	 */
	public ContactsObserver(Object view, int vers){
		kind = vers;
		target = view;
	}

}
