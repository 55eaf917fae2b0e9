/*
 * Sets up the add-kid page of a multi-page flow. bindView checks that the inflated view holds the
 * add button and the kid-edit fragment container, wraps them in an AddKidBinding, and resets the
 * embedded WearerDetailsFragment to a blank form. The add button starts disabled and its clicks go
 * to MultiClickListener code 6. onHide posts the page title string, and onShow drops the binding
 * and fragment references.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class AddKidPage extends FlowPageController {
  public AddKidBinding binding;
  @Nullable
  public WearerDetailsFragment wearerDetails;

  @Override
  public final void bindView(View view) {
    // missingId always holds the ID being checked, so the exception below names the first view
    // that is absent: btnAdd first, then fragmentKidEdit once the button is found.
    int missingId = R.id.btnAdd;
    EnhancedButton button = (EnhancedButton) ViewBindings.findChildViewById(view, R.id.btnAdd);
    if (button != null) {
      missingId = R.id.fragmentKidEdit;
      if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentKidEdit)) != null) {
        this.binding = new AddKidBinding((LinearLayout) view, button);
        // The fragment comes from the host activity's fragment manager, not from the view. It can
        // be null, and then the form reset and listener setup are skipped, but the button is still
        // wired.
        WearerDetailsFragment fragment = (WearerDetailsFragment) this.host.getSupportFragmentManager().findFragmentById(R.id.fragmentKidEdit);
        this.wearerDetails = fragment;
        if (fragment != null) {
          // Every field is cleared so the page opens as a blank form. The relationship is cleared
          // and then set to Other, so Other is the value it ends with.
          fragment.setAvatar(null);
          fragment.binding.firstNameInput.setText(null);
          fragment.setBirthDate(null);
          fragment.setRelationship(null);
          this.wearerDetails.setRelationship(ContactRelationship.Other);
          // The title is only posted while the fragment is attached to a context.
          if (this.wearerDetails.getContext() != null) {
            String string = this.wearerDetails.getContext().getResources().getString(R.string.action_add_kid);
            this.activityRef.onTextChanged(string);
          }
          this.wearerDetails.dataChangedListener = new AddKidDataListener(this);
        }
        // The button starts disabled whether or not the fragment was found.
        this.binding.btnAdd.setEnabled(false);
        this.binding.btnAdd.setOnClickListener(new MultiClickListener(this, 6));
        return;
      }
    }
    // Reached when either lookup returned null, so resourceName is the name of the missing view's
    // ID.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void goBack() {
    super.goBack();
  }

  public AddKidPage(BackPressActivity host, FlowContext flow, int layoutId, FlowableViewPager pager, TextInputCallbacks inputCallbacks) {
    super(host, flow, layoutId, pager, inputCallbacks);
  }

  @Override
  public final void onHide() {
    Fragment fragment = this.wearerDetails;
    // Does nothing if the fragment was never found or is detached. Otherwise it reports the
    // add-kid title with the flag true.
    if (fragment != null && fragment.getContext() != null) {
      String string = this.wearerDetails.getContext().getResources().getString(R.string.action_add_kid);
      this.activityRef.onFocusChanged(string, true);
    }
  }

  @Override
  public final void onShow() {
    // Clears both references, so any later use of binding or wearerDetails before the next
    // bindView sees null.
    this.wearerDetails = null;
    this.binding = null;
  }
}
