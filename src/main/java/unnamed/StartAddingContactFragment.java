/*
 * Shows caregiver contacts as avatars in a two-column grid, with add-new and assign buttons.
 * loadContacts keeps its database work off the main thread. Called on the main thread, it hands
 * the profiles to executeAsync. Otherwise it posts a main-thread runnable, builds one AvatarItem
 * per profile, sorts them and posts the list back. onCreateView must run before onViewCreated,
 * which uses the ContactFormBinding that onCreateView creates.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

public class StartAddingContactFragment extends NavigableFragment {
    public ContactFormBinding binding;
    /**
     * One adapter lives for the fragment's lifetime; it is created in the constructor and attached
     * again each time onViewCreated runs.
     */
    public final AvatarAdapter adapter;

    public StartAddingContactFragment() {
        super();
        final AvatarAdapter avatarAdapter = new AvatarAdapter();
        // -1 is below every list index, so no avatar starts selected.
        avatarAdapter.selectedPosition = -1;
        avatarAdapter.items = new AvatarAdapter.AvatarList();
        adapter = avatarAdapter;
    }

    public final void loadContacts(@Nullable CaregiverProfileEntity.Series profiles) {

        // Off the main thread, the database lookups below run directly; on it, they are handed
        // through LoadContactsRunnable to executeAsync so the UI thread does not run the queries.
        if (AppUtils.isMainThread()) {
            final Runnable doInBackground = new LoadContactsRunnable(8, this, profiles);
            AppUtils.executeAsync(doInBackground);
        } else {
            final Runnable showLoadingIndicator = new FragmentRunnable(this, 11);
            AppUtils.postToMainThread(showLoadingIndicator);

            // A fresh list is built per call; null or empty profiles skip the loop and post an
            // empty list.
            final AvatarAdapter.AvatarList avatarList = new AvatarAdapter.AvatarList();

            if (profiles != null && !profiles.isEmpty()) {
                for (CaregiverProfileEntity profile : profiles) {
                    final ProfileEntity entity = profile;
                    final FamilyRepository repo = GizmoApp.getRepository();
                    final PhoneNumber phoneNumber = entity.getPhoneNumber();
                    // Finds the wearer whose number matches the contact's digits; the result goes
                    // to hasParentAccess without a null check.
                    final KidProfileEntity kid = repo.database.kidsDao().getWearerProfileFromPhoneNumber(phoneNumber.getDigits());

                    final boolean hasParentAccess = GizmoApp.getRepository().hasParentAccess(kid);
                    // Each item carries the id, name, picture key and number, plus a band flag
                    // from the number assignment and the parent-access flag.
                    final AvatarAdapter.AvatarItem avatarItem = new AvatarAdapter.AvatarItem(entity.getId(), entity.getName(), entity.getPictureKey(), entity.getPhoneNumber(), DeviceType.isBand(entity.getPhoneNumberAssignment()), hasParentAccess);

                    avatarList.add(avatarItem);
                }

                // handle empty list
                if (!avatarList.isEmpty()) {

                    // sort
                    avatarList.sort(new AvatarItemComparator());
                }
            }

            // Posted once, after every item is built and the list is sorted, so the UI step
            // receives the complete list.
            final Runnable updateUi = new UpdateAvatarListRunnable(3, this, avatarList);

            // UI
            AppUtils.postToMainThread(updateUi);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned view.
        final View view = inflater.inflate(R.layout.fragment_start_adding_contact, null, false);
        // i holds the id of the view being checked. If a lookup returns null, the nested ifs fall
        // through with i unchanged, so the exception names the first missing view. For example, if
        // btnAssign is absent, i is R.id.btnAssign at the throw.
        int i = R.id.OR;
        final TextView orLabel = ViewBindings.findChildViewById(view, R.id.OR);
        if (orLabel != null) {
            i = R.id.btnAddNewContact;
            final EnhancedButton addNewContactButton = ViewBindings.findChildViewById(view, R.id.btnAddNewContact);
            if (addNewContactButton != null) {
                i = R.id.btnAssign;
                final EnhancedButton assignButton = ViewBindings.findChildViewById(view, R.id.btnAssign);
                if (assignButton != null) {
                    i = R.id.contactForm;
                    final ScrollView pane = ViewBindings.findChildViewById(view, R.id.contactForm);
                    if (pane != null) {
                        i = R.id.contacts;
                        final RecyclerView list = ViewBindings.findChildViewById(view, R.id.contacts);
                        if (list != null) {
                            i = R.id.contactsContainer;
                            final RelativeLayout layout = ViewBindings.findChildViewById(view, R.id.contactsContainer);
                            if (layout != null) {
                                i = R.id.ico_info3;
                                final ImageView ico_info3 = ViewBindings.findChildViewById(view, R.id.ico_info3);
                                if (ico_info3 != null) {
                                    i = R.id.info3;
                                    final TextView info3 = ViewBindings.findChildViewById(view, R.id.info3);
                                    if (info3 != null) {
                                        i = R.id.infoAcknowledge;
                                        final CardView infoAcknowledge = ViewBindings.findChildViewById(view, R.id.infoAcknowledge);
                                        if (infoAcknowledge != null) {
                                            i = R.id.loadingIndicator;
                                            final ProgressBar loadingIndicator = ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                                            if (loadingIndicator != null) {
                                                // The root must be a LinearLayout; OR, contactForm,
                                                // contacts, contactsContainer and ico_info3 are only
                                                // checked for presence, and info3 becomes the
                                                // binding's infoText.
                                                this.binding = new ContactFormBinding((LinearLayout) view, addNewContactButton, assignButton, info3, infoAcknowledge, loadingIndicator);
                                                return (LinearLayout) view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName turns i into a readable name for the
        // message.
        final String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the binding from onCreateView; without it, this line throws
        // NullPointerException.
        binding.loadingIndicator.setVisibility(View.VISIBLE);

        // Found by id because the binding does not keep the list.
        final RecyclerView contactsList = view.findViewById(R.id.contacts);
        // Two columns, so five contacts fill three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        contactsList.setLayoutManager(layoutManager);
        contactsList.setAdapter(adapter);
        // Selection callbacks from the grid go to a CaregiverHost tied to this fragment.
        adapter.selectionModel = new CaregiverHost(this, 11);


        // Optional header: this block runs only if the layout has a view with the id title.
        TextView info3 = view.findViewById(R.id.title);
        if (info3 != null) {
            // The text is set before the MultiTaskRunnable, which receives the same view, is
            // started on the async executor.
            final String info = "Manage contacts for\nyour device";
            info3.setText(info);
            final MultiTaskRunnable mainText = new MultiTaskRunnable(10, this, info3);
            AppUtils.executeAsync(mainText);
        }

        binding.addNewContactButton.setOnClickListener(new ItemClickListener(this, 19));
        binding.assignButton.setOnClickListener(new ViewClickHandler(this, 20));

        final DrawableTranscoder transcoderCallback = new DrawableTranscoder(adapter);
        transcoderCallback.gifTranscoder = new CallbackAdapter3(this, 9);
        // The assign button starts enabled only when anyActive on the DrawableTranscoder built
        // around the adapter returns true.
        binding.assignButton.setEnabled(transcoderCallback.anyActive());
        // The acknowledgement card is hidden each time the view is created.
        binding.infoAcknowledge.setVisibility(View.GONE);
    }
}
