package com.cybemex.gizmoguard.flow.message.groupChat;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.cybemex.gizmoguard.BaseActivity;

import unnamed.ChatGroupEditIdentityBinding;
import unnamed.ClickDispatcher3;
import unnamed.ClickHandler;

/**
 * Renames a chat group and changes its picture. Started with "groupId", "groupLabel" and
 * "groupLogo"; on save it returns the same extras with the new values (RESULT_OK), the details
 * screen then sends them.
 */
public final class ChatGroupEditIdentityActivity extends BaseActivity {
    public ChatGroupEditIdentityBinding binding;
    public final EditTracker editTracker = new EditTracker();

    /** Tells whether the name or the picture differ from what the screen started with. */
    public final class EditTracker {
        public String initialLabel;
        public Bitmap initialBitmap;
        public boolean started;

        public boolean hasChanges() {
            ChatGroupIdentityFragment form = identityForm();
            if (form == null || !started) {
                return false;
            }
            String label = initialLabel == null ? "" : initialLabel.trim();
            return !label.equals(form.getGroupName()) || form.groupBitmap != initialBitmap;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatGroupEditIdentityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new ClickDispatcher3(this, 2));
        binding.actionButton.setOnClickListener(new ClickHandler(this, 2));
        binding.actionButton.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ChatGroupIdentityFragment form = identityForm();
        if (form != null && !editTracker.started) {
            editTracker.initialLabel = getNonNullIntent().getStringExtra("groupLabel");
            editTracker.initialBitmap = form.groupBitmap;
            editTracker.started = true;
            form.onChanged = this::updateActionButton;
        }
        updateActionButton();
    }

    public ChatGroupIdentityFragment identityForm() {
        return binding == null ? null : (ChatGroupIdentityFragment) binding.identityContainer.getFragment();
    }

    /** Save is offered for a changed identity that keeps a name. */
    public void updateActionButton() {
        ChatGroupIdentityFragment form = identityForm();
        binding.actionButton.setEnabled(form != null && !form.getGroupName().isEmpty() && editTracker.hasChanges());
    }

    @Override
    public void backRequested() {
        new ClickDispatcher3(this, 2).onClick(binding.backButton);
    }
}
