/*
 * Runnable that builds and shows the media backup intro dialog when it runs. It wires the close,
 * turn-on and skip buttons to the backup listener. It also fills a ViewPager2 with intro pages and
 * builds a two-dot indicator that PageIndicatorListener keeps in step with the page. When enabled
 * is false, swiping is locked, the dots and skip button are hidden and the turn-on button reads
 * "got it".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

public final class MediaBackupIntroDialog implements Runnable {
    public final Activity activity;
    public final boolean enabled;
    public final FragmentActivity fragmentActivity;
    public final BackupListener listener;

    public MediaBackupIntroDialog(Context context, Activity activity, BackupListener backupListener, boolean z, FragmentActivity fragmentActivity) {
        this.activity = activity;
        this.listener = backupListener;
        this.enabled = z;
        this.fragmentActivity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(this.activity);
        builder.setCustomLayoutId(R.layout.dialog_media_backup_intro);
        InteractBoxDialog create = builder.create();
        create.setOnDismissListener(new DismissListener());
        create.show();
        create.findViewById(R.id.closeDialog).setOnClickListener(new ClickDispatcher(1, this.listener, create));
        create.findViewById(R.id.btnTurnOn).setOnClickListener(new TurnOnClickListener(this.listener, this.enabled, create));
        create.findViewById(R.id.dialogBtnSkip).setOnClickListener(new KidPictureClickListener(2, this.listener, create));
        ViewPager2 viewPager2 = (ViewPager2) create.findViewById(R.id.viewPager);
        viewPager2.setAdapter(new IntroPagerAdapter(this.fragmentActivity, this.enabled));
        LinearLayout linearLayout = (LinearLayout) create.findViewById(R.id.indicatorLayout);
        // Two dots are built, and PageIndicatorListener gets this array, so the count has to cover
        // every page the adapter exposes.
        ImageView[] imageViewArr = new ImageView[2];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so these are 8 px, not 8 dp.
        layoutParams.setMargins(8, 0, 8, 0);
        for (int i = 0; i < 2; i++) {
            imageViewArr[i] = new ImageView(GizmoApp.instance.getApplicationContext());
            imageViewArr[i].setImageDrawable(AppCompatResources.getDrawable(GizmoApp.instance.getApplicationContext(), DrawableIds.inactive_page_indicator));
            imageViewArr[i].setLayoutParams(layoutParams);
            linearLayout.addView(imageViewArr[i]);
        }
        // The first dot starts out active because the pager opens on page 0.
        imageViewArr[0].setImageDrawable(AppCompatResources.getDrawable(GizmoApp.instance.getApplicationContext(), DrawableIds.active_page_indicator));
        viewPager2.registerOnPageChangeCallback(new PageIndicatorListener(imageViewArr));
        if (!this.enabled) {
            viewPager2.setUserInputEnabled(false);
            // INVISIBLE keeps the indicator's space in the layout, while GONE on the skip button
            // removes it from the layout entirely.
            linearLayout.setVisibility(View.INVISIBLE);
            create.findViewById(R.id.dialogBtnSkip).setVisibility(View.GONE);
            ((EnhancedButton) create.findViewById(R.id.btnTurnOn)).setText(StringIds.btn_got_it);
        }
    }
}
