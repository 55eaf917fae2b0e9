package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;

import unnamed.ActivityResultDispatcher3;
import unnamed.ActivityResultHandler4;
import unnamed.AppUtils;
import unnamed.ChatGroupDetailsBinding;
import unnamed.ChatGroupEntity;
import unnamed.ClickHandler;
import unnamed.ClickHandler7;
import unnamed.DispatchingClickListener2;
import unnamed.GroupCandidateAdapter2;
import unnamed.GroupLoaderRunnable;
import unnamed.ViewClickDispatcher;

/**
 * A chat group's details: picture, name, members and creation date. Anyone may rename the group,
 * clear its messages or leave it; its owner manages the members and, leaving, deletes the group.
 * Started with "groupId". Finishes with 4 when the user left or deleted the group and 5 when the
 * group was deleted from the members editor.
 */
public final class ChatGroupDetailsActivity extends BaseActivity {
    public ChatGroupDetailsBinding binding;
    /** The members, read-only. */
    public final GroupCandidateAdapter2 adapter = new GroupCandidateAdapter2(false, null, null);
    public LiveData<ChatGroupEntity> groupLiveData;
    /** The group as last stored; null until loaded or once deleted. */
    public ChatGroupEntity chatGroup;
    /** The signed-in user created the group. */
    public boolean isOwner;
    public int userId;
    public ActivityResultLauncher<Intent> editMembersLauncher;
    public ActivityResultLauncher<Intent> editIdentityLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatGroupDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        editMembersLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler4(this, 1));
        editIdentityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultDispatcher3(this, 2));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.backButton.setOnClickListener(v -> finish());
        binding.editIdentityButton.setOnClickListener(new ViewClickDispatcher(this, 1));
        binding.clearMessagesButton.setOnClickListener(new ClickHandler(this, 1));
        binding.manageButton.setOnClickListener(new ClickHandler7(this, 1));
        binding.leaveButton.setOnClickListener(new DispatchingClickListener2(this, 1));

        long groupId = getNonNullIntent().getLongExtra("groupId", 0L);
        groupLiveData = GizmoApp.getRepository().database.conversationsDao().getChatGroupLive(groupId);
        // Ownership is read from the stored group off the main thread before the screen observes it.
        AppUtils.executeAsync(new GroupLoaderRunnable(this, groupId, 0));
    }
}
