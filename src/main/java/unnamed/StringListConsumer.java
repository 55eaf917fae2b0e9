package unnamed;

import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;

import java.util.function.Consumer;

public final class StringListConsumer
  implements Consumer
{
  // selects which action accept performs
  public final int kind;
  public final Object target;
  
  public StringListConsumer(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  /**
   * The meaning of target and value depends on kind.
   */
  public final void accept(Object value)
  {
    switch (this.kind)
    {
    // The target is the activity, and the value is a Runnable that is wrapped in the
    // rating-bar listener.
    default: 
      RatingProductActivity activity = (RatingProductActivity)this.target;
      Runnable runnable = (Runnable)value;
      activity.binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(activity, runnable));
      return;
    }
  }
}
