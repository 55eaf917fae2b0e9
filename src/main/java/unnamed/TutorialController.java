package unnamed;

import androidx.fragment.app.FragmentManager;

import com.cybemex.gizmoguard.tutorial.PanelOverlay;

/**
 * Walks the tutorial over the tabs screen: one PanelOverlay per step, in TutorialType's order. A
 * step closed by the user is recorded as seen and the next one follows; once every step is seen,
 * the overlay tells how to turn the guide on again.
 */
public final class TutorialController {
    public final FragmentManager fragmentManager;

    public TutorialController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void show(TutorialType step) {
        PanelOverlay overlay = new PanelOverlay(this);
        overlay.setTutorialStep(step);
        overlay.show(fragmentManager, PanelOverlay.class.getSimpleName());
    }

    public void markCompleted(TutorialType step) {
        TutorialManager.markTutorialSeen(step);
        TutorialType[] steps = TutorialType.values();
        if (step.ordinal() + 1 < steps.length) {
            show(steps[step.ordinal() + 1]);
        }
    }

    /** True once every step has been seen: the guide is over until it is turned on again. */
    public boolean isTurnOnNeeded() {
        return TutorialManager.areTutorialsSeen();
    }
}
