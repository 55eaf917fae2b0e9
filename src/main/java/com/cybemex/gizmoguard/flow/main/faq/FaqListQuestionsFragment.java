/*
 * Fragment that holds the info title, info text and question list views, each marked with BindView
 * using the same ids its binding class reads.
 */
package com.cybemex.gizmoguard.flow.main.faq;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.FaqListContract;
import com.cybemex.gizmopal.R;

public class FaqListQuestionsFragment extends Fragment implements FaqListContract {
  @BindView(R.id.tvFaqListQuestionsInfoTitle) public TextView tvFaqListQuestionsInfoTitle;

  @BindView(R.id.tvFaqListQuestionsInfoText) public TextView tvFaqListQuestionsInfoText;

  @BindView(R.id.rvListQuestions) public RecyclerView rvListQuestions;
}
