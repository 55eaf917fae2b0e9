package com.cybemex.gizmoguard.flow.main.faq;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.FaqListContract;

/**
 * These fields are set by FaqListQuestionsFragment_ViewBinding and reset to null when it unbinds.
 */
public class FaqListQuestionsFragment extends Fragment implements FaqListContract {
  @BindView public TextView tvFaqListQuestionsInfoTitle;

  @BindView public TextView tvFaqListQuestionsInfoText;

  @BindView public RecyclerView rvListQuestions;
}
