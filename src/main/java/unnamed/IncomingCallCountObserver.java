/*
 * Pushes each call count that the observed live data emits into the dashboard's call log view.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class IncomingCallCountObserver implements Observer {
    public final DashboardTabFragment owner;

    public IncomingCallCountObserver(DashboardTabFragment dashboardTabFragment) {
        super();
        this.owner = dashboardTabFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Integer v = (Integer)value;
        // A null value is shown as 0, which avoids a crash when unboxing.
        this.owner.contentBinding.callLogView.setIncomingCallCount((v == null ? 0 : ((int)v)));
    }
}
