/*
 * Lets the user review and save a caregiver's buddy list. onCreate reads the caregiver from the
 * arguments and starts an AsyncLoader through AppUtils.executeAsync. onCreateView inflates and
 * checks the layout into EditBuddiesAccessBinding. onViewCreated writes the prompts and removal
 * texts with the caregiver's name, attaches the adapter and its tracker, and wires the save
 * button. The adapter exists as soon as the fragment is built, while removeTitle and removeMessage
 * stay null until onViewCreated runs.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmopal.R;

import unnamed.AppUtils;
import unnamed.AsyncLoader;
import unnamed.CallbackAdapter4;
import unnamed.CaregiverHost;
import unnamed.ClickDispatcher4;
import unnamed.ContactsBuddyAdapter;
import unnamed.DividerItemDecoration;
import unnamed.DrawableTranscoder;
import unnamed.EditBuddiesAccessBinding;
import unnamed.MultiCallback2;
import unnamed.MultiHelper;

// Edits the buddy list of a caregiver contact.
public class EditBuddiesAccessFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Final and created with the fragment, so each onViewCreated sets the same instance on a new
     * RecyclerView, and the instance exists before onCreate starts the loader.
     */
    public final ContactsBuddyAdapter adapter = new ContactsBuddyAdapter();
    public EditBuddiesAccessBinding binding;
    /**
     * Set from the CAREGIVER argument in onCreate; onViewCreated reads its name, so the arguments
     * have to carry it.
     */
    public CaregiverProfileEntity caregiverProfile;
    public boolean allowEdit = true;
    /**
     * Set in onViewCreated together with removeMessage; both are null before the view exists.
     */
    public String removeTitle;
    public String removeMessage;
    public CallbackAdapter4 callback;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            caregiverProfile = getArguments().getParcelable(PermissionsOverDevicesActivity.Extra.CAREGIVER.name());
        }

        // Started in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when only the view is recreated.
        AppUtils.executeAsync(new AsyncLoader(this, 0));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Checks eight ids in order and keeps five views: save button, list, card and two texts.
        // account_form, ico_info3 and info2 are checked for presence only.
        View view = inflater.inflate(R.layout.fragment_contact_edit_buddies_access, null, false);
        int i = R.id.account_form;

        if (((NestedScrollView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.btnSave;
            EnhancedButton saveButton = ViewBindings.findChildViewById(view, i);
            if (saveButton != null) {
                i = R.id.buddiesCandidates;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.cardViewInfo3;
                    CardView childCardView = ViewBindings.findChildViewById(view, i);
                    if (childCardView != null) {
                        i = R.id.ico_info3;
                        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.info1;
                            TextView titleText = ViewBindings.findChildViewById(view, i);
                            if (titleText != null) {
                                i = R.id.info2;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.info3;
                                    TextView subtitleText = ViewBindings.findChildViewById(view, i);
                                    if (subtitleText != null) {
                                        RelativeLayout rootView = (RelativeLayout) view;
                                        binding = new EditBuddiesAccessBinding(rootView, saveButton, recyclerView, childCardView, titleText, subtitleText);
                                        return rootView;
                                    }
                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached when any check fails, with i holding the id that was not found; for example, a
        // missing cardViewInfo3 puts that view's resource name in the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle saveInstanceState) {

        super.onViewCreated(root, saveInstanceState);

        // compile descriptions
        String beneficiaryName = caregiverProfile.getName();

        removeTitle = "\"Remove this buddy ?\"";
        // The message is the caregiver's name followed by the fixed sentence.
        removeMessage = MultiHelper.concat(beneficiaryName, " won\u2019t be able to communicate with them unless they\u2019re added again. It also sends an alert to their guardian to let them know.");

        // set prompt texts
        binding.info1.setText(getString(R.string.edit_contact_as_buddy_info1, beneficiaryName));
        binding.info3.setText(getString(R.string.edit_contact_as_buddy_info3, beneficiaryName));

        // setup buddies list ...
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        Drawable divider = ContextCompat.getDrawable(root.getContext(), R.drawable.divider_thin);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(divider, false, false));

        // setup data selection handler
        adapter.tracker = new MultiCallback2(this, 3);

        binding.saveButton.setOnClickListener(new ClickDispatcher4(this, 2));

        // the save button follows the state of the buddies adapter
        DrawableTranscoder transcoder = new DrawableTranscoder(adapter);
        transcoder.gifTranscoder = new CaregiverHost(this, 2);
        // The initial enabled state is read once from anyActive() over adapter, after
        // gifTranscoder has been assigned.
        binding.saveButton.setEnabled(transcoder.anyActive());
    }

}
