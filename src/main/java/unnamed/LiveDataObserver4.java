/*
 * A single Observer class serves four LiveData streams, with the constructor's index choosing both
 * the branch and what the target is. Index 0 fills a chat group details screen, 1 merges a list
 * into a MediatorLiveData pair, and 2 loads group chat messages into a list and may send a read
 * marker. Any other index shows a step count. Each onChanged call casts the target and the value
 * for its branch, so pairing an index with the wrong target or value type fails with a
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessage2Entity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class LiveDataObserver4 implements Observer {
    public final int index;
    public final Object target;

    public LiveDataObserver4(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0: {
                ChatGroupDetailsActivity chatGroupDetailsActivity = (ChatGroupDetailsActivity) this.target;
                ChatGroupEntity chatGroupEntity = (ChatGroupEntity) obj;
                chatGroupDetailsActivity.chatGroup = chatGroupEntity;
                // A null group blanks the screen: it sets a placeholder name, clears the count and
                // date, uses the default avatar, and hides the details and both action buttons.
                if (chatGroupEntity == null) {
                    chatGroupDetailsActivity.binding.groupName.setText("...");
                    chatGroupDetailsActivity.binding.membersCount.setText(null);
                    chatGroupDetailsActivity.binding.createdOn.setText(null);
                    chatGroupDetailsActivity.binding.groupAvatar.setBackgroundResource(R.drawable.emoji_default);
                    chatGroupDetailsActivity.binding.detailsContainer.setVisibility(View.INVISIBLE);
                    chatGroupDetailsActivity.binding.leaveButton.setVisibility(View.GONE);
                    chatGroupDetailsActivity.binding.manageButton.setVisibility(View.GONE);
                    return;
                }
                GroupMemberList groupMemberList = new GroupMemberList(chatGroupEntity);
                chatGroupDetailsActivity.adapter.updateItems(groupMemberList, null);
                chatGroupDetailsActivity.binding.groupName.setText(chatGroupEntity.groupLabel);
                // The count comes from countActiveMembers, and the same text is reused further
                // down for membersHeader.
                String membersText = chatGroupDetailsActivity.getString(R.string.manage_chat_group_details_members_count, Integer.valueOf(chatGroupEntity.countActiveMembers()));
                chatGroupDetailsActivity.binding.membersCount.setText(membersText);
                String createdOnText = chatGroupDetailsActivity.getString(R.string.manage_chat_group_created_on, DateTime.getGroupCreationDateTimeFromEpoch(chatGroupEntity.epochCreation));
                chatGroupDetailsActivity.binding.createdOn.setText(createdOnText);
                PictureKey pictureKey = chatGroupEntity.groupPictureKey;
                PictureKey.ensureValid(pictureKey);
                // The picture key is checked before the lookup, and DrawableIds.default_group is
                // passed as the fallback image.
                Bitmap cachedOrDefault = AvatarLoader.getCachedOrDefault(pictureKey, DrawableIds.default_group);
                chatGroupDetailsActivity.binding.groupAvatar.setImageBitmap(cachedOrDefault);
                chatGroupDetailsActivity.binding.detailsContainer.setVisibility(View.VISIBLE);
                chatGroupDetailsActivity.binding.membersHeader.setText(membersText);
                // Only one of the two buttons is made visible, chosen by isOwner. The other keeps
                // the visibility it already had, because this branch never hides it.
                if (chatGroupDetailsActivity.isOwner) {
                    chatGroupDetailsActivity.binding.manageButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    chatGroupDetailsActivity.binding.leaveButton.setVisibility(View.VISIBLE);
                    return;
                }
            }
            case 1: {
                MediatorLiveData mediatorLiveData = (MediatorLiveData) this.target;
                List newList = (List) obj;
                ArrayList arrayList = new ArrayList();
                List items = arrayList;
                // A null list is replaced by an empty one, so the pair's second element is never
                // null.
                if (newList != null) {
                    items = newList;
                }
                int position = 0;
                // The pair's first element, an Integer position, carries over from the current
                // value, or starts at 0 when there is no value or its first element is null. For
                // example, a current value of (3, old) and a new list L gives (3, L).
                if (mediatorLiveData.getValue() != null && ((Pair) mediatorLiveData.getValue()).first != null) {
                    position = ((Integer) ((Pair) mediatorLiveData.getValue()).first).intValue();
                }
                mediatorLiveData.setValue(Pair.create(position, items));
                return;
            }
            case 2: {
                GroupChatMessageTabActivity groupChatMessageTabActivity = (GroupChatMessageTabActivity) this.target;
                List messages = (List) obj;
                groupChatMessageTabActivity.binding.loadingView.setVisibility(View.VISIBLE);
                groupChatMessageTabActivity.binding.messagesContainer.setVisibility(View.VISIBLE);
                // The adapter and layout manager are detached and reattached to reset the
                // RecyclerView before the new list is set.
                groupChatMessageTabActivity.binding.messagesList.setAdapter(null);
                groupChatMessageTabActivity.binding.messagesList.setLayoutManager(null);
                groupChatMessageTabActivity.binding.messagesList.setAdapter(groupChatMessageTabActivity.adapter);
                groupChatMessageTabActivity.binding.messagesList.setLayoutManager(groupChatMessageTabActivity.layoutManager);
                groupChatMessageTabActivity.messages = messages;
                Logger2.info("MessageTabFragment", "messagesList '" + groupChatMessageTabActivity.messages.size() + "'");
                // The incoming list is stored and then sorted in place by message id, so the
                // observed list object itself is reordered.
                groupChatMessageTabActivity.messages.sort(Comparator.comparingLong(ChatGroupMessage2Entity::getMessageId));
                groupChatMessageTabActivity.adapter.setItems(groupChatMessageTabActivity, groupChatMessageTabActivity.messages);
                LinearLayoutManager linearLayoutManager = groupChatMessageTabActivity.layoutManager;
                GroupChatAdapter groupChatAdapter = groupChatMessageTabActivity.adapter;
                int oldItemCount = groupChatAdapter.oldItemCount;
                int position;
                // The scroll target is the last position, newItemCount - 1, when there were no
                // previous items, the count is unchanged, or exactly one item was added. Otherwise
                // it is difference + 1. For example, old 0 and new 8 gives 7; old 10 and new 11
                // gives 10; old 10 and new 15 gives 6.
                if (oldItemCount != 0) {
                    int newItemCount = groupChatAdapter.newItemCount;
                    int difference;
                    if (oldItemCount != newItemCount && (difference = newItemCount - oldItemCount) != 1) {
                        position = difference + 1;
                    } else {
                        position = groupChatAdapter.newItemCount - 1;
                    }
                } else {
                    position = groupChatAdapter.newItemCount - 1;
                }
                linearLayoutManager.scrollToPosition(position);
                GroupChatAdapter currentAdapter = groupChatMessageTabActivity.adapter;
                List<ChatGroupMessage2Entity> adapterMessages = currentAdapter.messages;
                long messageId;
                // The newest id is the last adapter item's id after sorting. It is 0 when the
                // adapter list is null or empty, and 0 prevents the marker below from being sent.
                if (!(adapterMessages == null || adapterMessages.isEmpty())) {
                    messageId = currentAdapter.messages.get(adapterMessages.size() - 1).getMessageId();
                } else {
                    messageId = 0L;
                }
                ChatGroupEntity currentGroup = groupChatMessageTabActivity.chatGroup;
                // The read marker is sent only when a group is loaded and the newest adapter
                // message differs from lastMsgRead. It runs as an async task.
                if (currentGroup != null && messageId > 0L && currentGroup.lastMsgRead != messageId) {
                    long groupId = groupChatMessageTabActivity.getGroupId();
                    ChatGroupRemoveFlow flow = new ChatGroupRemoveFlow(groupChatMessageTabActivity, groupChatMessageTabActivity, messageId, 1);
                    CommonUtils.runAsyncTask(new GpalsTask(groupId, messageId, flow));
                }
                // The loading view, shown at the start of this branch, is hidden only after the
                // list update and the marker step are done.
                groupChatMessageTabActivity.binding.loadingView.setVisibility(View.GONE);
                return;
            }
            default: {
                StepCountFragment stepCountFragment = (StepCountFragment) this.target;
                Integer value = (Integer) obj;
                if (value != null) {
                    // The count is shown with digit grouping in the default locale, for example
                    // 12345 as 12,345 where a comma is the grouping mark. A null value leaves the
                    // previous text in place.
                    stepCountFragment.binding.titleView.setText(new java.text.DecimalFormat("#,###,###").format(value.intValue()));
                    return;
                } else {
                    stepCountFragment.getClass();
                    return;
                }
            }
        }
    }
}
