package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.LayoutRes;

/**
 * A dialog shown from a layout of its own (the rating prompts). show() builds the dialog, lets
 * initView attach the layout's handlers, then shows it; dialog is null until then.
 */
public abstract class BaseDialog {
    @LayoutRes
    public final int layoutId;
    public final Context context;
    public Dialog dialog;

    public BaseDialog(@LayoutRes int layoutId, Context context) {
        this.layoutId = layoutId;
        this.context = context;
    }

    /** Sets the layout on the dialog; subclasses then find their views on dialog. */
    public void initView() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void show() {
        if (context == null) {
            Logger2.warn("missing context, the dialog is not shown");
            return;
        }
        dialog = new Dialog(context);
        initView();
        dialog.show();
    }
}
