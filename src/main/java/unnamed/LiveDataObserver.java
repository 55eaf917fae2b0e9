/*
 * One LiveData observer class whose kind picks among five handlers. Each handler casts target and
 * value to the types for that case, so a mismatched pairing throws ClassCastException. Kind 0
 * drives a product-rating prompt on a dashboard fragment. Kind 1 counts today's notifications into
 * the first element of a mediator's Pair. Kind 2 shows an error toast for a map fragment. Kind 3
 * sets a group chat toolbar's title and logo. Any other kind selects a kid by id in the app.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmoguard.flow.product_rating.WatchProductRating;
import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LiveDataObserver
  implements Observer
{
  // selects which handler onChanged runs
  public final int kind;
  /**
   * The type of target depends on kind: a fragment, a MediatorLiveData, an activity, or a kid id
   * string.
   */
  public final Object target;
  
  public LiveDataObserver(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  public final void onChanged(Object value)
  {
    int kind = this.kind;
    // Used only by kind 1.
    int count = 0;
    Object target = this.target;
    switch (kind)
    {
    case 0: 
      {
        DashboardTabFragment fragment = (DashboardTabFragment)target;
        WatchProductRating state = (WatchProductRating)value;
        // Once rating is finished, the observers are removed and the source dropped, so this
        // handler gets no more updates for it.
        if (state.isFinished())
        {
          Logger2.logDebug("watchProductObservable::no need to continue monitoring.");
          fragment.pendingRatingProduct = null;
          fragment.watchProductSource.removeObservers(fragment.getViewLifecycleOwner());
          fragment.watchProductSource = null;
        }
        else if (state.shouldPrompt())
        {
          // getActivity() is null once the fragment is detached, and then onDashboard is false.
          // The prompt shows only when the fragment's kid is the current kid and the Dashboard tab
          // is showing.
          TabsActivity activity = (TabsActivity)fragment.getActivity();
          boolean onDashboard = (activity != null) && (PageTab.Dashboard == PageTab.fromPageIndex(activity.mViewPager.getCurrentItem()));
          if ((GizmoApp.getInstance().getCurrentKidIndex() == fragment.kidIndex) && (onDashboard))
          {
            // Cleared because the prompt is being shown now.
            fragment.pendingRatingProduct = null;
            Logger2.logDebug("watchProductObservable::ready to prompt, display the view");
            ProductRatingTracker.getInstance();
            Context context = fragment.getContext();
            String productId = state.getDeviceUid();
            ProductRatingTracker.showPrompt(context, productId);
          }
          else
          {
            Logger2.logDebug("watchProductObservable::ready to prompt, postpone to the view to be visible");
            // The device uid and product are saved so the prompt can be shown later, when the view
            // becomes visible.
            fragment.pendingRatingProduct = Pair.create(state.getDeviceUid(), state.getProduct());
          }
        }
        return;
      }
    case 1: 
      {
        MediatorLiveData data = (MediatorLiveData)target;
        List notifications = (List)value;
        if (notifications != null)
        {
          // Counts entities whose timestamp formats to today's day string. For example, two from
          // today and one from yesterday give 2; a null list gives 0.
          for (NotificationEntity entity : (List<NotificationEntity>)notifications)
          {
            SimpleDateFormat format = AlertFormatter.dayFormat;
            Date date = new Date(entity.getTimeStamp());
            if (AlertFormatter.dayFormat.format(date).equals(AlertFormatter.today())) {
              count++;
            }
          }
        }
        List emptyList = new ArrayList();
        // Only the count changes; the existing second element of the Pair is kept, or an empty
        // list is used when there is none.
        List items = (data.getValue() != null) && (((Pair)data.getValue()).second != null) ? (List)((Pair)data.getValue()).second : emptyList;
        data.setValue(Pair.create(Integer.valueOf(count), items));
        return;
      }
    case 2: 
      {
        Fragment fragment = (GMapFragment)target;
        Resource resource = (Resource)value;
        int noValue = GMapFragment.NO_VALUE;
        if (resource != null)
        {
          String message = resource.message;
          // A toast appears only for an ERROR status with a non-empty message; every other
          // resource is ignored.
          if ((!TextUtils.isEmpty(message)) && (resource.status == Resource.Status.ERROR))
          {
            GenericMessageDialog dialog = AppToast.create(fragment.getContext(), ToastStyle.Yellow);
            dialog.messageText = message;
            dialog.setLongDuration();
            dialog.show();
          }
        }
        return;
      }
    case 3: 
      {
        GroupChatMessageTabActivity activity = (GroupChatMessageTabActivity)target;
        ChatGroupEntity group = (ChatGroupEntity)value;
        // logoView may be null if the toolbar layout does not contain it, so each use below checks
        // for null.
        ImageView logoView = (ImageView)activity.binding.toolbar.findViewById(R.id.logoView);
        if (group == null)
        {
          // With no group, a placeholder title and the default emoji background are shown.
          activity.binding.toolbar.setTitleLabel("???");
          if (logoView != null) {
            logoView.setBackgroundResource(R.drawable.emoji_default);
          }
        }
        else
        {
          activity.binding.toolbar.setTitleLabel(group.groupLabel);
          // Uses the cached avatar for the group's picture key, or the default group image.
          Bitmap bitmap = AvatarLoader.getCachedOrDefault(group.groupPictureKey, DrawableIds.default_group);
          if (logoView != null) {
            logoView.setImageBitmap(bitmap);
          }
        }
        return;
      }
    default: 
      {
        String kidId = (String)target;
        List kids = (List)value;
        GizmoApp.getInstance();
        int index = FamilyRepository.indexOfKid(kidId, kids);
        // An index of -1 means the kid was not found, and the selection stays unchanged.
        if (index != -1) {
          GizmoApp.getInstance().setSelectedKid(index);
        }
        return;
      }
    }
  }
}
