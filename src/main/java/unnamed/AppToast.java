/*
 * Yellow-styled toast dialog kept as one shared instance: getInstance creates it on first call,
 * and dismissDialog clears the slot so the next call builds a fresh one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppToast extends GenericMessageDialog {

    public static AppToast create(Context context, @NonNull ToastStyle style) {
        return new AppToast(context, style.getLayout(), StyleResource.ToastView);
    }

    public static AppToast instance;

    /**
     * The context matters only on the first call; later calls return the cached toast whatever
     * context is passed.
     */
    public static AppToast getInstance(final Context context) {
        if (instance == null) {
            instance = create(context, ToastStyle.Yellow);
        }
        return instance;
    }

    public AppToast(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if (instance != null) {
            instance = null;
        }
    }
}
