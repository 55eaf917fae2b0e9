/*
 * Page callback that saves the selected kid position app-wide and refreshes the dashboard's media
 * backup notices.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.cybemex.gizmoguard.GizmoApp;

public final class KidPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   @Override
   public final void onPageSelected(int position) {
      super.onPageSelected(position);
      GizmoApp.getInstance().setSelectedKidPosition(position);
      DashboardTabFragment dashboard = DashboardTabFragment.activeInstance;
      // The dashboard may not exist, for example before it is created. The position is still saved
      // so a later dashboard can read it.
      if (dashboard != null) {
         dashboard.updateMediaBackupToast();
         dashboard.updateMediaBackupLimitToast();
         dashboard.updateMediaBackupWarningToast();
      }

   }
}
