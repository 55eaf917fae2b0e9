package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import unnamed.ActionClickListener3;
import unnamed.CallResultCallback;
import unnamed.ChangeObserver;
import unnamed.ChatGroupEditMembersBinding;
import unnamed.ChatGroupEntity;
import unnamed.ChatGroupSettings;
import unnamed.CommonUtils;
import unnamed.ChatGroupMembersUpdateTask;
import unnamed.GroupCandidateAdapter2;
import unnamed.GroupMemberList;
import unnamed.MemberRemovalListener;
import unnamed.RemovePartnerCallback;
import unnamed.ViewClickHandler;

/**
 * The members of a chat group, for its owner: shows them, reveals their remove actions and opens
 * the screen that adds members. Started with "groupId". Closes with 3 after a failure and 6
 * when the group was deleted.
 */
public final class ChatGroupEditMembersActivity extends BaseActivity {
    public ChatGroupEditMembersBinding binding;
    public final GroupCandidateAdapter2 membersAdapter = new GroupCandidateAdapter2(true, null, null);
    public ChatGroupEntity chatGroup;
    public long chatGroupId;
    /** Only the group's owner edits its members. */
    public boolean editingDisabled = true;
    public boolean canAddMembers = true;
    public ActivityResultLauncher<Intent> addMembersLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatGroupEditMembersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chatGroupId = getNonNullIntent().getLongExtra("groupId", 0L);
        // Added members show through the stored group; a failure there closes this screen too.
        addMembersLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallResultCallback(this, 1));
        binding.membersList.setLayoutManager(new LinearLayoutManager(this));
        binding.membersList.setAdapter(membersAdapter);
        binding.backButton.setOnClickListener(v -> finish());
        binding.addButton.setOnClickListener(new ViewClickHandler(this, 2));
        binding.actionButton.setOnClickListener(new ActionClickListener3(this, 2));
        membersAdapter.selectionListener = new MemberRemovalListener(this);
        GizmoApp.getRepository().database.conversationsDao().getChatGroupLive(chatGroupId).observe(this, new ChangeObserver(this, 0));
    }

    public long getGroupId() {
        return chatGroupId;
    }

    /** Sends the group's members without the given one. */
    public void removeMember(ChatGroupSettings member) {
        GroupMemberList members = new GroupMemberList(membersAdapter.currentState);
        members.removeMember(member);
        CommonUtils.showProgressDialogAndRun(this, R.string.chat_group_removing_processing_message, 0,
                new ChatGroupMembersUpdateTask(chatGroupId, members, new RemovePartnerCallback(this, this, member)));
    }
}
