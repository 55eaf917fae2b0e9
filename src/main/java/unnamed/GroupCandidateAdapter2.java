/*
 * RecyclerView adapter listing chat group member candidates with a checkbox per row. originalState
 * is the member set last loaded, and currentState is the set the user is editing. release copies
 * the first back into the second and clears the pending lists. updateItems reloads both sets and
 * the row list on the main thread. recyclerState is created when the adapter attaches and cleared
 * when it detaches. It holds the shared revealed flag, which refreshVisibleItems toggles and
 * onBindViewHolder applies to rows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norveno.shared.widget.ActuableItemLayout;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupCandidateAdapter2 extends RecyclerView.Adapter implements ChannelCallbacks {
    /**
     * Snapshot of the members as loaded. release restores currentState from it.
     */
    @NonNull
    public final GroupMemberList originalState;
    /**
     * The member set as currently ticked. onBindViewHolder checks a row when its member's name is
     * found here.
     */
    @NonNull
    public final GroupMemberList currentState;

    /**
     * The rows shown, in display order. getItemCount and getItemAt read it directly.
     */
    public final ArrayList items;
    /**
     * Together with removedItems, this drives isActive: any entry in either list counts as a
     * change.
     */
    @NonNull
    public final ArrayList addedItems;
    @NonNull
    public final ArrayList removedItems;

    public final boolean showCheckboxes;
    public DrawableTranscoder drawableTranscoder;
    /**
     * Null until the adapter is attached and again after detach. refreshVisibleItems, and binding
     * a row whose member is not active, read it without a null check.
     */
    public ItemRevealState recyclerState;
    public int lastActionIndex;
    public SelectionListener selectionListener;

    public static final class CandidateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-row flag. Nothing in this adapter reads or writes it.
         */
        public boolean checked;

        public final CandidateBinding binding;

        public CandidateViewHolder(CandidateBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface SelectionListener {

        void onAllowedChanged(boolean allow);

        void onPositionChanged(int position);

        void onReset();
    }

    public GroupCandidateAdapter2(
        boolean showCheckboxes,
        GroupMemberList initialState,
        @Nullable GroupMemberList knownState
    ) {
        this.showCheckboxes = showCheckboxes;
        // A null initial state gives an empty row list rather than failing.
        this.items = initialState == null ? new ArrayList() : new ArrayList(initialState.toList());
        this.originalState = new GroupMemberList(knownState);
        if (knownState == null) {
            // With no known state, the first row becomes the owner. With no rows, the owner is
            // null.
            this.originalState.owner = !this.items.isEmpty() ? (ChatGroupSettings) this.items.get(0) : null;
        }
        // Starts as a copy of the original, so isActive is false until a change is recorded.
        this.currentState = new GroupMemberList(this.originalState);
        this.addedItems = new ArrayList();
        this.removedItems = new ArrayList();
    }

    @Override
    public final boolean isActive() {
        return this.addedItems.size() + this.removedItems.size() > 0;
    }

    @Override
    public final void release() {
        // Clears before copying, so members ticked since loading do not survive the reset.
        this.currentState.clear();
        GroupMemberList originalState = this.originalState;
        if (originalState != null) {
            GroupMemberList groupMembersChangeRequest4 = this.currentState;
            groupMembersChangeRequest4.owner = originalState.owner;
            groupMembersChangeRequest4.wearers.addAll(originalState.wearers);
            groupMembersChangeRequest4.others.addAll(originalState.others);
        }
        this.addedItems.clear();
        this.removedItems.clear();
    }

    @Override
    public final boolean hasPending() {
        return this.items.isEmpty();
    }

    @Nullable
    public final ChatGroupSettings getItemAt(int i) {
        // Out-of-range positions return null instead of throwing. For example, -1 or items.size()
        // both give null.
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return (ChatGroupSettings) this.items.get(i);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateItems(GroupMemberList list, GroupMemberList list2) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Called off the main thread, the same call is reposted with the same arguments and
            // this invocation returns at once.
            AppUtils.runOnMainThread(() -> updateItems(list, list2));
            return;
        }
        // A null list keeps the current rows. Otherwise the rows are rebuilt, keeping only members
        // whose muted flag is set.
        if (list != null) {
            this.items.clear();
            Iterator it = list.toList().iterator();
            while (it.hasNext()) {
                ChatGroupSettings chatGroupMember = (ChatGroupSettings) it.next();
                if (chatGroupMember.muted) {
                    this.items.add(chatGroupMember);
                }
            }
        }
        GroupMemberList changeRequest = new GroupMemberList(list2);
        // Works on a copy, so hidden members are dropped without changing the caller's list2.
        changeRequest.removeHidden();
        if (changeRequest.isEmpty()) {
            this.currentState.clear();
        } else {
            ArrayList list3 = changeRequest.toList();
            this.currentState.clear();
            this.currentState.addMembers(list3);
        }
        // Both sets end up equal to the filtered list2, which drops any unsaved ticks, and the
        // pending lists are emptied to match.
        ArrayList list5 = changeRequest.toList();
        this.originalState.clear();
        this.originalState.addMembers(list5);
        this.addedItems.clear();
        this.removedItems.clear();
        // Background calls are reposted to the main thread above, so this runs on the main thread.
        notifyDataSetChanged();
    }

    // Toggles the revealed state and rebinds the rows that are currently visible.
    public final void refreshVisibleItems() {
        LinearLayoutManager linearLayoutManager;
        ItemRevealState revealState = this.recyclerState;
        // Flips the shared flag before rebinding, so rebound rows animate to the new state.
        revealState.revealed = !revealState.revealed;
        RecyclerView recyclerView = revealState.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager4 = recyclerView.getLayoutManager();
        if (layoutManager4 instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager4;
        } else {
            linearLayoutManager = null;
        }
        if (adapter != null) {
            // Without a LinearLayoutManager the range falls back to every row, 0 to count minus 1.
            // An empty adapter gives last = -1, which fails the range check below.
            int itemCount = adapter.getItemCount() - 1;
            int firstVisibleItemPosition1 = 0;
            int firstVisibleItemPosition = itemCount;
            if (linearLayoutManager != null) {
                String i1 = "items count:";
                Logger2.e(i1 + adapter.getItemCount());
                i1 = " new last:";
                Logger2.e("old first:" + firstVisibleItemPosition1 + " old last:" + firstVisibleItemPosition);
                firstVisibleItemPosition1 = linearLayoutManager.findFirstVisibleItemPosition();
                firstVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                Logger2.e("new first:" + firstVisibleItemPosition1 + i1 +
                    firstVisibleItemPosition);
            }
            // A negative first position, as when no row is visible, skips the rebind. For example,
            // first 2 and last 5 rebinds 4 rows starting at 2.
            if (firstVisibleItemPosition1 >= 0 && firstVisibleItemPosition >= firstVisibleItemPosition1) {
                adapter.notifyItemRangeChanged(firstVisibleItemPosition1, (firstVisibleItemPosition - firstVisibleItemPosition1) + 1);
            }
        }
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            // The listener receives the flag after it was toggled.
            listener.onAllowedChanged(this.recyclerState.revealed);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        ChatGroupSettings chatGroupMember = getItemAt(i);
        if (chatGroupMember != null) {
            // Owner rows are type 2, wearers type 0, and any other policy or an out-of-range
            // position is type 1. onBindViewHolder treats type 2 as the creator row.
            if (chatGroupMember.policy == ConsentPolicy.Owner) {
                return 2;
            }
            if (chatGroupMember.policy == ConsentPolicy.Wearer) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public final void attach(@NonNull DrawableTranscoder transcoder) {
        this.drawableTranscoder = transcoder;
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ItemRevealState revealState = new ItemRevealState();
        revealState.revealed = false;
        revealState.recyclerView = recyclerView;
        recyclerState = revealState;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CandidateViewHolder candidateViewHolder = (CandidateViewHolder) viewHolder;
        ChatGroupSettings chatGroupMember = getItemAt(i);
        // A position with no member is bound as a placeholder: policy Other, treated as active,
        // labelled with the position number.
        ConsentPolicy consentPolicy = chatGroupMember == null ? ConsentPolicy.Other : chatGroupMember.policy;
        boolean flag = chatGroupMember == null || chatGroupMember.active;
        boolean z = candidateViewHolder.getItemViewType() == 2;
        boolean z2 = chatGroupMember != null && chatGroupMember.restriction == AccessStatus.DisallowedUnsupported;
        boolean z3 = chatGroupMember != null && chatGroupMember.restriction == AccessStatus.DisallowedRole;
        String str = chatGroupMember == null ? IntFormatter.format(i, "item #") : chatGroupMember.label;
        // Pinned owners or others show "You" instead of their label. Wearers keep their label even
        // when pinned.
        if (chatGroupMember != null && chatGroupMember.pinned && (consentPolicy == ConsentPolicy.Owner || consentPolicy == ConsentPolicy.Other)) {
            str = "You";
        }
        CandidateBinding binding = candidateViewHolder.binding;
        TextView textView = binding.displayName;
        AvatarView avatarView = binding.roundedPhoto;
        TextView textView2 = binding.role;
        EnhancedRadioButton checkBox = binding.inOut;
        textView.setText(str);
        // Active members get the grey style, and inactive ones get the black style.
        if (flag) {
            new ViewStyleApplier(textView).applyStyle(StyleResource.TX_Bold_16_CoolGrey6);
        } else {
            new ViewStyleApplier(textView).applyStyle(StyleResource.TX_Bold_16_Black);
        }
        // Only one role line is shown. Creator wins over unsupported, which wins over
        // not-guardian. With none of these, the line is removed from the layout.
        if (z) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(R.string.manage_chat_group_creator);
        } else if (z2) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(R.string.manage_chat_group_not_supported);
        } else if (z3) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(R.string.manage_chat_group_not_guardian);
        } else {
            textView2.setVisibility(View.GONE);
        }
        // The avatar is looked up by the display string, so a pinned member's avatar is keyed by
        // "You".
        avatarView.setImageBitmap(AvatarLoader.getCachedOrCircled(str, chatGroupMember == null ? null : chatGroupMember.avatar));
        avatarView.updateBandState(chatGroupMember == null ? DeviceType.Unknown : chatGroupMember.schedule);
        // The avatar is disabled for active members.
        avatarView.setEnabled(!flag);
        checkBox.checkedListeners.remove(new CheckedChangeRouter(this, 0));
        // The creator row is always checked and locked. Other rows are checked when the member is
        // in currentState, which holds the user's ticks.
        checkBox.setEnabled(true);
        if (candidateViewHolder.getItemViewType() == 2) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else if (!(chatGroupMember == null || this.currentState.findMember(chatGroupMember.name) == null)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // This runs after the checked state is set, so an active member keeps its tick but cannot
        // change it.
        if (flag) {
            checkBox.setEnabled(false);
        }
        // The adapter position is stored on the checkbox at each bind, so a recycled view carries
        // its current position.
        checkBox.setTag(i);
        if (this.showCheckboxes) {
            checkBox.setVisibility(View.VISIBLE);
            CheckedChangeRouter router = new CheckedChangeRouter(this, 0);
            // The router is added only when an equal one is not already registered, so rebinding a
            // recycled view does not stack listeners.
            if (!checkBox.checkedListeners.contains(router)) {
                checkBox.checkedListeners.add(router);
            }
            checkBox.setOnClickListener(new ActionClickListener3(candidateViewHolder, 3));
        } else {
            // INVISIBLE keeps the checkbox's space, so rows line up the same whether or not
            // checkboxes are shown.
            checkBox.setVisibility(View.INVISIBLE);
        }
        // Only inactive members get the reveal animation and actuator listener. This reads
        // recyclerState, so the adapter must be attached when it binds.
        if (!flag) {
            ItemRevealState revealState = this.recyclerState;
            ((ActuableItemLayout) candidateViewHolder.itemView).animateReveal(revealState.revealed);
            ActuableItemLayout actuableItemLayout = (ActuableItemLayout) candidateViewHolder.itemView;
            ClickHandler4 actuatorListener = new ClickHandler4(0, this, candidateViewHolder);
            actuableItemLayout.setOnActuatorListener(actuatorListener);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Every view type inflates the same layout; the second parameter is not used.
        View inflate = ViewInflater.inflate(parent, R.layout.layout_group_candidate_item, null, false);
        // Starts as displayName, so a missing display name reports that ID. Each later check
        // overwrites it with the first child found missing.
        int id = R.id.displayName;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.displayName);
        if (textView != null) {
            EnhancedRadioButton checkBox = (EnhancedRadioButton) ViewBindings.findChildViewById(inflate, R.id.inOut);
            if (checkBox != null) {
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.itemContainer);
                if (relativeLayout != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.role);
                    if (textView2 != null) {
                        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(inflate, R.id.roundedPhoto);
                        if (avatarView != null) {
                            CandidateBinding binding = new CandidateBinding((ActuableItemLayout) inflate, textView, checkBox, textView2, avatarView);
                            return new CandidateViewHolder(binding);
                        } else {
                            id = R.id.roundedPhoto;
                        }
                    } else {
                        id = R.id.role;
                    }
                } else {
                    id = R.id.itemContainer;
                }
            } else {
                id = R.id.inOut;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the state here means refreshVisibleItems must not run until the adapter is
        // attached again.
        this.recyclerState = null;
    }
}
