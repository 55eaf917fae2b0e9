/*
 * Answers screens' questions about this build with fixed values and offers static view helpers,
 * keeping no state: every flag method returns a literal, so a caller's branch guarded by a false
 * flag never runs here. Most helpers hand straight on to DimensionUtils. The three size helpers
 * setVisibilityMode, applyVisibilityMode and adjustView all end in DimensionUtils.setLayoutSize,
 * and the four find helpers all end in DimensionUtils.findViewByName. Only setWidth, setHeight,
 * findChildrenOfType, getActivity, getAvatarDrawable and the span helpers hold their own logic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The build's choices among the screens' variants, and the view helpers those screens call with
 * them. Each flag picks one of the two paths its callers hold; this build takes the current
 * screens (new layouts and design, validation and warning messages, contact management) of the
 * parents' phone app: not the kids' app, tablet, tracker, legacy, compact or admin variants.
 */
public final class AppFlags {

    /**
     * The private constructor means the class is never instantiated; every member is static.
     */
    private AppFlags() {
    }

    /**
     * Both style enums hold only Bold, and the span helpers below set a bold StyleSpan without
     * reading the style passed in.
     */
    public enum FontStyle { Bold }

    public enum SpanStyle { Bold }

    // The app and its form factor
    public static boolean isKidApp() { return false; }
    public static boolean isTabletLayout() { return false; }
    public static boolean isTrackerMode() { return false; }
    public static boolean isLegacyMode() { return false; }
    public static boolean isAdminMode() { return false; }
    /**
     * isManagingContacts is the only flag in this group that returns true.
     */
    public static boolean isManagingContacts() { return true; }

    // Current screens
    public static boolean isNewUi() { return true; }
    public static boolean isNewLayout() { return true; }
    public static boolean isNewDesign() { return true; }
    public static boolean isEnhancedUi() { return true; }
    public static boolean isDesignSystemEnabled() { return true; }
    public static boolean isNewAlertFlow() { return true; }
    public static boolean isEnhancedChoiceEnabled() { return true; }
    public static boolean isToggleStyleEnabled() { return true; }
    public static boolean isEnabled() { return true; }
    public static boolean isDotHintEnabled() { return true; }
    public static boolean isProgressBarEnabled() { return true; }
    public static boolean isStepChartEnabled() { return true; }
    public static boolean isPermissionsInfoEnabled() { return true; }
    public static boolean shouldAutoSelect() { return true; }

    // Checks and messages
    public static boolean isValidationEnabled() { return true; }
    public static boolean isValidationMessagesEnabled() { return true; }
    public static boolean isWarningsEnabled() { return true; }
    public static boolean isPermissionCheckEnabled() { return true; }

    // Variants this build does not take
    public static boolean isCompactMode() { return false; }
    public static boolean isCompactStyle() { return false; }
    public static boolean isSimpleUi() { return false; }
    public static boolean isSimpleInfoText() { return false; }
    public static boolean isExtendedLayout() { return false; }
    public static boolean isChoiceGroupLayout() { return false; }
    public static boolean isNestedToggleLayout() { return false; }
    public static boolean isSingleDayMode() { return false; }
    public static boolean isTurnOffWarningOnly() { return false; }
    public static boolean isSelectedItemHidden() { return false; }
    public static boolean isSaveEnabled() { return false; }
    public static boolean isNumericDateFormat() { return false; }
    public static boolean useLowercaseDayLabels() { return false; }
    public static boolean useFixedSizes() { return false; }
    public static boolean useAlternateDividers() { return false; }
    public static boolean useGenericLimitTitle() { return false; }
    public static boolean useDialogs() { return false; }
    public static boolean shouldShowDash() { return false; }

    // View helpers

    public static float dpToPx(float dp) {
        // Hands the conversion to DimensionUtils; scaleSize below gives the same result for the
        // same dp.
        return DimensionUtils.dpToPx(dp);
    }

    public static float scaleSize(float dp) {
        return DimensionUtils.dpToPx(dp);
    }

    /**
     * Sets the layout size through DimensionUtils.setLayoutSize, just as applyVisibilityMode and
     * adjustView do, so the three are interchangeable.
     */
    public static void setVisibilityMode(View view, int size) {
        DimensionUtils.setLayoutSize(view, size);
    }

    public static void applyVisibilityMode(View view, int size) {
        DimensionUtils.setLayoutSize(view, size);
    }

    public static void adjustView(View view, int size) {
        DimensionUtils.setLayoutSize(view, size);
    }

    /**
     * The view must already have layout params, from a parent or set earlier; if getLayoutParams
     * returns null, the field write throws. Passing the params back through setLayoutParams makes
     * the view lay out again with the new width.
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Same steps as setWidth but for the height; applyHeight and applyLayoutHeight both come here.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void applyHeight(View view, int height) {
        setHeight(view, height);
    }

    public static void applyLayoutHeight(View view, int height) {
        setHeight(view, height);
    }

    /**
     * Looks a view up by name through DimensionUtils; findViewByTag, findChildByName and
     * findChildView make this same call.
     */
    public static View findViewByName(ViewGroup root, String name) {
        return DimensionUtils.findViewByName(root, name);
    }

    public static View findViewByTag(ViewGroup root, String name) {
        return DimensionUtils.findViewByName(root, name);
    }

    public static View findChildByName(ViewGroup root, String name) {
        return DimensionUtils.findViewByName(root, name);
    }

    public static View findChildView(ViewGroup root, String name) {
        return DimensionUtils.findViewByName(root, name);
    }

    /** The views of that type under root, in layout order. */
    public static <T> List<T> findChildrenOfType(ViewGroup root, Class<T> type) {
        // root itself is never tested, only what lies under it; a root with no children gives an
        // empty list.
        List<T> found = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // A child that matches is added and its own children are not searched. For root >
            // LinearLayout A > FrameLayout B with type ViewGroup, the result is [A] only, not B.
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof ViewGroup) {
                // A child that does not match but is a group is searched depth-first, and its
                // matches are appended in place, so the order follows the layout tree.
                found.addAll(findChildrenOfType((ViewGroup) child, type));
            }
        }
        return found;
    }

    /** The activity the view is shown in, or null. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; a view inflated with a themed
        // wrapper still resolves to its Activity this way.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // The loop ends at the first context that is not a ContextWrapper, and the method then
            // returns null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The avatar picture; 0 gives the default one. */
    public static Drawable getAvatarDrawable(Context context, int avatarId) {
        // 0 is never a valid resource id, so it is mapped to DrawableIds.default_picture rather
        // than passed to getDrawable.
        return ContextCompat.getDrawable(context, avatarId == 0 ? DrawableIds.default_picture : avatarId);
    }

    public static void applyFontStyle(Spannable text, FontStyle style) {
        // Covers the whole text, from 0 to its length; for empty text the range is 0 to 0.
        applyFontStyleRange(text, style, 0, text.length());
    }

    public static void applyFontStyleRange(Spannable text, FontStyle style, int start, int end) {
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of start..end later does not
        // take on the bold.
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Does the same as applyFontStyleRange; the SpanStyle argument is not read.
     */
    public static void applySpan(Spannable text, SpanStyle style, int start, int end) {
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
