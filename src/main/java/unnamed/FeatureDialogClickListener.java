/*
 * Dialog click listener that passes the dialog and the clicked button index, unchanged, to a
 * static method in Instabug's new-feature UI package.
 */
package unnamed;

import android.content.DialogInterface;

public final class FeatureDialogClickListener
implements DialogInterface.OnClickListener {
    public FeatureDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.instabug.featuresrequest.ui.newfeature.b.r(dialog, which);
    }
}
