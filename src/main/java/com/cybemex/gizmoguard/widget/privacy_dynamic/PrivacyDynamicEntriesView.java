package com.cybemex.gizmoguard.widget.privacy_dynamic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PrivacyDynamicAdapter;

/**
 * Written for this build from its one caller, PrivacyEntriesLoadTask: a list of dynamic privacy
 * entries (PrivacyDynamicAdapter's rows). content is the list the entries show in.
 */
public class PrivacyDynamicEntriesView extends RecyclerView {
    public final PrivacyDynamicAdapter adapter = new PrivacyDynamicAdapter();
    public RecyclerView content;

    public PrivacyDynamicEntriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        content = this;
    }
}
