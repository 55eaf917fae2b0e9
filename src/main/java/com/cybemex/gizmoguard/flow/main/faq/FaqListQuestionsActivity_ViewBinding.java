/*
 * Fills three FaqListQuestionsActivity fields from source: the info title, the info text and the
 * question list. unbind nulls them again, and target doubles as the flag that blocks a repeated
 * unbind.
 */
package com.cybemex.gizmoguard.flow.main.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class FaqListQuestionsActivity_ViewBinding implements Unbinder {
  public FaqListQuestionsActivity target;

  @UiThread
  public FaqListQuestionsActivity_ViewBinding(FaqListQuestionsActivity target, View source) {
    this.target = target;

    target.tvFaqListQuestionsInfoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvFaqListQuestionsInfoTitle, "field 'tvFaqListQuestionsInfoTitle'", TextView.class);
    target.tvFaqListQuestionsInfoText = ViewFinder.findRequiredViewAsType(source, R.id.tvFaqListQuestionsInfoText, "field 'tvFaqListQuestionsInfoText'", TextView.class);
    target.rvListQuestions = ViewFinder.findRequiredViewAsType(source, R.id.rvListQuestions, "field 'rvListQuestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqListQuestionsActivity target = this.target;
    // target is set to null just below, so a second call throws here instead of writing into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaqListQuestionsInfoTitle = null;
    target.tvFaqListQuestionsInfoText = null;
    target.rvListQuestions = null;
  }
}
