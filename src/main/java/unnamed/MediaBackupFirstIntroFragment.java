/*
 * Inflates the media backup intro page. It uses the alternate title and description unless the
 * arguments say every device that supports media backup is disabled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.gizmopal.R;

public class MediaBackupFirstIntroFragment extends NavigableFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_media_backup_first_intro, viewGroup, false);
        // Bundle.getBoolean returns false for a missing key, so without the flag the alternate
        // texts are shown.
        if (!getArgumentsOrEmpty().getBoolean("allMediaBackupSupportedDevicesAreDisabled")) {
            ((TextView) inflate.findViewById(R.id.intro_title)).setText(R.string.media_backup_first_intro_title_alt);
            ((TextView) inflate.findViewById(R.id.intro_description)).setText(R.string.media_backup_first_intro_description_alt);
        }
        return inflate;
    }
}
