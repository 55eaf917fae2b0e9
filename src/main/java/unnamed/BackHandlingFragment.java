/*
 * Receives back presses from the hosting BaseActivity while attached. On a press it pops the back
 * stack and reports the press as handled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.BaseActivity;

public class BackHandlingFragment extends NavigableFragment implements Matchable {

    @Override
    public boolean matches(Matchable matchable) {
        // Returns true for any argument, after popping immediately.
        popBackStackImmediateSafely();
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);

        // Only BaseActivity hosts get the registration, so in any other host back presses are
        // never routed here.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).registerOnBackPressed(this);
    }

    @Override
    public final void onDetach() {
        // Unregistering happens before super.onDetach() runs.
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (baseActivity != null)
            baseActivity.unregisterOnBackPressed(this);

        super.onDetach();
    }
}
