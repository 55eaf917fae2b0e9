package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cybemex.gizmoguard.BaseActivity;

import unnamed.ChatGroupCreateSelectBinding;
import unnamed.DelegatingCallback3;
import unnamed.DispatchRunnable8;
import unnamed.GroupCandidateAdapter2;
import unnamed.ResultDispatcher;

/**
 * First step of creating a chat group when there are several watches: the user checks the kids'
 * watches to chat with, then the create screen opens for them. Returns RESULT_OK once the group
 * was created.
 */
public final class ChatGroupCreateSelectActivity extends BaseActivity {
    public ChatGroupCreateSelectBinding binding;
    /** The kids' watches to choose from. */
    public GroupCandidateAdapter2 firstAdapter;
    /** The other caregivers. */
    public GroupCandidateAdapter2 secondAdapter;
    public ActivityResultLauncher<Intent> createGroupLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatGroupCreateSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        createGroupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 0));
        binding.backButton.setOnClickListener(v -> finish());
        // Lists, adapters and the next button, then the candidates load in the background.
        new DispatchRunnable8(this, 4).run();
        // The next button follows the checked watches.
        firstAdapter.selectionListener = new GroupCandidateAdapter2.SelectionListener() {
            @Override
            public void onAllowedChanged(boolean allow) {
            }

            @Override
            public void onPositionChanged(int position) {
            }

            @Override
            public void onReset() {
                new DelegatingCallback3(ChatGroupCreateSelectActivity.this, 0).onPermissionResult(true);
            }
        };
    }
}
