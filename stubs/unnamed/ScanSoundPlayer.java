/*
 * STAND-IN, not part of the app: the barcode reader fragment that the device registration's QR
 * step places in its scanner container (a camera and barcode detection engine that can't run
 * here). It keeps the fields the step sets and reads; with no camera it shows an empty view and
 * reports no scans.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ScanSoundPlayer extends Fragment {
    /** While set, scans are not reported. */
    public volatile boolean paused;
    public boolean beepEnabled;
    /** Asset played on a scan. */
    public String soundAsset;
    public boolean activationRequested;
    public ScanListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
