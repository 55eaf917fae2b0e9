/*
 * A dialog built from a layout id whose initView wires a proceed button and a close button to
 * click listeners, each given this dialog and the code 11. The presenter and listener fields start
 * null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.cybemex.gizmopal.R;

public final class ProceedDialog extends BaseDialog {
    public ProceedDialog(int layoutId, Context context) {
        super(layoutId, context);
    }

    @Nullable
    public RatingProductCallback presenter = null;
    @Nullable
    public DialogActionListener2 listener = null;

    @Override
    public final void initView() {
        super.initView();
        Dialog dialog = this.dialog;
        ((Button) dialog.findViewById(R.id.actionProceed)).setOnClickListener(new DispatchingClickListener(this, 11));
        dialog.findViewById(R.id.actionClose).setOnClickListener(new ClickHandler5(this, 11));
    }
}
