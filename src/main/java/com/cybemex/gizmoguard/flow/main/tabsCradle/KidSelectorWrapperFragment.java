/*
 * Hosts one child KidSelectorFragment in a container view and sets it to show the Dashboard or the
 * Kids tab. The two factory methods store the tab name under "content". Once the view is bound,
 * onViewCreated attaches the child. After that, page selections and activity results are passed on
 * to it.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import unnamed.BaseFragment;
import unnamed.KidSelectorFragment;

/**
 * Wraps a KidSelectorFragment, showing either the Dashboard or the Kids content as chosen by
 * the "content" argument.
 */
public class KidSelectorWrapperFragment extends BaseFragment {

  /**
   * Filled by ButterKnife in onViewCreated; attachContentFragment uses its id as the slot the
   * child fragment goes into.
   */
  @BindView(R.id.fragment_wrapper_container)
  public FrameLayout mContainer;

  /**
   * Null until attachContentFragment creates it; forwardToContent and onActivityResult do nothing
   * for the child while it is null.
   */
  public KidSelectorFragment contentFragment;

  /**
   * Dashboard.name() is written to "content", so the later case-insensitive match in
   * attachContentFragment always picks the Dashboard tab.
   */
  public static KidSelectorWrapperFragment newDashboardInstance() {
    KidSelectorWrapperFragment dashboardFragment = new KidSelectorWrapperFragment();
    Bundle args = new Bundle();
    args.putString("content", KidSelectorFragment.KidSelectorTab.Dashboard.name());
    dashboardFragment.setArguments(args);
    return dashboardFragment;
  }

  public static KidSelectorWrapperFragment newKidsInstance() {
    KidSelectorWrapperFragment kidsFragment = new KidSelectorWrapperFragment();
    Bundle args = new Bundle();
    args.putString("content", KidSelectorFragment.KidSelectorTab.Kids.name());
    kidsFragment.setArguments(args);
    return kidsFragment;
  }

  public FrameLayout getContainer() {
    return mContainer;
  }

  /**
   * Passes the result on to the contained KidSelectorFragment before handling it here.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (contentFragment != null) {
      contentFragment.onActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_wrapper, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before attachContentFragment, which reads mContainer's id; the result goes into the
    // inherited unbinder field.
    unbinder = ButterKnife.bind(this, view);
    attachContentFragment();
  }

  /**
   * Forwards the given page to the contained KidSelectorFragment, if it has been attached.
   */
  public void forwardToContent(int newState) {
    if (contentFragment != null) {
      // The int is passed through unchanged as the page to select.
      contentFragment.selectPage(newState);
    }
  }

  public void attachContentFragment() {
    // The null check means only one child is created per instance, even if the view is created
    // again. No transaction is committed once state is saved, since FragmentManager throws on a
    // commit after that point. If the guard fails, nothing is attached and contentFragment stays
    // null.
    if (null == contentFragment && isAdded() && !isDetached() && !isStateSaved()) {
      Bundle args = getArgs();
      String contentName = args.getString("content");
      // The match ignores case. A missing or unrecognised value falls back to the Kids content.
      // The built KidSelectorFragment reads its tab from its own "content" argument.
      Bundle contentArgs = new Bundle();
      // For example, a "content" of "dashboard" in lower case still matches here and becomes
      // "Dashboard" in the child's arguments.
      if (KidSelectorFragment.KidSelectorTab.Dashboard.name().equalsIgnoreCase(contentName)) {
        contentArgs.putString("content", KidSelectorFragment.KidSelectorTab.Dashboard.name());
      } else {
        contentArgs.putString("content", KidSelectorFragment.KidSelectorTab.Kids.name());
      }
      contentFragment = new KidSelectorFragment();
      contentFragment.setArguments(contentArgs);

      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction tx = fragmentManager.beginTransaction();
      // replace drops any fragment already in the container slot before adding the new child.
      tx.replace(mContainer.getId(), contentFragment);
      tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      // commit only schedules the transaction, so the child is not yet attached when this method
      // returns.
      tx.commit();
    }
  }
}
