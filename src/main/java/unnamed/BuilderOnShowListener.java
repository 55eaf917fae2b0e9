package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import com.norveno.shared.interactBoxes.InteractBoxDialog;

/**
 * Sizes a box's window, once shown, as its builder's display mode says: centred at its own size,
 * across the screen within the theme's margins, or over the whole screen.
 */
public final class BuilderOnShowListener implements DialogInterface.OnShowListener {

    public final InteractBoxDialog.Builder builder;
    public final InteractBoxDialog dialog;

    public BuilderOnShowListener(InteractBoxDialog.Builder builder, InteractBoxDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        Window window = dialog.getWindow();
        if (window == null || builder.layoutMode == null) {
            return;
        }
        switch (builder.layoutMode) {
            case Centered:
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case FullScreenWithMargins:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case FullScreen:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
        }
    }
}
