package unnamed;

import android.content.Context;

/**
 * Told when a tutorial panel goes away, so the next tutorial step can be shown.
 */
public interface TutorialStepCallback {
    void showTutorial(Context context);
}
