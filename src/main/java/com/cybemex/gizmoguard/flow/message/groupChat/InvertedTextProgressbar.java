package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Written for this build from its one caller (unnamed.DeviceCardBinding, the device card's battery
 * bar), which names only the type: a progress bar.
 */
public class InvertedTextProgressbar extends ProgressBar {

    public InvertedTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
