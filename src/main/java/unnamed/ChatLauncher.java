/*
 * The fragment registers its create-group launcher in onCreate and builds the list and create
 * button in onCreateView. In onViewCreated it maps two live queries, one of watches and one of
 * groups, into item lists, starts background work and opens a group named in its arguments. The
 * adapter and the launcher are fields that outlive the view, while the view fields are set anew
 * each time a view is created. launch reads hasParentAccess to show or hide the create button, and
 * onListUpdated reads the adapter's item count to show or hide the empty view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

import java.util.List;

/**
 * The conversations tab: one row per watch and one per chat group, most recent first. A watch row
 * opens its chat in the Messaging tab, a group row opens the group chat. Parents may create a
 * group from here.
 */
public final class ChatLauncher extends Fragment {
    /**
     * Created once with the fragment, so the same adapter is reattached to each new list view.
     */
    public final ConversationListAdapter adapter = new ConversationListAdapter();
    /** True when a kid's watch grants this user a parent role; only parents create groups. */
    public boolean hasParentAccess;
    /** The group to open once the list shows, from the "groupId" argument; 0 for none. */
    public long selectedGroupId;
    public ActivityResultLauncher<Intent> groupCreateLauncher;
    public View createGroupButton;
    public View emptyView;
    /** The member list DeviceMessageObserver keeps in step with the newest message. */
    public final MutableLiveData<ItemListById> chatMembers = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering must happen before the fragment is started, which is why it sits in onCreate
        // and not in a click handler.
        groupCreateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler4(this, 2));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_launcher, container, false);
        RecyclerView list = view.findViewById(R.id.conversationsList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter.host = this;
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.emptyConversations);
        createGroupButton = view.findViewById(R.id.createGroupButton);
        createGroupButton.setOnClickListener(new TaggedClickListener(this, 16));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FamilyRepository repository = GizmoApp.getRepository();
        // Transformations.map runs toPeerItems on the main thread for each change; observing with
        // the view's lifecycle owner stops delivery when the view is destroyed, so a recreated
        // view does not add a second observer.
        Transformations.map(repository.database.devicesDao().conversationsPeerLive(), ChatLauncher::toPeerItems)
                .observe(getViewLifecycleOwner(), new ChangeDispatcher(this, 2));
        Transformations.map(repository.database.conversationsDao().conversationsGroupLive(), ChatLauncher::toGroupItems)
                .observe(getViewLifecycleOwner(), new ChangeObserver(this, 3));
        AppUtils.executeAsync(new DispatchRunnable8(this, 10));
        Bundle arguments = getArguments();
        selectedGroupId = arguments == null ? 0L : arguments.getLong("groupId", 0L);
        if (selectedGroupId != 0L) {
            // Removing the key keeps a later recreation of the view, which reads the same
            // arguments, from opening the group again.
            arguments.remove("groupId");
            openGroup(selectedGroupId);
            selectedGroupId = 0L;
        }
    }

    public static ItemListById toPeerItems(List<ConversationPeerSummary> peers) {
        ItemListById items = new ItemListById();
        // A null list from the query yields an empty item list rather than an error.
        if (peers != null) {
            for (ConversationPeerSummary peer : peers) {
                items.add(new WatchConversationItem(peer.deviceGUId, peer.avatarKey, peer.label, peer.digest, peer.epochSecond, peer.unreadCount));
            }
        }
        return items;
    }

    public static ItemListById toGroupItems(List<ConversationGroupSummary> groups) {
        ItemListById items = new ItemListById();
        if (groups != null) {
            for (ConversationGroupSummary group : groups) {
                items.add(new GroupConversationItem(group));
            }
        }
        return items;
    }

    /** Shows the create button once the parent role is known. */
    public void launch() {
        // Before onCreateView the button is null and nothing changes, so a call that early has no
        // effect on the screen.
        if (createGroupButton != null) {
            createGroupButton.setVisibility(hasParentAccess ? View.VISIBLE : View.GONE);
        }
    }

    public void onListUpdated() {
        if (emptyView != null) {
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void openGroup(long groupId) {
        // 0 means no group; a fragment that is not attached has no context to start an activity
        // from.
        if (groupId == 0L || getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), GroupChatMessageTabActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }
}
