/*
 * Collapses or expands a view by animating its layout height between zero and its measured height,
 * or switches visibility at once when animation is off. The duration is the height in dp, capped
 * at 250 ms.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewAnimations
{


  public static void collapseView(View view, boolean animation)
  {
    // Uses the last measured height, so the view should already have been laid out.
    int finalHeight = view.getMeasuredHeight();
    if (animation)
    {
      Animation anim = new Animation()
      {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t)
        {
          // On the last frame the view is hidden and its layout height stays at the previous
          // frame's value; expandView later resets the height.
          if (interpolatedTime == 1.0F)
          {
            view.setVisibility(View.GONE);
          }
          else
          {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (finalHeight - (int)(finalHeight * interpolatedTime));
            view.requestLayout();
          }
        }
      };

      // Height in dp used as milliseconds: 600 px at density 2.0 gives 300, capped to 250 ms; 200
      // px gives 100 ms; a zero height gives no duration.
      int animationSpeed = (int)(finalHeight / view.getContext().getResources().getDisplayMetrics().density);
      anim.setDuration(animationSpeed > 250 ? 250 : animationSpeed);
      view.startAnimation(anim);
    }
    else view.setVisibility(View.GONE);
  }


  public static void expandView(View view, boolean animation)
  {
    view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int finalHeight = view.getMeasuredHeight();
    if (animation)
    {
      // The view becomes visible at 1 px before the animation grows it.
      view.getLayoutParams().height = 1;
      view.setVisibility(View.VISIBLE);
      Animation anim = new Animation()
      {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t)
        {
          // The last frame switches to WRAP_CONTENT, so the view can resize when its content
          // changes later.
          view.getLayoutParams().height = (interpolatedTime == 1.0F ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(finalHeight * interpolatedTime));
          view.requestLayout();
        }
      };

      int animationSpeed = (int)(finalHeight / view.getContext().getResources().getDisplayMetrics().density);
      anim.setDuration(animationSpeed > 250 ? 250 : animationSpeed);
      view.startAnimation(anim);
    }
    else
    {
      view.setVisibility(View.VISIBLE);
      view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      view.requestLayout();
    }
  }
}
