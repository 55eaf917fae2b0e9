/*
 * Runs the same three lookups and ids as the activity binding, but applies them to
 * FaqListQuestionsFragment fields. The constructor assigns them from source, and unbind nulls
 * them.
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

public class FaqListQuestionsFragment_ViewBinding implements Unbinder {
  public FaqListQuestionsFragment target;

  @UiThread
  public FaqListQuestionsFragment_ViewBinding(FaqListQuestionsFragment target, View source) {
    this.target = target;

    target.tvFaqListQuestionsInfoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvFaqListQuestionsInfoTitle, "field 'tvFaqListQuestionsInfoTitle'", TextView.class);
    target.tvFaqListQuestionsInfoText = ViewFinder.findRequiredViewAsType(source, R.id.tvFaqListQuestionsInfoText, "field 'tvFaqListQuestionsInfoText'", TextView.class);
    target.rvListQuestions = ViewFinder.findRequiredViewAsType(source, R.id.rvListQuestions, "field 'rvListQuestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqListQuestionsFragment target = this.target;
    // target acts as the bound flag. It is nulled before the fields are cleared, so a repeated
    // unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaqListQuestionsInfoTitle = null;
    target.tvFaqListQuestionsInfoText = null;
    target.rvListQuestions = null;
  }
}
