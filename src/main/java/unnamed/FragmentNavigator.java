package unnamed;

import android.location.Address;

/**
 * What opens the other screens for a fragment: the tab host or a parent fragment implements it
 * (see {@link BaseFragment#getNavigator()}). Ids are the kid's, device's or wearer's.
 */
public interface FragmentNavigator {

    void goBack();

    void openKidEdit();

    void openSteps(String kidId);

    void openTodos(int tabIndex);

    void openCallLog(String parentId, String deviceId, boolean vc100Model);

    void openNotificationFilter(String deviceName, String deviceId);

    void openEditMessages(String deviceId);

    void openNewLocation(Address address, boolean newAddress);

    void openFunSounds(String deviceId);

    void openGizmoVoices(String deviceId);

    void openRingtones(String deviceId);

    void openThemes(String deviceId);

    void openWatchFaces(String deviceId);

    void openQuietTime(String deviceId, long quietTimeId);

    void showAddAlert(String wearerId);

    void showAddLocationAlert(String wearerId);

    void showCreateLocationAlert(String deviceId);

    void showCreateTimeAlert(String deviceId);

    void showDeviceDetails(String deviceId);

    void showFindDevice(String deviceId, String childId);
}
