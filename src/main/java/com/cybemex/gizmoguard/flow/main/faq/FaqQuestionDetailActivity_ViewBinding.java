/*
 * Binds FaqQuestionDetailActivity's tvTitle to the TextView with id tvFaqListQuestionsDetailTitle,
 * so the field name and the id differ. unbind clears the field and throws on a second call.
 */
package com.cybemex.gizmoguard.flow.main.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class FaqQuestionDetailActivity_ViewBinding implements Unbinder {
  public FaqQuestionDetailActivity target;

  @UiThread
  public FaqQuestionDetailActivity_ViewBinding(FaqQuestionDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvFaqListQuestionsDetailTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqQuestionDetailActivity target = this.target;
    // Null here means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
