package unnamed;

/**
 * A tap on a row of the kid's alerts card opens that alert in the tab's navigation: a location
 * alert in its editor, a time or time-range alert in the alert time screen.
 */
public final class AlertsAdapterCallback {
    public final KidLocationAlertsFragment fragment;

    public AlertsAdapterCallback(KidLocationAlertsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAlertClicked(AlertsAdapter.AlertItem item) {
        long alertId = item.serverId == null ? -1 : item.serverId;
        if (item.type == AlertsAdapter.AlertItem.AlertType.LOCATION) {
            fragment.getNavigationCallback().showLocationAlert(alertId, item.deviceId);
        } else {
            fragment.getNavigationCallback().showAlertTimeDetail(alertId, item.deviceId, item.type == AlertsAdapter.AlertItem.AlertType.RANGE);
        }
    }
}
