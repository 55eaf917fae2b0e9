/*
 * Explains the permission levels: a spinner lists the display names of LEVELS in array order, and
 * a list shows the text lines of the selected level. onViewCreated fills the spinner, picks the
 * starting level from the ARG_LEVEL enum name (index 0 when it is missing or matches nothing) and
 * draws it. Each later selection calls showLevel with the level at that position. showLevel builds
 * a description line plus option lines chosen by DeviceAccess checks and hands them to
 * DescriptionAdapter, which replaces all its rows. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.widget.CustomSpinner;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionLevel;

/**
 * Explains what each permission level lets a contact do. The level picked in the selector lists
 * its description and the options a guardian can add to it.
 */
public class LearnAboutPermissionsFragment extends Fragment {
    /** Argument: the PermissionLevel name shown first. */
    public static final String ARG_LEVEL = "level";

    /** The levels offered, in the selector's order. */
    public static final PermissionLevel[] LEVELS = {
            PermissionLevel.None, PermissionLevel.Caller, PermissionLevel.Buddy,
            PermissionLevel.Caregiver, PermissionLevel.Guardian,
    };

    // bound by LearnAboutPermissionsFragment_ViewBinding
    public CustomSpinner _permissionSelector;
    public RecyclerView _permissionsList;
    public ImageView _logoDesc;
    public View _aboutDesc;
    public Unbinder unbinder;

    /**
     * Final and created with the fragment, so it keeps its lines across view recreation and is
     * reattached to each new list.
     */
    public final DescriptionAdapter adapter = new DescriptionAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_learn_about_permissions, container, false);
        // Binding has to happen here, before onViewCreated reads the selector and list fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _permissionsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        _permissionsList.setAdapter(adapter);

        // Labels follow LEVELS order, so a spinner position is also an index into LEVELS.
        List<String> labels = new ArrayList<>();
        for (PermissionLevel level : LEVELS) {
            labels.add(level.get_Display_Name());
        }
        ArrayAdapter<String> levels = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, labels);
        levels.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _permissionSelector.setAdapter(levels);
        _permissionSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // For example, position 2 shows LEVELS[2], which is Buddy.
                showLevel(LEVELS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        int first = 0;
        // Null arguments or a missing key give null; equals(null) is false, so first stays 0 and
        // None is shown.
        String wanted = getArguments() == null ? null : getArguments().getString(ARG_LEVEL);
        for (int i = 0; i < LEVELS.length; i++) {
            // No break here, but enum names are unique, so at most one index matches; "Caregiver"
            // gives first = 3.
            if (LEVELS[i].name().equals(wanted)) {
                first = i;
            }
        }
        _permissionSelector.setSelection(first);
        // Draws the level at once instead of waiting for the selection listener; if the listener
        // also fires, setLines just puts the same lines back.
        showLevel(LEVELS[first]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked so that a second call, or a view that was never bound, does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Lists what the level allows, then the options a guardian may add for it. */
    public void showLevel(PermissionLevel level) {
        // The level's description always comes first, followed by whatever optional features
        // apply.
        List<String> lines = new ArrayList<>();
        switch (level) {
            case Guardian:
                lines.add(getString(R.string.contacts_learn_level_guardian));
                break;
            case Caregiver:
                lines.add(getString(R.string.contacts_learn_level_caregiver));
                break;
            case Buddy:
                lines.add(getString(R.string.contacts_learn_level_buddy));
                break;
            case Caller:
                lines.add(getString(R.string.contacts_learn_level_caller));
                break;
            // Covers None and any level without a case of its own.
            default:
                lines.add(getString(R.string.contacts_learn_level_none));
                break;
        }
        // The three alert and auto-answer options depend on this one check and are added together
        // or not at all.
        if (DeviceAccess.canSet_additionalPermissionForCaregiver_AutoAnswer(level)) {
            lines.add(getString(R.string.contacts_learn_option_location_alerts));
            lines.add(getString(R.string.contacts_learn_option_activity_alerts));
            lines.add(getString(R.string.contacts_learn_option_auto_answer));
        }
        // Checked separately, so video calling can be listed with or without the three options
        // above.
        if (DeviceAccess.canSet_additionalPermissionForCaregiver_VideoCalling(level)) {
            lines.add(getString(R.string.contacts_learn_option_video_calling));
        }
        adapter.setLines(lines);
    }

    /** One text row per line. */
    public static final class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.LineHolder> {
        public final List<String> lines = new ArrayList<>();

        /**
         * Copies the given lines instead of keeping the caller's list, then redraws every row,
         * since any number of lines may have changed.
         */
        public void setLines(List<String> newLines) {
            lines.clear();
            lines.addAll(newLines);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // Padding is a quarter of that dimension; a 48 px size gives 12 px on each side.
            int padding = parent.getResources().getDimensionPixelSize(R.dimen.kidCardButtonSize) / 4;
            text.setPadding(padding, padding, padding, padding);
            // RecyclerView.LayoutParams makes each row as wide as the list and as tall as its
            // text.
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LineHolder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            holder.text.setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }

        public static final class LineHolder extends RecyclerView.ViewHolder {
            public final TextView text;

            public LineHolder(TextView text) {
                super(text);
                this.text = text;
            }
        }
    }
}
