package com.cybemex.gizmoguard.flow.main.kids;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Base for tablet kid screens. Subclasses handle the change button in onChanges.
 */
public abstract class KidTabletFragment extends Fragment {
    @BindView public View _viewContainerEmpty;
    @BindView public View _viewContainerData;
    @BindView public ProgressBar _progressBar;
    @BindView public Button _btnChange;

    @OnClick
    public abstract void onChanges(View view);
}
