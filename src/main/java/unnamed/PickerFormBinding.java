package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.widget.DayInMonthPicker;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedDatePicker;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedRadioButton;

/**
 * Holds direct references to the views of one picker form, so screens reach each widget through a
 * field instead of looking it up by id. Every field is final and marked non-null, so a binding is
 * fixed once built and needs no null checks.
 */
public final class PickerFormBinding implements ViewBinding {
    /**
     * Outermost container of the form. getRoot returns this same view, so this is the view that
     * gets attached to a parent.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout rowSix;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout rowSeven;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final EnhancedButton submitButton;

    @NonNull
    public final EnhancedChoice choiceOne;

    @NonNull
    public final EnhancedChoice choiceTwo;

    @NonNull
    public final EnhancedChoice choiceThree;

    @NonNull
    public final EnhancedChoice choiceFour;

    @NonNull
    public final DayInMonthPicker dayPicker;

    /**
     * Three fields share the DecentTimePicker type: startTimePicker, endTimePicker and
     * reminderTimePicker. Code that reads a time must pick the field by name, since the type alone
     * does not tell them apart.
     */
    @NonNull
    public final DecentTimePicker startTimePicker;

    @NonNull
    public final EnhancedDatePicker datePicker;

    @NonNull
    public final DecentTimePicker endTimePicker;

    @NonNull
    public final EnhancedInputEditText inputOne;

    @NonNull
    public final EnhancedInputEditText inputTwo;

    @NonNull
    public final HeaderActionBar headerBar;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final LinearLayout panelTwo;

    @NonNull
    public final RelativeLayout panelThree;

    @NonNull
    public final RelativeLayout panelFour;

    @NonNull
    public final LinearLayout panelFive;

    @NonNull
    public final EnhancedRadioButton radioOne;

    @NonNull
    public final EnhancedRadioButton radioTwo;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout panelSix;

    @NonNull
    public final RelativeLayout panelSeven;

    @NonNull
    public final LinearLayout panelEight;

    @NonNull
    public final RelativeLayout panelNine;

    @NonNull
    public final EnhancedChoice choiceFive;

    @NonNull
    public final LinearLayout panelTen;

    @NonNull
    public final DecentTimePicker reminderTimePicker;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final TextView bottomText;

    /**
     * Takes one argument per field, in declaration order. Many arguments share a type, such as the
     * LinearLayout rows and panels, so swapping two of them still compiles but wires the wrong
     * views.
     */
    public PickerFormBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerContainer,
            @NonNull TextView titleText,
            @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour,
            @NonNull LinearLayout rowFive,
            @NonNull TextView summaryText,
            @NonNull LinearLayout rowSix,
            @NonNull TextView labelText,
            @NonNull LinearLayout rowSeven,
            @NonNull TextView hintText,
            @NonNull TextView statusText,
            @NonNull EnhancedButton submitButton,
            @NonNull EnhancedChoice choiceOne,
            @NonNull EnhancedChoice choiceTwo,
            @NonNull EnhancedChoice choiceThree,
            @NonNull EnhancedChoice choiceFour,
            @NonNull DayInMonthPicker dayPicker,
            @NonNull DecentTimePicker startTimePicker,
            @NonNull EnhancedDatePicker datePicker,
            @NonNull DecentTimePicker endTimePicker,
            @NonNull EnhancedInputEditText inputOne,
            @NonNull EnhancedInputEditText inputTwo,
            @NonNull HeaderActionBar headerBar,
            @NonNull RelativeLayout panelOne,
            @NonNull LinearLayout panelTwo,
            @NonNull RelativeLayout panelThree,
            @NonNull RelativeLayout panelFour,
            @NonNull LinearLayout panelFive,
            @NonNull EnhancedRadioButton radioOne,
            @NonNull EnhancedRadioButton radioTwo,
            @NonNull TextView footerText,
            @NonNull RelativeLayout panelSix,
            @NonNull RelativeLayout panelSeven,
            @NonNull LinearLayout panelEight,
            @NonNull RelativeLayout panelNine,
            @NonNull EnhancedChoice choiceFive,
            @NonNull LinearLayout panelTen,
            @NonNull DecentTimePicker reminderTimePicker,
            @NonNull LinearLayoutCompat buttonBar,
            @NonNull TextView bottomText
    ) {
        // Each view is stored as passed, with no copy or check. The binding only keeps references;
        // it neither inflates nor owns the views.
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.summaryText = summaryText;
        this.rowSix = rowSix;
        this.labelText = labelText;
        this.rowSeven = rowSeven;
        this.hintText = hintText;
        this.statusText = statusText;
        this.submitButton = submitButton;
        this.choiceOne = choiceOne;
        this.choiceTwo = choiceTwo;
        this.choiceThree = choiceThree;
        this.choiceFour = choiceFour;
        this.dayPicker = dayPicker;
        this.startTimePicker = startTimePicker;
        this.datePicker = datePicker;
        this.endTimePicker = endTimePicker;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.headerBar = headerBar;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.footerText = footerText;
        this.panelSix = panelSix;
        this.panelSeven = panelSeven;
        this.panelEight = panelEight;
        this.panelNine = panelNine;
        this.choiceFive = choiceFive;
        this.panelTen = panelTen;
        this.reminderTimePicker = reminderTimePicker;
        this.buttonBar = buttonBar;
        this.bottomText = bottomText;
    }

    /**
     * Returns rootLayout itself rather than a new view, so repeated calls give the same instance.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
