/*
 * Shows the second media backup introduction screen by inflating its layout, with no other logic.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmopal.R;

public class MediaBackupSecondIntroFragment extends Fragment {
    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_media_backup_second_intro, container, false);
    }
}
