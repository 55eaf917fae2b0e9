package com.cybemex.gizmoguard.flow.message.groupChat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.AppUtils;
import unnamed.CameraCaptureRequester;
import unnamed.ChatGroupIdentityBinding;
import unnamed.DrawableIds;
import unnamed.ImageCacheManager;
import unnamed.PictureKey;
import unnamed.TaggedClickListener;

/**
 * The name and picture of a chat group, used by the create and the rename screens. Its host's
 * intent may carry "groupLabel" and "groupLogo" (a PictureKey of the cached picture) to start from.
 */
public final class ChatGroupIdentityFragment extends Fragment {
    public ChatGroupIdentityBinding binding;
    /** Picks the group's picture from the camera or the gallery. */
    public CameraCaptureRequester groupManager;
    /** The group's picture; null shows the default group picture. */
    @Nullable
    public Bitmap groupBitmap;
    /** Told on every name change; the host enables its confirm button from it. */
    @Nullable
    public Runnable onChanged;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChatGroupIdentityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupManager = new CameraCaptureRequester(this);
        if (savedInstanceState != null) {
            groupBitmap = savedInstanceState.getParcelable("groupBitmap");
        }
        if (savedInstanceState == null && getActivity() != null && getActivity().getIntent() != null) {
            String label = getActivity().getIntent().getStringExtra("groupLabel");
            if (label != null) {
                binding.nameInput.setText(label);
            }
            PictureKey logo = getActivity().getIntent().getParcelableExtra("groupLogo");
            if (PictureKey.isValid(logo)) {
                groupBitmap = ImageCacheManager.INSTANCE.loadBitmap(logo);
            }
        }
        binding.groupAvatar.setOnClickListener(new TaggedClickListener(this, 2));
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyChanged();
            }
        });
        showGroupPhoto();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("groupBitmap", groupBitmap);
    }

    public String getGroupName() {
        String value = binding == null ? null : binding.nameInput.getValue();
        return value == null ? "" : value.trim();
    }

    public void setGroupPhoto(@Nullable Bitmap bitmap) {
        groupBitmap = bitmap;
    }

    /** Shows the current picture, or the default group picture without one. */
    public void showGroupPhoto() {
        if (binding == null) {
            return;
        }
        if (groupBitmap != null) {
            binding.groupAvatar.setImageBitmap(groupBitmap);
        } else {
            binding.groupAvatar.setImageResource(DrawableIds.default_group);
        }
        notifyChanged();
    }

    public void notifyChanged() {
        if (onChanged != null) {
            AppUtils.postToMainThread(onChanged);
        }
    }
}
