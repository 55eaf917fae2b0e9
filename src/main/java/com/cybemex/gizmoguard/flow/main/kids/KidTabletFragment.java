/*
 * Abstract base for tablet child-detail fragments: it declares the empty, data and progress views
 * and a change button whose clicks reach onChanges, which each subclass implements.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.cybemex.gizmopal.R;

public abstract class KidTabletFragment extends Fragment {
    @BindView(R.id.empty) public View _viewContainerEmpty;
    @BindView(R.id.graph) public View _viewContainerData;
    @BindView(R.id.progressBar) public ProgressBar _progressBar;
    @BindView(R.id.btKidFragmentWalking) public Button _btnChange;

    @OnClick
    public abstract void onChanges(View view);
}
