package com.cybemex.gizmoguard.flow.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.ActionClickListener3;
import unnamed.CannedMessageAdapter;
import unnamed.DispatchingClickListener;
import unnamed.NavigableFragment;

/**
 * Edits a watch's quick (canned) messages: one editable line per message; the check button saves
 * the list to the watch and then to the local database, and goes back.
 */
public class MessageCannedEditFragment extends NavigableFragment {

    /**
     * The views the fragment works with: the list of lines and the save (check) button, which is
     * enabled once a line gets focus.
     */
    public static final class Binding {
        public final RecyclerView list;
        public final ImageView saveButton;

        public Binding(View root) {
            this.list = root.findViewById(R.id.rvMessageCanned);
            this.saveButton = root.findViewById(R.id.ivMessageCannedValid);
        }
    }

    public HeaderActionBar mActionBarFragment;
    public Binding binding;
    public Unbinder unbinder;
    public DeviceData deviceData;
    /** Copies of the watch's canned messages, edited in place by the adapter and saved as a list. */
    public ArrayList<CannedMessageEntity> cannedMessages = new ArrayList<>();
    public CannedMessageAdapter cannedMessagesAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_canned_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceData = GizmoApp.getRepository().getDeviceData(getStringArgument("device_id"));
        cannedMessages = new ArrayList<>();
        if (deviceData != null && deviceData.getCannedMessageList() != null) {
            for (CannedMessageEntity entity : deviceData.getCannedMessageList()) {
                cannedMessages.add(new CannedMessageEntity(entity));
            }
        }
        cannedMessagesAdapter = new CannedMessageAdapter(getContext(), cannedMessages, this);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(cannedMessagesAdapter);
        binding.saveButton.setEnabled(false);
        binding.saveButton.setOnClickListener(new DispatchingClickListener(this, 9));
        mActionBarFragment.setOnBackPressedListener(new ActionClickListener3(this, 12));
    }

    /** The save task is over (its outcome is logged): back to the chat. */
    public void onUpdateFinished() {
        if (binding != null) {
            binding.saveButton.setEnabled(false);
        }
        if (isAdded()) {
            getNavigationCallback().navigateBack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        binding = null;
    }
}
