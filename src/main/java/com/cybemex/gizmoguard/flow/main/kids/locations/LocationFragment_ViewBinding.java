/*
 * Binds the location fragment's views into its fields and wires its input and click handlers when
 * built with the fragment and its root view, and undoes all of it in unbind. The constructor looks
 * up each view by resource ID and stores it on the fragment. For the two text inputs and the two
 * action icons, it also keeps the view in this object so unbind can detach the listeners later.
 * unbind runs once after construction, and a null target is what marks the bindings as cleared.
 */
package com.cybemex.gizmoguard.flow.main.kids.locations;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.CustomMapBoxMapView;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class LocationFragment_ViewBinding implements Unbinder {
  public LocationFragment target;

  /**
   * Kept alongside the watcher because removeTextChangedListener needs both the view and the exact
   * watcher instance that was added.
   */
  public View nameInputView;

  public TextWatcher nameInputTextWatcher;

  public View searchInputView;

  public View searchActionView;

  public View nameActionView;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    target.mScrollView = ViewFinder.findRequiredViewAsType(source, R.id.map_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mNameLayout = ViewFinder.findRequiredView(source, R.id.location_name_layout, "field 'mNameLayout'");
    target.mSearchLayout = ViewFinder.findRequiredView(source, R.id.location_search_layout, "field 'mSearchLayout'");
    target.mSearchResultsView = ViewFinder.findRequiredViewAsType(source, R.id.location_search_results, "field 'mSearchResultsView'", RecyclerView.class);
    // The description string names the field and both handler methods tied to this view. The view
    // is found once and then cast, since the same instance receives the field, the editor-action
    // listener and the text watcher.
    View view = ViewFinder.findRequiredView(source, R.id.location_name_input, "field 'mNameInput', method 'onInputEditorAction', and method 'onNameInputTextChanged'");
    target.mNameInput = ViewFinder.castView(view, R.id.location_name_input, "field 'mNameInput'", EditText.class);
    nameInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onInputEditorAction(textView, actionId, event);
      }
    });
    // Only onTextChanged forwards to the fragment, passing the text through castParam to match the
    // Editable parameter of onNameInputTextChanged. The other two callbacks do nothing.
    nameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameInputTextChanged(ViewFinder.castParam(s, "onTextChanged", 0, "onNameInputTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameInputTextWatcher);
    view = ViewFinder.findRequiredView(source, R.id.location_search_input, "field 'mSearchInput' and method 'onInputEditorAction'");
    target.mSearchInput = ViewFinder.castView(view, R.id.location_search_input, "field 'mSearchInput'", EditText.class);
    searchInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onInputEditorAction(textView, actionId, event);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.location_search_action, "field 'mSearchAction' and method 'onSearchActionClick'");
    target.mSearchAction = ViewFinder.castView(view, R.id.location_search_action, "field 'mSearchAction'", ImageView.class);
    searchActionView = view;
    // Uses DebouncedClickListener rather than a plain listener; its doClick forwards to
    // onSearchActionClick with no argument.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchActionClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.location_name_action, "field 'mNameAction' and method 'onNameActionClick'");
    target.mNameAction = ViewFinder.castView(view, R.id.location_name_action, "field 'mNameAction'", ImageView.class);
    nameActionView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameActionClick();
      }
    });
    // The remaining views get only a field and no listener, so unbind just nulls them and keeps no
    // extra reference.
    target.mSaveButton = ViewFinder.findRequiredViewAsType(source, R.id.location_save, "field 'mSaveButton'", Button.class);
    target.mSearchResultsLayout = ViewFinder.findRequiredView(source, R.id.location_search_results_layout, "field 'mSearchResultsLayout'");
    target.mLocationMapLayout = ViewFinder.findRequiredView(source, R.id.location_map_layout, "field 'mLocationMapLayout'");
    target.mSearchTitleLabel = ViewFinder.findRequiredViewAsType(source, R.id.location_search_title_label, "field 'mSearchTitleLabel'", TextView.class);
    target.mNameLocationLabel = ViewFinder.findRequiredViewAsType(source, R.id.location_name_location_label, "field 'mNameLocationLabel'", TextView.class);
    target.mMapView = ViewFinder.findRequiredViewAsType(source, R.id.location_mapview, "field 'mMapView'", CustomMapBoxMapView.class);
    target._headerActionBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerActionBar'", HeaderActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so an owner must
    // call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mNameLayout = null;
    target.mSearchLayout = null;
    target.mSearchResultsView = null;
    target.mNameInput = null;
    target.mSearchInput = null;
    target.mSearchAction = null;
    target.mNameAction = null;
    target.mSaveButton = null;
    target.mSearchResultsLayout = null;
    target.mLocationMapLayout = null;
    target.mSearchTitleLabel = null;
    target.mNameLocationLabel = null;
    target.mMapView = null;
    target._headerActionBar = null;

    ((TextView) nameInputView).setOnEditorActionListener(null);
    ((TextView) nameInputView).removeTextChangedListener(nameInputTextWatcher);
    nameInputTextWatcher = null;
    nameInputView = null;
    ((TextView) searchInputView).setOnEditorActionListener(null);
    searchInputView = null;
    searchActionView.setOnClickListener(null);
    searchActionView = null;
    nameActionView.setOnClickListener(null);
    nameActionView = null;
  }
}
