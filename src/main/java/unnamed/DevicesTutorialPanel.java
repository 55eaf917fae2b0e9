package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmopal.R;

/**
 * Overlay that shows the devices tutorial over the tabs screen; a tap closes it and tells the
 * callback, so the next step can follow.
 */
public final class DevicesTutorialPanel extends PanelOverlayDialog {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tuto_overlay, null, false);
        view.findViewById(R.id.rlIncludeTutoDashboard).setVisibility(View.GONE);
        view.findViewById(R.id.rlIncludeTutoManage).setVisibility(View.GONE);
        view.findViewById(R.id.rlIncludeTutoSettings).setVisibility(View.GONE);
        view.findViewById(R.id.rlIncludeTutoSettings).setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.showTutorial(v.getContext());
            }
        });
        return view;
    }
}
