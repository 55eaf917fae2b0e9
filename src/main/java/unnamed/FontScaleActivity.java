/*
 * Base activity that pins text scaling to 1.0 regardless of the system font size, removes all of
 * its fragments when destroyed, and on resume asks the WebSocket manager to check its channel,
 * except on the landing screen. Subclasses cannot change the font handling because
 * attachBaseContext is final.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.LandingActivity;

public abstract class FontScaleActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Forcing fontScale to 1.0 keeps sp-sized text the same size as dp-sized text.
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService("window");
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // With fontScale 1.0, scaledDensity equals density; a density of 2.75 gives a
        // scaledDensity of 2.75.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        Context context2 = context.createConfigurationContext(configuration);
        // The new context's metrics are overwritten so its resources also use the unscaled text
        // density.
        context2.getResources().getDisplayMetrics().setTo(metrics);
        super.attachBaseContext(context2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager();
    }

    @Override
    public void onDestroy() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // commitNowAllowingStateLoss applies the removals synchronously and does not throw if
        // state has already been saved, which can be the case by the time onDestroy runs.
        transaction.commitNowAllowingStateLoss();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The landing activity is left out of the channel check.
        if (!(this instanceof LandingActivity)) {
            Logger2.d("%s::onResume, checking the ws channel status ...", getClass().getSimpleName());
            WebSocketManager.getInstance().checkChannelStatus();
        }
    }
}
