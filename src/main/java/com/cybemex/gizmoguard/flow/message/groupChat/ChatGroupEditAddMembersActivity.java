package com.cybemex.gizmoguard.flow.message.groupChat;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.util.List;

import unnamed.AddChatGroupMembersCallback;
import unnamed.AppUtils;
import unnamed.CallbackAdapter4;
import unnamed.ChatGroupEditAddMembersBinding;
import unnamed.ChatGroupEntity;
import unnamed.ChatGroupSettings;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.CommonUtils;
import unnamed.DispatchRunnable;
import unnamed.ChatGroupMembersUpdateTask;
import unnamed.GroupCandidateAdapter2;
import unnamed.GroupMemberList;

/**
 * Adds watches and caregivers to a chat group. Started with "groupId"; the checked candidates are
 * sent with the group's members, then the screen closes with RESULT_OK, or 4 after a failure.
 */
public final class ChatGroupEditAddMembersActivity extends BaseActivity {
    public ChatGroupEditAddMembersBinding binding;
    public final GroupCandidateAdapter2 membersAdapter = new GroupCandidateAdapter2(true, null, null);
    public ChatGroupEntity chatGroup;
    /** The group's members when the screen opened. */
    public GroupMemberList originalGroup;
    /** Active members of the group before any is added. */
    public int memberCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatGroupEditAddMembersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.membersList.setLayoutManager(new LinearLayoutManager(this));
        binding.membersList.setAdapter(membersAdapter);
        binding.backButton.setOnClickListener(new ClickDispatcher(this, 2));
        binding.addButton.setOnClickListener(new ClickHandler5(this, 1));
        membersAdapter.selectionListener = new GroupCandidateAdapter2.SelectionListener() {
            @Override
            public void onAllowedChanged(boolean allow) {
            }

            @Override
            public void onPositionChanged(int position) {
            }

            /** The checked candidates changed. */
            @Override
            public void onReset() {
                new CallbackAdapter4(ChatGroupEditAddMembersActivity.this, 0).onPermissionResult(true);
            }
        };
        AppUtils.executeAsync(new DispatchRunnable(this, 2));
    }

    /** Called once the candidates are listed. */
    public void refreshMembers() {
        memberCount = chatGroup == null ? 0 : chatGroup.countActiveMembers();
        refreshState();
    }

    public void refreshState() {
        if (membersAdapter.addedItems.isEmpty()) {
            binding.addButton.setEnabled(false);
        }
    }

    /** Sends the group's members with the chosen ones added. */
    public void addMembers(List<ChatGroupSettings> members) {
        GroupMemberList list = new GroupMemberList(chatGroup);
        list.removeHidden();
        for (ChatGroupSettings member : members) {
            list.addMember(member);
        }
        CommonUtils.showProgressDialogAndRun(this, R.string.chat_group_updating_members_processing_title, 0,
                new ChatGroupMembersUpdateTask(chatGroup.groupId, list, new AddChatGroupMembersCallback(this, this)));
    }
}
