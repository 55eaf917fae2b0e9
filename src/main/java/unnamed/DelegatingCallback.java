/*
 * Puts several callback interfaces on one object that holds a target and an integer tag. Each
 * callback casts the target to the type its caller expects and forwards the call to it. Whoever
 * creates an instance must pair the tag and target with the interface that will actually be
 * invoked, or the cast throws ClassCastException when the callback runs. The switches in onChange,
 * run and onFailure() pick one target type for a single tag and another for every other tag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.credentials.playservices.controllers.CreateRestoreCredential.CredentialProviderCreateRestoreCredentialController;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.apm.APM;
import com.instabug.chat.Replies;
import com.instabug.chat.annotation.AnnotationLayout;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.logging.InstabugLog;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedNestedScrollView;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmoguard.widget.CollapsibleSection;

import java.lang.reflect.Type;
import java.util.Map;

public final class DelegatingCallback implements VoidRunnable, CollapsibleSection.OnChangeListener, Sink, OnFailureListener, AnnotationView.g, GenericMessageBox.OnFailureListener2, ReturnableRunnable {
    /**
     * Its runtime type depends on the callback used: AnnotationLayout, a map, MedicalIdFragment,
     * KidTaskFragment, SignInTask, DeviceSettingsFragment, a String and so on.
     */
    public final Object target;
    public final int tag;

    /**
     * tag is read only by onChange, run, construct and onFailure; the other methods ignore it.
     */
    public DelegatingCallback(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    // com.instabug.chat.annotation.AnnotationView.g (the stand-in interface declares no members)
    public final void a(boolean z) {
        AnnotationLayout.b((AnnotationLayout) this.target, z);
    }

    @Override
    // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        com.instabug.survey.utils.d.d((com.instabug.survey.a) this.target, exc);
    }

    /**
     * Ignores both its argument and the tag, and always shows the school mode toast with true.
     */
    @Override
    public final void receive(Object obj) {
        DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
        deviceSettingsFragment.showSchoolModeToast(true);
    }

    @Override
    // com.cybemex.gizmoguard.widget.CollapsibleSection.OnChangeListener
    public final void onChange(CollapsibleSection collapsibleSection, CollapsibleSection.ChangeEvent changeEvent) {
        // Tag 10 means a MedicalIdFragment target; every other tag is treated as a
        // KidTaskFragment.
        switch (this.tag) {
            case 10:
                MedicalIdFragment medicalIdFragment = (MedicalIdFragment) this.target;
                medicalIdFragment.updateHeightSection();
                // Save is enabled only when the section goes from expanded to collapsed; other
                // events just recompute the height section.
                if (changeEvent == CollapsibleSection.ChangeEvent.FROM_EXPANDED_TO_COLLAPSED) {
                    medicalIdFragment.setSaveEnabled(true);
                    return;
                }
                return;
            default:
                KidTaskFragment kidTaskFragment = (KidTaskFragment) this.target;
                kidTaskFragment.updateTrashActuatorVisibility();
                // The INITIALIZED event skips both the preference write and the scroll, so setting
                // up the section neither stores its own state nor moves the view.
                if (changeEvent != CollapsibleSection.ChangeEvent.INITIALIZED) {
                    UserPreferences.saveCollapsibleState(UserPreferences.SectionKey.TaskAkaToDo, collapsibleSection.isExpanded());
                    ((EnhancedNestedScrollView) kidTaskFragment.getView().getParent().getParent().getParent()).scrollChildIntoViewDelayed(kidTaskFragment.getView());
                    return;
                }
                return;
        }
    }

    @Override
    // com.instabug.library.apichecker.ReturnableRunnable
    public final Object run_2() {
        return Replies.c((Map) this.target);
    }

    @Override
    // com.instabug.library.apichecker.VoidRunnable
    public final void run() {
        // Tag 0 expects the APM model as the target; any other tag expects a String.
        switch (this.tag) {
            case 0:
                APM.i((com.instabug.apm.model.e) this.target);
                return;
            default:
                InstabugLog.c((String) this.target);
                return;
        }
    }

    @Override
    public final void onFailure() {
        // Tag 7 leaves the pairing's processing step after a failed sign-in; any other tag, from a
        // ManageContactsFragment, syncs the caregivers again in the background so its list shows
        // the stored ones.
        switch (this.tag) {
            // For tag 7, the SignInTask's listener must be set before the failure arrives, since
            // it is dereferenced without a check.
            case 7:
                ((SignInTask) this.target).listener.resetAndFinish();
                return;
            default:
                // The sync runs off the calling thread, so this method returns before the
                // caregivers are fetched.
                AppUtils.executeAsync(() -> new CaregiverSyncCommand().call());
                return;
        }
    }
}
