/*
 * Shows a step of the contact form: a title and info line that name the contact, and a per-kid
 * list that is swapped for an empty text when there are no accesses. The host assigns caregiver
 * and accesses and then calls refreshState. onViewCreated also calls it once, so values the host
 * set before the view existed are drawn. binding exists only between onCreateView and
 * onDestroyView, and refreshState does nothing outside that span.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmopal.R;

import unnamed.ClickDispatcher2;
import unnamed.ClickRouter;
import unnamed.DividerItemDecoration;
import unnamed.TaggedClickListener;

/**
 * In the contact form, the contact's role on each kid's watch. The host fills caregiver and
 * accesses and calls refreshState; the edit control opens the permissions screen.
 */
public class ContactPermissionsEditFragment extends Fragment {

    /** The views of this step, found once in onCreateView. */
    public static final class Binding {
        /**
         * The inflated layout, which onCreateView returns as the fragment's view.
         */
        public final View root;
        public final RecyclerView list;
        public final TextView emptyText;
        public final TextView title;
        public final TextView info;
        /** The edit control, shown only to a guardian of some watch. */
        public final View guardianControls;
        public final View aboutPermissionsButton;
        public final View contactExpectationsButton;

        /**
         * Looks up each view once by id, so later code reads the fields instead of searching the
         * tree again.
         */
        public Binding(View root) {
            this.root = root;
            this.list = root.findViewById(R.id.kidsPermissionsLayer);
            this.emptyText = root.findViewById(R.id.kidsPermissionsEmpty);
            this.title = root.findViewById(R.id.permissionsTitle);
            this.info = root.findViewById(R.id.permissionsInfo);
            this.guardianControls = root.findViewById(R.id.edit);
            this.aboutPermissionsButton = root.findViewById(R.id.btnAboutPermissions);
            this.contactExpectationsButton = root.findViewById(R.id.btnContactExpectations);
        }
    }

    public CaregiverProfileEntity caregiver;
    public KidDeviceEntry.KidDeviceEntryList accesses;
    /**
     * Created once with an empty list and final, so it outlives view recreation and is only
     * reattached to each new RecyclerView in onViewCreated.
     */
    public final KidPermissionsAdapter adapter = new KidPermissionsAdapter(new KidDeviceEntry.KidDeviceEntryList());
    /**
     * Null before onCreateView and after onDestroyView; refreshState relies on that to skip
     * drawing.
     */
    public Binding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = new Binding(inflater.inflate(R.layout.fragment_contact_kid_permissions, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation because every new view brings a new RecyclerView without a
        // layout manager or decoration.
        binding.list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.list.addItemDecoration(new DividerItemDecoration(view.getContext(), R.drawable.divider_thin, false, false));
        binding.list.setAdapter(adapter);

        binding.guardianControls.setOnClickListener(new TaggedClickListener(this, 5));
        binding.aboutPermissionsButton.setOnClickListener(new ClickRouter(this, 3));
        binding.contactExpectationsButton.setOnClickListener(new ClickDispatcher2(this, 3));
        // Called last, after the list is set up, so the visibility switch applies to the
        // configured list.
        refreshState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed view so a later refreshState returns early instead of
        // touching detached views.
        binding = null;
    }

    /**
     * Redraws the title and switches between the list and the empty text.
     */
    public void refreshState() {
        if (binding == null) {
            return;
        }
        // A null caregiver or an empty name gives "not named contact"; any other name is used
        // as-is in both the title and the info text.
        String name = caregiver == null || TextUtils.isEmpty(caregiver.getName()) ? "not named contact" : caregiver.getName();
        binding.title.setText(getString(R.string.edit_contact_permission_for, name));
        binding.info.setText(getString(R.string.edit_contact_permission_to_interact_with, name));
        // A null accesses and an empty one both count as no data, which shows emptyText and hides
        // the list; any entry reverses the two.
        boolean hasData = accesses != null && !accesses.isEmpty();
        binding.emptyText.setVisibility(hasData ? View.GONE : View.VISIBLE);
        binding.list.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }
}
