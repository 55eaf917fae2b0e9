/*
 * Tracks whether each of three tutorials (dashboard, contacts and devices) has been seen, as
 * boolean preference flags under three keys, and controls the panels that show them. Static
 * methods read and write those flags and hold the current step for the tabs screen. Instance
 * methods dismiss the panels kept in fields and reach the activity's fragment manager through a
 * weak reference. All writes go through apply().
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

import java.lang.ref.WeakReference;

public final class TutorialManager {

    /**
     * Each panel field is null until a panel is set, and dismissAll sets it back to null.
     */
    public DashboardTutorialPanel dashboardTutorial;
    public TutoContactsFragment contactsTutorial;
    public DevicesTutorialPanel devicesTutorial;
    /**
     * Weak, so this manager does not keep the activity alive after the system releases it.
     */
    public WeakReference<TabsActivity> activityRef;

    /** The tutorial step the tabs screen is at. */
    public static TutorialType step;

    // ================== static helpers ==================

    public static boolean areTutorialsSeen() {
        SharedPreferences preferences = UserPreferences.getPreferences();
        // A missing key reads as false, so with no flags stored this returns false; it is true
        // only when all three flags are true.
        boolean dashboard = preferences.getBoolean("tutorial_dashboard_seen", false);
        boolean contacts = preferences.getBoolean("tutorial_contacts_seen", false);
        boolean devices = preferences.getBoolean("tutorial_devices_seen", false);
        return dashboard && contacts && devices;
    }

    public static void setStep(TutorialType type) {
        step = type;
    }

    /**
     * True when the current step's tutorial has not been seen yet.
     */
    public static boolean shouldShow() {
        SharedPreferences preferences = UserPreferences.getPreferences();
        // With no step set or no preferences, nothing is shown.
        if (step == null || preferences == null) {
            return false;
        }
        switch (step) {
            case TUTO_DASHBOARD:
                return !preferences.getBoolean("tutorial_dashboard_seen", false);
            case TUTO_CONTACTS:
                return !preferences.getBoolean("tutorial_contacts_seen", false);
            // This default handles TUTO_DEVICES and every other type, so any step other than the
            // first two is judged by the devices flag.
            default:
                return !preferences.getBoolean("tutorial_devices_seen", false);
        }
    }

    public static void markTutorialSeen(@NonNull TutorialType type) {
        SharedPreferences preferences = UserPreferences.getPreferences();
        SharedPreferences.Editor edit;

        if (preferences == null) {
            edit = null;
        } else {
            edit = preferences.edit();
        }

        // A type other than the three known ones writes nothing, but the empty edit is still
        // applied.
        if (edit != null) {
            switch (type) {
                case TUTO_DASHBOARD:
                    edit.putBoolean("tutorial_dashboard_seen", true);
                    break;
                case TUTO_CONTACTS:
                    edit.putBoolean("tutorial_contacts_seen", true);
                    break;
                case TUTO_DEVICES:
                    edit.putBoolean("tutorial_devices_seen", true);
                    break;
                default:
                    break;
            }
            edit.apply();
        }
    }

    /**
     * Sets all tutorial "seen" flags to the opposite of {@code apply}:
     * true marks every tutorial as unseen, false marks every tutorial as seen.
     */
    public static void setTutorialsSeen(boolean apply) {
        SharedPreferences preferences = UserPreferences.getPreferences();
        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor edit = preferences.edit();
        if (edit == null) {
            return;
        }

        // Example: setTutorialsSeen(true) stores false under all three keys, so afterwards
        // shouldShow returns true for any step that is set.
        boolean flag = !apply;
        edit.putBoolean("tutorial_dashboard_seen", flag);
        edit.putBoolean("tutorial_contacts_seen", flag);
        edit.putBoolean("tutorial_devices_seen", flag);
        edit.apply();
    }

    public final void dismissAll() {
        if (dashboardTutorial != null) {
            // A panel counts as seen only if it is still showing when dismissed. The field is then
            // cleared, so a later dismissAll skips it.
            if (dashboardTutorial.isPanelShowing()) {
                markTutorialSeen(TutorialType.TUTO_DASHBOARD);
            }
            dashboardTutorial.dismiss();
            dashboardTutorial = null;
        }
        if (contactsTutorial != null) {
            if (contactsTutorial.isPanelShowing()) {
                markTutorialSeen(TutorialType.TUTO_CONTACTS);
            }
            contactsTutorial.dismiss();
            contactsTutorial = null;
        }
        if (devicesTutorial != null) {
            if (devicesTutorial.isPanelShowing()) {
                markTutorialSeen(TutorialType.TUTO_DEVICES);
            }
            devicesTutorial.dismiss();
            devicesTutorial = null;
        }
        // Once this is null, getFragmentManager hits the null reference inside its try block, logs
        // the exception and returns null.
        activityRef = null;
    }

    /**
     * Unlike dismissAll, this keeps the panel fields and writes no seen flags. The default branch
     * dismisses all three panels.
     */
    public final void dismissTutorial(@NonNull TutorialType type) {
        switch (type) {
            case TUTO_DASHBOARD:
                if (dashboardTutorial != null) {
                    dashboardTutorial.dismiss();
                }
                break;
            case TUTO_CONTACTS:
                if (contactsTutorial != null) {
                    contactsTutorial.dismiss();
                }
                break;
            case TUTO_DEVICES:
                if (devicesTutorial != null) {
                    devicesTutorial.dismiss();
                }
                break;
            default:
                if (dashboardTutorial != null) {
                    dashboardTutorial.dismiss();
                }
                if (contactsTutorial != null) {
                    contactsTutorial.dismiss();
                }
                if (devicesTutorial != null) {
                    devicesTutorial.dismiss();
                }
                break;
        }
    }

    public final FragmentManager getFragmentManager() {
        try {
            // A released activity yields null. A null activityRef throws here, and the catch logs
            // it and falls through to return null.
            TabsActivity activity = activityRef.get();
            if (activity != null) {
                return activity.getSupportFragmentManager();
            }
        } catch (Exception e) {
            Logger2.logError(e, "getSupportFragmentManager() is to available at this time!");
        }
        return null;
    }
}
