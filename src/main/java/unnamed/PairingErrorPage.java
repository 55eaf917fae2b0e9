/*
 * Shows the pairing model-number error page. bindView fills the title and message with fixed error
 * strings, then wires Try Again to ClickHandler7 code 2 and Cancel to ClickHandler code 4. Back
 * presses and onShow do nothing, and hiding the page clears the reported focus text and the
 * pager's history.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmopal.R;

public final class PairingErrorPage extends FlowPageController {
  public TextView messageView;
  public TextView titleView;

  @Override
  public final void bindView(View view) {
    this.titleView = view.findViewById(R.id.pageTitle);
    this.messageView = view.findViewById(R.id.check_message);
    this.titleView.setText(R.string.pairing_model_number_title_error);
    this.messageView.setText(R.string.pairing_model_number_description_error);
    ((Button) view.findViewById(R.id.btnPairingProcessingTryAgain)).setOnClickListener(new ClickHandler7(this, 2));
    ((Button) view.findViewById(R.id.btnPairingProcessingCancel)).setOnClickListener(new ClickHandler(this, 4));
  }

  @Override
  public final void goBack() {
  }

  public PairingErrorPage(BackPressActivity host, FlowContext flow, int layoutId, FlowableViewPager pager, TextInputCallbacks inputCallbacks) {
    super(host, flow, layoutId, pager, inputCallbacks);
  }

  @Override
  public final void onHide() {
    this.activityRef.onFocusChanged(null, false);
    // Clearing history means navigating away from this page leaves nothing on the pager's history
    // to go back to.
    this.pager.clearHistory();
  }

  @Override
  public final void onShow() {
  }
}
