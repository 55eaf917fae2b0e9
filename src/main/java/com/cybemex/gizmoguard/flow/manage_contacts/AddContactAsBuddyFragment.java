/*
 * Shows one of two layouts for adding a contact as buddy, chosen by useBuddiesLayout: a candidate
 * list bound to singleBinding, or a two-avatar layout bound to buddiesBinding. The flag, profile,
 * caregiverProfile and adapter are public fields that later lifecycle calls read, so they need to
 * be set before those calls. onCreateView inflates the chosen layout and checks its views.
 * onViewCreated wires the click listeners and the list. onResume rewrites the texts and avatars
 * each time, so later changes to the profiles show after the next resume.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.AvatarView;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmopal.R;

import unnamed.ChannelCallbacks;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.ContactsBuddyAdapter;
import unnamed.ChatHeaderBinding;
import unnamed.DelegatingCallback2;
import unnamed.DispatchingClickListener;
import unnamed.DispatchingClickListener2;
import unnamed.DividerItemDecoration;
import unnamed.DrawableTranscoder;
import unnamed.ListPanelBinding;
import unnamed.ViewClickDispatcher;

// Adds a contact as buddy: either to a single buddy or to a list of buddy candidates.
public class  AddContactAsBuddyFragment extends Fragment {

    /**
     * Filled only by onCreateView when useBuddiesLayout is false; in buddy mode it stays null, and
     * onResume and onViewCreated never touch it.
     */
    public ListPanelBinding singleBinding;
    /**
     * Filled only when useBuddiesLayout is true; null otherwise.
     */
    public ChatHeaderBinding buddiesBinding;
    /**
     * Beneficiary whose name and picture fill the texts; when it is null the texts show "?" and no
     * avatar is set.
     */
    public ProfileEntity profile;
    /**
     * Used only in buddy mode; when it is null the title shows "?" and otherAvatarView keeps the
     * image it was inflated with.
     */
    public CaregiverProfileEntity caregiverProfile;
    /**
     * Used only in the single layout, both as the RecyclerView adapter and as the one element
     * checked for the add button's initial enabled state.
     */
    public ContactsBuddyAdapter adapter;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Picks the layout in onCreateView and the binding used in onResume and onViewCreated. It has
     * to stay the same across those calls, or they reach the binding that was never filled and
     * throw NullPointerException.
     */
    public boolean useBuddiesLayout;

    /**
     * Puts the beneficiary name into both texts of the single layout; with profile null, both
     * strings get "?" as their argument.
     */
    public void bindSingleInfo() {

        String beneficiaryName = profile == null ? "?" : profile.getName();

        singleBinding.subtitleText.setText(getString(R.string.add_contact_as_buddies_info3, beneficiaryName));

        singleBinding.titleText.setText(getString(R.string.add_contact_as_buddies_info1, beneficiaryName));

    }

    /**
     * The title takes both names and the subtitle only the beneficiary. Each avatar is overwritten
     * only when its profile exists, so a null profile leaves the inflated image in place.
     */
    public void bindBuddyInfo() {

        String beneficiaryName = profile == null ? "?" : profile.getName();
        String caregiverName =  caregiverProfile == null ? "?" : caregiverProfile.getName();

        buddiesBinding.titleText.setText(getString(R.string.add_contact_as_buddy_info1, beneficiaryName, caregiverName));
        buddiesBinding.subtitleText.setText(getString(R.string.add_contact_as_buddy_info3, beneficiaryName));

        if (profile != null) {
            buddiesBinding.avatarView.setImageBitmap(profile.getPicture());
        }
        if (caregiverProfile != null) {
            buddiesBinding.otherAvatarView.setImageBitmap(caregiverProfile.getPicture());
        }
    }

    /**
     * Inflates without a parent, so container is ignored, then checks every required id in a fixed
     * order. The root must be a RelativeLayout or the cast fails.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        int i;
        if ( !useBuddiesLayout ) {
            v = inflater.inflate(R.layout.fragment_contact_as_buddies_set, null, false);
            i = R.id.account_form;
            // leaves the loop with i holding the id of the first missing view
            do {
                if (((NestedScrollView) ViewBindings.findChildViewById(v, i)) == null) {
                    break;
                }
                i = R.id.addDevice;
                EnhancedButton primaryButton = ViewBindings.findChildViewById(v, i);
                if (primaryButton != null) {
                    i = R.id.buddiesCandidates;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(v, i);
                    if (recyclerView != null) {
                        i = R.id.cancelButton;
                        EnhancedButton secondaryButton = ViewBindings.findChildViewById(v, i);
                        if (secondaryButton != null) {
                            i = R.id.ico_info3;
                            if (((ImageView) ViewBindings.findChildViewById(v, i)) == null) {
                                break;
                            }
                            i = R.id.info1;
                            TextView titleText = ViewBindings.findChildViewById(v, i);
                            if (titleText != null) {
                                i = R.id.info2;
                                if (((TextView) ViewBindings.findChildViewById(v, i)) == null) {
                                    break;
                                }
                                i = R.id.info3;
                                TextView subtitleText = ViewBindings.findChildViewById(v, i);
                                if (subtitleText != null) {
                                    RelativeLayout rootView = (RelativeLayout) v;
                                    // Reached only when all eight ids resolve; account_form,
                                    // ico_info3 and info2 are checked for presence only and are
                                    // not kept in the binding.
                                    singleBinding = new ListPanelBinding(rootView, primaryButton, recyclerView, secondaryButton, titleText, subtitleText);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
                break;
            } while (false);
        }
        else {
            v = inflater.inflate(R.layout.fragment_contact_as_buddy_set, null, false);
            i = R.id.account_form;
            // leaves the loop with i holding the id of the first missing view
            do {
                if (((NestedScrollView) ViewBindings.findChildViewById(v, i)) == null) {
                    break;
                }
                i = R.id.addAsBuddies;
                EnhancedButton confirmButton = ViewBindings.findChildViewById(v, i);
                if (confirmButton != null) {
                    i = R.id.btnAboutPermissions;
                    EnhancedButton aboutPermissionsButton = ViewBindings.findChildViewById(v, i);
                    if (aboutPermissionsButton != null) {
                        i = R.id.buddiesCandidates;
                        // In this layout buddiesCandidates is a RelativeLayout, not the
                        // RecyclerView of the single layout, so it is only checked for presence
                        // and no list is bound.
                        if (((RelativeLayout) ViewBindings.findChildViewById(v, i)) == null) {
                            break;
                        }
                        i = R.id.buddyLeft;
                        AvatarView avatarView = ViewBindings.findChildViewById(v, i);
                        if (avatarView != null) {
                            i = R.id.buddyRight;
                            AvatarView otherAvatarView = ViewBindings.findChildViewById(v, i);
                            if (otherAvatarView != null) {
                                i = R.id.cancelButton;
                                // The view with id cancelButton is kept as the binding's cancelButton.
                                EnhancedButton actionButton = ViewBindings.findChildViewById(v, i);
                                if (actionButton != null) {
                                    i = R.id.ico_info3;
                                    if (((ImageView) ViewBindings.findChildViewById(v, i)) == null) {
                                        break;
                                    }
                                    i = R.id.info1;
                                    TextView titleText = ViewBindings.findChildViewById(v, i);
                                    if (titleText != null) {
                                        i = R.id.info2;
                                        if (((TextView) ViewBindings.findChildViewById(v, i)) == null) {
                                            break;
                                        }
                                        i = R.id.info3;
                                        TextView subtitleText = ViewBindings.findChildViewById(v, i);
                                        if (subtitleText != null) {
                                            RelativeLayout rootView = (RelativeLayout) v;
                                            // Reached only after all eleven ids resolve;
                                            // account_form, buddiesCandidates, ico_info3 and info2
                                            // are not kept.
                                            buddiesBinding = new ChatHeaderBinding(rootView, actionButton, confirmButton, avatarView, otherAvatarView, aboutPermissionsButton, titleText, subtitleText);
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            } while (false);
        }

        // Both branches get here only through break, with i naming the first id that was not
        // found. For example, if info1 is absent the message ends with info1's full resource name
        // in package:type/entry form.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Texts are rebound on every resume rather than once at creation, so a profile assigned after
     * the view exists appears the next time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ( useBuddiesLayout ) {
            bindBuddyInfo();
        }
        else {
            bindSingleInfo();
        }
    }

    /**
     * Runs after onCreateView, so with the same flag value the binding chosen there is non-null
     * here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if ( useBuddiesLayout ) {
            buddiesBinding.actionButton.setOnClickListener(new DispatchingClickListener(this, 2));
            buddiesBinding.confirmButton.setOnClickListener(new ClickHandler5(this, 2));
            buddiesBinding.cancelButton.setOnClickListener(new ClickDispatcher(this, 3));
            // In buddy mode the confirm button always starts enabled, unlike the single layout's
            // add button, whose state is computed below.
            buddiesBinding.confirmButton.setEnabled(true);
        } else {
            // The LinearLayoutManager default gives a vertical list of the candidates from
            // adapter.
            singleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            singleBinding.recyclerView.setAdapter(adapter);
            Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.divider_thin);
            singleBinding.recyclerView.addItemDecoration(new DividerItemDecoration(divider, false, false));

            singleBinding.primaryButton.setOnClickListener(new DispatchingClickListener2(this, 2));
            singleBinding.secondaryButton.setOnClickListener(new ViewClickDispatcher(this, 2));

            // the add button follows the state of the candidates adapter
            DrawableTranscoder transcoder = new DrawableTranscoder(new ChannelCallbacks[] { adapter });
            transcoder.gifTranscoder = new DelegatingCallback2(this, 3);
            // The initial enabled state is read once from anyActive() over the one-element array
            // holding adapter, after gifTranscoder has been assigned.
            singleBinding.primaryButton.setEnabled(transcoder.anyActive());
        }
    }
}
