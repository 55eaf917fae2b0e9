/*
 * Handles a click on a row in one of two list adapters, and the constructor that is used decides
 * which. Mode 0 serves a history row and opens a location history. Mode 1 serves a conversation
 * row and opens a chat. The fields are typed loosely so that one class serves both cases, and
 * onClick casts them back according to mode.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

public final class ClickHandler2 implements View.OnClickListener {
    public final Object payload;
    public final RecyclerView.Adapter owner;
    public final Object extra;

    /**
     * Set to 0 by the history constructor and to 1 by the conversation constructor. onClick treats
     * any value other than 0 the same as 1.
     */
    public final int mode;

    public ClickHandler2(HistoryAdapter historyAdapter, LocationEntity location, DeviceData deviceData) {
        this.mode=0;
        this.owner = historyAdapter;
        this.payload = location;
        this.extra = deviceData;
    }

    public ClickHandler2(ConversationListAdapter owner, Item conv, ConversationListAdapter.BaseViewHolder vh, int variant) {
        this.mode=1;
        this.owner = owner;
        this.payload = conv;
        this.extra = vh;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                HistoryAdapter history = (HistoryAdapter) this.owner;
                NotificationsFragment fragment = history.screen;
                DeviceData deviceData = (DeviceData) this.extra;
                // The location history is shown for the first kid profile of the row's device.
                KidProfileEntity kid = deviceData.getFirstKidProfile();
                fragment.navCallback.showLocationHistory((LocationEntity) this.payload, kid);
                break;
            }
            default: {
                ConversationListAdapter listAdapter = (ConversationListAdapter) this.owner;
                Item item = (Item)payload;
                RecyclerView.ViewHolder baseViewHolder = (ConversationListAdapter.BaseViewHolder)extra;
                ChatLauncher launcher = listAdapter.host;
                // When the adapter has no host, the click does nothing.
                if (launcher != null) {
                    View itemView = baseViewHolder.itemView;
                    // The cast assumes the host is shown inside a TabsActivity, and it runs for
                    // every item type.
                    TabsActivity activity = (TabsActivity) launcher.getActivity();
                    Logger2.logWithTag(">>>", "setAndRaise conversation with " + item.title);
                    // A watch conversation switches to the Messaging tab and passes the
                    // conversation id under conversationUID. A group conversation is opened by its
                    // id, which parseLong requires to be numeric. Any other item type does
                    // nothing.
                    if (item instanceof WatchConversationItem) {
                        activity.selectTab(PageTab.Messaging, false, new Pair<>("conversationUID", item.id));
                    } else if (item instanceof GroupConversationItem) {
                        launcher.openGroup(Long.parseLong(item.id));
                    }
                }
                break;
            }
        }
    }
}
