/*
 * Lists member candidates in one GroupCandidateAdapter2, whose currentState holds the owner,
 * watches and others chosen so far. The group's name and picture come from a
 * ChatGroupIdentityFragment in identityContainer. refreshSelection re-checks the rules when the
 * form changes or the list is refreshed, and enables the create button only when they hold.
 * createGroup hands the name, bitmap and members to an ImageUploadTask behind a progress dialog,
 * and ChatGroupCreateCallback receives the outcome.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import unnamed.AppUtils;
import unnamed.ChatGroupCreateBinding;
import unnamed.ChatGroupSelectionListener;
import unnamed.CommonUtils;
import unnamed.DispatchRunnable;
import unnamed.GroupCandidateAdapter2;
import unnamed.GroupMemberList;
import unnamed.ImageUploadTask;

/**
 * Creates a chat group: its name and picture, and its members among the signed-in user (owner),
 * the watches given in "FilteredDevices" and the other caregivers. Closes with 4 once the group
 * exists.
 */
public final class ChatGroupCreateActivity extends BaseActivity {
    public ChatGroupCreateBinding binding;
    /**
     * Final and shared: the list displays it, and refreshSelection and createGroup read its
     * currentState.
     */
    public final GroupCandidateAdapter2 adapter = new GroupCandidateAdapter2(true, null, null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatGroupCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.membersList.setLayoutManager(new LinearLayoutManager(this));
        binding.membersList.setAdapter(adapter);
        adapter.selectionListener = new ChatGroupSelectionListener(this);
        binding.backButton.setOnClickListener(v -> finish());
        binding.createButton.setOnClickListener(v -> createGroup());
        AppUtils.executeAsync(new DispatchRunnable(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The form is looked up again on each start and its change hook pointed at
        // refreshSelection; a null form, not yet in the container, is skipped.
        ChatGroupIdentityFragment form = identityForm();
        if (form != null) {
            form.onChanged = this::refreshSelection;
        }
    }

    public ChatGroupIdentityFragment identityForm() {
        return (ChatGroupIdentityFragment) binding.identityContainer.getFragment();
    }

    /** The candidates are listed. */
    public void refreshView() {
        adapter.notifyDataSetChanged();
        refreshSelection();
    }

    /**
     * A group needs a name, its owner, at least one watch and 2 to (maximum - 1) members besides
     * the owner.
     */
    public void refreshSelection() {
        ChatGroupIdentityFragment form = identityForm();
        GroupMemberList members = adapter.currentState;
        // The owner is not counted among partners, and the setting's maximum keeps one place for
        // the owner. With a maximum of 10, max is 9, so 1 watch plus 1 caregiver (2) passes, while
        // a lone watch (1) or 10 partners fail.
        int partners = members.wearers.size() + members.others.size();
        int max = GizmoApp.getRepository().getAppSettings2().chatGroupMaxNumberOfContacts - 1;
        // A missing form counts as invalid, so the button stays disabled until the identity
        // fragment exists.
        boolean valid = form != null && !form.getGroupName().isEmpty() && members.owner != null
                && !members.wearers.isEmpty() && partners >= 2 && partners <= max;
        binding.createButton.setEnabled(valid);
    }

    public void createGroup() {
        ChatGroupIdentityFragment form = identityForm();
        // Without the identity form there is no name or picture to send, so nothing starts.
        if (form == null) {
            return;
        }
        CommonUtils.showProgressDialogAndRun(this, R.string.chat_group_creating_message, 0,
                new ImageUploadTask(form.getGroupName(), form.groupBitmap, new GroupMemberList(adapter.currentState),
                        new ChatGroupCreateCallback(this, this)));
    }
}
