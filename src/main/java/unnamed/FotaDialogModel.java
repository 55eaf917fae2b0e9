package unnamed;

import android.text.SpannableString;
import android.view.View;

/**
 * What the FOTA dialog shows for one state: title, message (or its spannable form), close button
 * label, and each part's visibility as a View constant. Parts a state doesn't set stay GONE.
 */
public final class FotaDialogModel {
    public String title;
    public String message;
    public SpannableString spannableMessage;
    public String closeButtonText;
    public int closeButtonVisibility = View.GONE;
    public int spinnerVisibility = View.GONE;
    public int completeImageVisibility = View.GONE;
    public int retryButtonVisibility = View.GONE;
    public int updateBarVisibility = View.GONE;
    public int postponeBarVisibility = View.GONE;
}
