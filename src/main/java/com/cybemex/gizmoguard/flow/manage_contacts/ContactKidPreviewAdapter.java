/*
 * Shows a read-only list of preview rows, one per Item, each with a checkbox that mirrors the
 * item's selected flag. The adapter owns a plain mutable ItemList, so whoever fills it must notify
 * the adapter before the RecyclerView redraws. onCreateViewHolder inflates the row layout, and
 * each ViewHolder looks up its views once, so binding only assigns values.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

import unnamed.ActionClickListener3;
import unnamed.ViewInflater;

public final class ContactKidPreviewAdapter extends RecyclerView.Adapter<ContactKidPreviewAdapter.ViewHolder> {

    public static final class Item {
        public boolean selected;
    }

    public static final class ItemList extends ArrayList<Item> {}

    public final ItemList items = new ItemList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int index) {
        Item entry = items.get(index);
        View view = vh.itemView;
        CheckBox checkBox = vh.checkBox;

        // Every field of the row is reset on each bind because RecyclerView reuses holders, and
        // values from an earlier row would otherwise stay visible; tagging the row with its Item
        // lets code that only has the row view reach the bound entry.
        view.setTag(entry);
        vh.displayName.setText(null);
        vh.phoneNumber.setVisibility(View.VISIBLE);
        vh.usageLabel.setVisibility(View.VISIBLE);
        // roleLabel is null when the inflated layout has no permissionsRole view, so it is only
        // hidden when present.
        if (vh.roleLabel != null) vh.roleLabel.setVisibility(View.GONE);
        vh.phoneNumber.setText(null);
        vh.usageLabel.setText(ContactBook.getFormattedLabelContactAvailable(vh.itemView.getContext(), 0, 0));

        // Both the usage text and the full check are given zero counts, so every row shows the
        // same label and full state.
        final boolean isLimited = ContactBook.isFull(0,0);
        vh.fullLabel.setVisibility(isLimited ? View.VISIBLE : View.INVISIBLE);

        // Disabled, the checkbox cannot be toggled by the user and only reflects entry.selected.
        checkBox.setEnabled(false);
        checkBox.setChecked(entry.selected);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.layout_contact_kid_preview_item, parent, false));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView fullLabel;
        public final CheckBox checkBox;
        public final TextView displayName;
        public final TextView phoneNumber;
        public final TextView usageLabel;
        public final TextView roleLabel;

        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(View itemView) {
            super(itemView);

            fullLabel = itemView.findViewById(R.id.textFull);
            checkBox = itemView.findViewById(R.id.checkBox);
            displayName = itemView.findViewById(R.id.displayName);
            phoneNumber = itemView.findViewById(R.id.phoneNumber);
            usageLabel = itemView.findViewById(R.id.phonebookUsage);
            roleLabel = itemView.findViewById(R.id.permissionsRole);

            checkBox.setOnClickListener(new ActionClickListener3(this, 1));
        }
    }
}
