/*
 * Provides a header bar fragment with a back button that doubles as the title, an action label and
 * a generic title, plus static helpers that leave the current activity or confirm closing the app.
 * Titles and the back button's enabled flag can be set before the view exists: they go onto a
 * placeholder Button that onCreateView reads and then replaces with the inflated back view. Clicks
 * on the three views are forwarded to the public listener fields, which can be assigned at any
 * time because the lambdas read them on each click. A back key press is handled only while the
 * back button is enabled, and it goes through exitActivity.
 */
package com.cybemex.gizmoguard.flow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmopal.R;

import java.util.List;

import unnamed.Logger;

public class ActionBarFragment extends Fragment implements KeyEvent.Callback {

    public TextView backButton;
    public TextView genericTitle;
    public View.OnClickListener backClickListener;
    public View.OnClickListener titleClickListener;
    public View.OnClickListener actionClickListener;
    public String actionText;

    /**
     * Asks the activity manager for the top running task. When that task holds a single activity
     * and it is this activity, going back would leave the app, so a confirmation dialog is shown
     * instead of calling onBackPressed.
     */
    public static void exitActivity( Activity activity ) {
        boolean closeApp = false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if( taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(activity.getClass().getName())) {
            Logger.log("ActionBarFragment","This is last activity in the stack");
            closeApp = true;
        }

        if(closeApp) {
            showExitDialog(activity);
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * GizmoApp.closeApp runs from the dialog's OnFinish callback, so the app closes only once the
     * dialog reports it.
     */
    public static void showExitDialog( final Activity activity ) {
        Dialogs.showConfirmExit(activity, new Dialogs.DefaultStatus() {
            @Override
            public void OnFinish() {
                GizmoApp.closeApp(activity);
            }
        });
    }

    public final void hideKeyboard( Activity activity ) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if( v == null ) {
            // Nothing has focus, fall back to a detached view
            v = new View(activity);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setBackEnabled( final boolean isEnabled ) {

        // A placeholder Button lets titles and the enabled flag be set before onCreateView runs.
        // Its text and enabled flag are carried into the inflated view.
        if ( backButton == null ) {
            backButton = new Button( GizmoApp.getAppContext() );
        }
        backButton.setEnabled( isEnabled );
    }

    public final void applyTextStyle(@StyleRes int styleId) {

        // A style id of 0, as passed by setTitle and setTitleRes, keeps the current text
        // appearance and only reapplies the truncation settings below.
        if( styleId != 0 ) {
            TextViewCompat.setTextAppearance( backButton, styleId );
        }

        // Long titles are cut with an ellipsis at the end and kept to one line.
        backButton.setEllipsize( TextUtils.TruncateAt.END );
        backButton.setHorizontallyScrolling( true );
        backButton.setSingleLine();
    }

    public void setTitleRes( final@StringRes int titleRes ) {
        setTitleResWithStyle( titleRes, 0 );
    }

    public final void setTitleResWithStyle( final@StringRes int titleRes, final@StyleRes int styleId ) {

        if ( backButton == null ) {
            backButton = new Button( GizmoApp.getAppContext() );
        }

        // A title resource of 0 leaves the text and style untouched, although the placeholder has
        // already been created above.
        if( titleRes != 0 ) {
            backButton.setText(titleRes);
            applyTextStyle(styleId);
        }

    }

    public void setTitle( final@Nullable String title ) {
        if( backButton == null ) {
            backButton = new Button( GizmoApp.getAppContext() );
        }
        backButton.setText( title );
        applyTextStyle( 0 );
    }


    public void setGenericTitle( String title ) {
        if ( genericTitle != null ) {
            // INVISIBLE rather than GONE keeps the title's space in the layout, and a null title
            // counts as empty. Before onCreateView runs, genericTitle is null and the title is
            // dropped.
            genericTitle.setVisibility( TextUtils.isEmpty( title ) ? View.INVISIBLE : View.VISIBLE );
            genericTitle.setText( title );
        }
    }

    public void setViewVisibility( int visibility ) {
        if ( getView() != null )
            getView().setVisibility( visibility );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_header_bar, container, false);
        // The placeholder's text and enabled flag are read before findViewById below overwrites
        // backButton with the inflated view.
        String text = null;
        boolean enabled = true;
        if( backButton != null ) {
            text = backButton.getText().toString();
            enabled = backButton.isEnabled();
        }

        backButton = view.findViewById( R.id.back );
        // setTitle also reapplies the single-line, end-ellipsized style to the real button.
        if( text != null )
            setTitle(text);
        if( !enabled )
            backButton.setEnabled( false );
        // Order on click: hide the keyboard first, and then a custom back listener takes over
        // entirely. Otherwise the parent fragment's manager pops its back stack if it has entries,
        // and only after that does the activity handle back.
        backButton.setOnClickListener( v -> {

            if(getActivity()!=null)
                hideKeyboard( getActivity() );

            if (backClickListener != null) {
                backClickListener.onClick(v);
                return;
            }

            if(    getParentFragment()!=null
                    && getParentFragment().getFragmentManager()!=null
                    && getParentFragment().getFragmentManager().getBackStackEntryCount()>0) {
                getParentFragment().getFragmentManager().popBackStack();
            } else if ( getActivity() != null ) {
                getActivity().onBackPressed();
            }
        } );

        TextView action = view.findViewById( R.id.action );
        action.setOnClickListener( v -> {
            if (actionClickListener != null) {
                actionClickListener.onClick(v);
            }
        });
        // actionText is read only once, here, so changing it after the view is created does not
        // update the label.
        action.setText(actionText);

        genericTitle = view.findViewById( R.id.genericTitle );
        genericTitle.setOnClickListener( v -> {
            if (titleClickListener != null) {
                titleClickListener.onClick(v);
            }
        });
        return view;
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back is consumed only while the back button is enabled; returning false lets the caller
        // handle the key normally.
        if ( keyCode == KeyEvent.KEYCODE_BACK && getActivity() != null && backButton != null && backButton.isEnabled() ) {
            exitActivity( getActivity() );
            return true;
        }
        return false;
    }

    @Override
    public void setMenuVisibility(boolean isVisible) {
        backButton.setVisibility( isVisible ? View.VISIBLE : View.INVISIBLE );
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) { return false; }
    @Override
    public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) { return false; }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) { return false; }
}
