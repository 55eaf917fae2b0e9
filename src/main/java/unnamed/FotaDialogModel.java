package unnamed;

import android.text.SpannableString;

/**
 * What the FOTA dialog shows for one state: title, message (or its spannable form), close button
 * label, and each part's visibility as a View constant. Parts a state doesn't set stay GONE.
 */
public final class FotaDialogModel {
    public String title;
    public String message;
    public SpannableString spannableMessage;
    public String closeButtonText;
    public int closeButtonVisibility = 8;
    public int spinnerVisibility = 8;
    public int completeImageVisibility = 8;
    public int retryButtonVisibility = 8;
    public int updateBarVisibility = 8;
    public int postponeBarVisibility = 8;
}
