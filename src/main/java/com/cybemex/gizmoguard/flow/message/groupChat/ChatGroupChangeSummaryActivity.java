/*
 * Reads the two member lists from the launching intent and shows both through one
 * GroupCandidateAdapter. The back button finishes without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.ChatGroupSettings;
import unnamed.GroupCandidateAdapter;
import unnamed.MultiClickListener;

/**
 * Lists the members about to be added ("addedMembers") and removed ("removedMembers", both lists of
 * ChatGroupSettings) before a chat group's members change; confirming returns RESULT_OK.
 */
public final class ChatGroupChangeSummaryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_change_summary);
        ArrayList<ChatGroupSettings> added = getNonNullIntent().getParcelableArrayListExtra("addedMembers");
        ArrayList<ChatGroupSettings> removed = getNonNullIntent().getParcelableArrayListExtra("removedMembers");
        RecyclerView list = findViewById(R.id.changesList);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra becomes an empty list, so the adapter never receives null even when only
        // additions or only removals are given.
        list.setAdapter(new GroupCandidateAdapter(added == null ? new ArrayList<>() : added, removed == null ? new ArrayList<>() : removed));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.confirmButton).setOnClickListener(new MultiClickListener(this, 1));
    }
}
