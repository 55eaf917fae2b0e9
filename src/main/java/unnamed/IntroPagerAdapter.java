package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Written for this build from its caller, MediaBackupIntroDialog: the intro's two pages,
 * MediaBackupFirstIntroFragment (told whether backup is off on every watch) and
 * MediaBackupSecondIntroFragment.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    public final boolean enabled;

    public IntroPagerAdapter(FragmentActivity activity, boolean enabled) {
        super(activity);
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            Fragment first = new MediaBackupFirstIntroFragment();
            Bundle args = new Bundle();
            args.putBoolean("allMediaBackupSupportedDevicesAreDisabled", enabled);
            first.setArguments(args);
            return first;
        }
        return new MediaBackupSecondIntroFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
