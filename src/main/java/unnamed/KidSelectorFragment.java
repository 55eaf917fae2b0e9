/*
 * Fragment that shows kid pages in a horizontal ViewPager2 under a header fragment, with a panel
 * offering to add or invite a kid. onCreateView builds the view binding by hand and fails fast if
 * any required view is missing. onViewCreated creates the pager adapter and subscribes to app-wide
 * LiveData. onStart and onStop attach and detach the page callback. onDestroyView releases the
 * adapter, binding and observers. The binding is non-null only between onCreateView and
 * onDestroyView, and most methods here dereference it without a check.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmopal.R;

public class KidSelectorFragment extends NavigableFragment {
   public GroupPagerBinding binding;
   public FragmentListAdapter adapter;
   public KidHeaderBarFragment headerFragment;
   public ActivityResultHelper viewModelProvider;
   /**
    * A single instance, so the unregister in onStop removes exactly what onStart added.
    */
   public final KidPageChangeCallback pageCallback = new KidPageChangeCallback();
   public LiveData<AccountProfile> accountProfile;
   public LiveData<KidData> selectedKid;
   public MediatorLiveData kidsData;

   /**
    * Does nothing while adapter is null. Otherwise it picks one of two panel layouts. Example: 0
    * pages and 2 invitations shows the invitation layout; 3 pages and 2 invitations, or 0 pages
    * and 0 invitations, shows the plain add-kid layout.
    */
   public final void updateAddKidPanel(@Nullable AccountProfile profile) {
      // Stays 0 when the profile or its inner profile is null, which is treated as having no
      // invitations.
      int invitationCount = 0;
      if (profile != null) {
         if (profile.getProfile() != null) {
            invitationCount = profile.getProfile().getCountInvitation();
         }
      }

      FragmentListAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // Any existing page, or zero invitations, hides the primary button and styles the
         // secondary one as the main action.
         if (currentAdapter.getItemCount() != 0 || invitationCount == 0) {
            this.binding.primaryButton.setVisibility(View.GONE);
            this.binding.titleText.setText(R.string.action_add_kid_message_without_invitation);
            (new ViewStyleApplier(this.binding.secondaryButton)).applyStyle(StyleResource.EnhancedButton_Primary);
            this.binding.secondaryButton.setText(R.string.lift_off_from_create_btn_newWearer);
            return;
         }

         // Reached only with no pages and at least one invitation. Both buttons show, and the
         // secondary one gets the secondary style.
         this.binding.titleText.setText(R.string.action_add_kid_message);
         (new ViewStyleApplier(this.binding.secondaryButton)).applyStyle(StyleResource.EnhancedButton_Secondary);
         this.binding.secondaryButton.setText(R.string.action_add_kid_info);
         this.binding.primaryButton.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs once per fragment instance, unlike the view setup, which repeats for each view.
      this.viewModelProvider = ActivityResultHelper.createForFragment(this, null);
   }

   @Override
   public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_kid_selector, null, false);
      // missingId always holds the ID being checked, so the exception names the first view that
      // was not found. Example: if btnaddKid is absent, the message names the btnaddKid resource.
      int missingId = R.id.addWearerPanel;
      RelativeLayout addWearerPanel = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.addWearerPanel);
      if (addWearerPanel != null) {
         missingId = R.id.btnInvit;
         EnhancedButton btnInvit = (EnhancedButton)ViewBindings.findChildViewById(root, R.id.btnInvit);
         if (btnInvit != null) {
            missingId = R.id.btnaddKid;
            EnhancedButton btnaddKid = (EnhancedButton)ViewBindings.findChildViewById(root, R.id.btnaddKid);
            if (btnaddKid != null) {
               missingId = R.id.headerBar;
               // headerBar is only checked for presence and is not passed to the binding.
               if ((HeaderActionBar)ViewBindings.findChildViewById(root, R.id.headerBar) != null) {
                  missingId = R.id.kid_selector;
                  ViewPager2 kidSelector = (ViewPager2)ViewBindings.findChildViewById(root, R.id.kid_selector);
                  if (kidSelector != null) {
                     missingId = R.id.lblInfo;
                     TextView lblInfo = (TextView)ViewBindings.findChildViewById(root, R.id.lblInfo);
                     if (lblInfo != null) {
                        missingId = R.id.pagerHeaderBar;
                        FragmentContainerView pagerHeaderBar = (FragmentContainerView)ViewBindings.findChildViewById(root, R.id.pagerHeaderBar);
                        if (pagerHeaderBar != null) {
                           missingId = R.id.wearerPagerLayout;
                           RelativeLayout wearerPagerLayout = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.wearerPagerLayout);
                           if (wearerPagerLayout != null) {
                              // The layout root must be a RelativeLayout, or this cast fails.
                              RelativeLayout rootLayout = (RelativeLayout)root;
                              this.binding = new GroupPagerBinding(rootLayout, addWearerPanel, btnInvit, btnaddKid, kidSelector, lblInfo, pagerHeaderBar, wearerPagerLayout);
                              return rootLayout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroyView() {
      // The adapter is detached from the pager before the binding is dropped, so the pager keeps
      // no reference to it.
      this.binding.pager.setAdapter(null);
      this.binding = null;
      FragmentListAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // The adapter's lists are cleared and then nulled, so any later use of this adapter
         // instance fails rather than reaching old fragments.
         currentAdapter.fragments.clear();
         currentAdapter.hostRef.clear();
         currentAdapter.hostRef = null;
         currentAdapter.fragments = null;
      }

      this.adapter = null;
      this.headerFragment = null;
      LiveData<AccountProfile> profileData = this.accountProfile;
      if (profileData != null) {
         // Observers registered with the view lifecycle owner are removed here, while that owner
         // is still available.
         profileData.removeObservers(this.getViewLifecycleOwner());
      }

      this.accountProfile = null;
      LiveData kids = this.kidsData;
      if (kids != null) {
         kids.removeObservers(this.getViewLifecycleOwner());
      }

      this.kidsData = null;
      super.onDestroyView();
   }

   @Override
   public final void onStart() {
      super.onStart();
      // The callback is registered only while the fragment is started, so page changes are not
      // handled in the background.
      this.binding.pager.registerOnPageChangeCallback(this.pageCallback);
   }

   @Override
   public final void onStop() {
      this.binding.pager.unregisterOnPageChangeCallback(this.pageCallback);
      super.onStop();
   }

   @Override
   public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The timer's start and end strings are logged around the setup so its duration can be read
      // from the log.
      TraceTimer timer = TraceTimer.start();
      Object[] logArgs = new Object[2];
      logArgs[0] = timer.toStartString();
      logArgs[1] = this;
      Logger2.log("%s, %s", logArgs);
      // Setup runs on every view creation, including after a restore, since onDestroyView drops
      // the adapter, header fragment and observers.
      if (this.adapter == null) {
         this.headerFragment = (KidHeaderBarFragment)this.getChildFragmentManager().findFragmentById(R.id.pagerHeaderBar);
         String defaultTab = KidSelectorTab.Dashboard.name();
         BaseBundle arguments = this.getArguments();
         // The optional "content" argument must be the exact name of a KidSelectorTab, or valueOf
         // throws IllegalArgumentException. Missing arguments or a missing key fall back to
         // Dashboard.
         KidSelectorTab tab = KidSelectorTab.valueOf(arguments != null ? arguments.getString("content", defaultTab) : defaultTab);
         this.adapter = new FragmentListAdapter(this.getChildFragmentManager(), this.getLifecycle(), tab, this.getNavigationCallback());
         this.binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
         this.binding.pager.setAdapter(this.adapter);
         this.binding.secondaryButton.setOnClickListener(new ViewClickHandler(this, 24));
         this.binding.primaryButton.setOnClickListener(new ActionClickListener3(this, 24));
         // Both observers use the view lifecycle owner, so they stop when the view is destroyed.
         GizmoApp.getInstance().getMediatorLiveData().observe(this.getViewLifecycleOwner(), new LiveDataObserver2(this, 5));
         LiveData<AccountProfile> profileData = GizmoApp.getInstance().getAccountLiveData();
         this.accountProfile = profileData;
         profileData.observe(this.getViewLifecycleOwner(), new ObserverDispatcher4(this, 5));
      }

      // Added on every call, outside the adapter check.
      this.binding.pager.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardLayoutListener(this));
      Logger2.log("%s, %s", timer.toEndString(), this);
   }

   public final void selectPage(int position) {
      // false jumps straight to the page without a smooth scroll.
      this.binding.pager.setCurrentItem(position, false);
      // Child 0 of a ViewPager2 is its internal RecyclerView. It is scrolled too so the item is in
      // place, and the step is skipped if the pager has no child yet.
      RecyclerView recyclerView = (RecyclerView)this.binding.pager.getChildAt(0);
      if (recyclerView != null) {
         recyclerView.scrollToPosition(position);
      }

   }

   /**
    * Constant names are stored as strings in the "content" argument, so renaming one changes which
    * argument values parse.
    */
   public static enum KidSelectorTab {
      Dashboard,
      Kids;
   }
}
