/*
 * Drives the kids tab's to-do card and walking-goal card through their forms on a started app,
 * then checks both the screen and what the backend stored. Each test builds a fresh family in
 * start and stops it in tearDown. Most tests open the app through openTheKidsTab, then find live
 * fragments with shown, which searches the activity's fragment tree through KidsJobsTest.find. The
 * to-do test reads rows through row, which lays out the list by hand before it looks up a holder.
 * It fakes the watch marking a to-do done by feeding a push to the messaging service.
 */
package com.cybemex.gizmoguard.flow.main.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.AppDriver;
import com.cybemex.gizmoguard.Family;
import com.cybemex.gizmoguard.firebase.PushListenerService;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.norveno.shared.widget.ActuableItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import unnamed.KidAboutFragment;
import unnamed.KidTaskAdapter;
import unnamed.KidTaskFragment;
import unnamed.KidWalkingAddOrEditFragment;
import unnamed.KidWalkingFragment;
import unnamed.ResourceIds;
import unnamed.StepCountFragment;
import unnamed.TaskAddOrEditFragment;

/**
 * The kids tab's to-dos and walking goal, from the app's start against the backend stand-in: a
 * signed-in parent with Kim, whose GP3 watch is paired.
 */
@RunWith(RobolectricTestRunner.class)
public class KidTasksJobsTest {
    Family family;
    AppDriver app;

    @Before
    public void start() throws Exception {
        // Only the family is made here. The app is opened later so that a test can put data on the
        // backend before the first screen loads, as the walking test does with its step count.
        family = Family.start();
    }

    void openTheKidsTab() {
        app = family.openApp();
        app.tap(R.id.kids);
        app.settle();
    }

    @After
    public void tearDown() {
        family.stop();
    }

    <T extends androidx.fragment.app.Fragment> T shown(Class<T> type) {
        // The search starts at the tab activity's fragment manager and goes down into child
        // fragments. If the top activity is not a TabsActivity, the cast fails.
        T found = KidsJobsTest.find(((TabsActivity) app.top()).getSupportFragmentManager(), type);
        // The failure message lists the texts on screen, so a wrong screen shows up in the test
        // output.
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown; texts: " + app.visibleTexts());
        return found;
    }

    /** The to-do rows the tasks card shows. */
    RecyclerView taskRows() {
        return shown(KidAboutFragment.class).tasksFragment.getRecyclerView();
    }

    KidTaskAdapter.TaskViewHolder row(int position) {
        RecyclerView rows = taskRows();
        // The list has not been laid out yet, and a RecyclerView only creates view holders for
        // positions it has laid out. Measuring at 1080 wide and at most 4000 tall, then laying
        // out, makes the first rows exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // This is null for a position that was not laid out. Callers then fail with a
        // NullPointerException when they read its binding.
        return (KidTaskAdapter.TaskViewHolder) rows.findViewHolderForAdapterPosition(position);
    }

    /** The push the backend sends when the kid marks a to-do done on the watch. */
    void todoDonePush(long todoId) throws Exception {
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called directly.
        PushListenerService service = Robolectric.setupService(PushListenerService.class);
        // The payload is a JSON string under the data key "message": a type, the family's device
        // id, the time in whole seconds, and a data object with the to-do's id and name.
        RemoteMessage push = new RemoteMessage.Builder("gizmo@fcm.googleapis.com").setData(Collections.singletonMap("message",
                "{\"type\":\"todo_goalcomplete\",\"device_id\":\"" + family.deviceId + "\",\"time\":" + System.currentTimeMillis() / 1000L
                        + ",\"data\":{\"todo_id\":" + todoId + ",\"todo_name\":\"Brush teeth\"}}")).build();
        // onMessageReceived runs on its own thread, off the main looper, as the messaging library
        // would call it. join blocks until handling is done, so the later settle sees its effects.
        Thread worker = new Thread(() -> service.onMessageReceived(push));
        worker.start();
        worker.join();
    }

    @Test
    public void addsListsCompletesEditsAndDeletesATask() throws Exception {
        openTheKidsTab();
        // the to-dos card starts collapsed: its header opens it
        shown(KidAboutFragment.class).tasksFragment.collapsibleSection.headerBar.performClick();
        // The card's action button opens the to-do form in add mode.
        shown(KidAboutFragment.class).tasksFragment.getActionButton().performClick();
        app.settle();
        TaskAddOrEditFragment form = shown(TaskAddOrEditFragment.class);
        form.binding.etKidTaskAddOrEditName.setText("Brush teeth");
        form.binding.rbTaskRecurrenceRepeat.setChecked(true);
        form.binding.btKidTaskAddOrEditWeekly.setChecked(true);
        // today comes checked: the user clears it and picks Monday and Wednesday
        for (EnhancedChoice day : form.weekdayPicker.dayChoices) if (day.isChecked()) day.performClick();
        form.weekdayPicker.dayChoices[0].performClick();
        form.weekdayPicker.dayChoices[2].performClick();
        // The time picker is set to 7:30, which the backend stores zero-padded as "07:30".
        form.binding.dtKidTaskAddOrEditDailyTime.setHour(7);
        form.binding.dtKidTaskAddOrEditDailyTime.setMinute(30);
        form.binding.btKidTaskAddOrEdit.performClick();
        // settleUntil keeps running the app until the new name shows. The assert after it prints
        // the visible texts if the wait ran out.
        app.settleUntil(() -> app.visibleTexts().contains("Brush teeth"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Brush teeth"));

        // The first entry is the new to-do, which relies on the list being empty before this test.
        JsonObject todo = family.backend.watchList(family.deviceId, "todos").get(0);
        assertEquals("07:30", todo.get("start_time").getAsString());
        assertEquals("80", todo.get("days_of_week_repeated").getAsString()); // Monday (64) and Wednesday (16)
        // Before any push, the done mark is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(0).binding.ivTaskListDone.getVisibility());

        // the kid marks it done on the watch
        todoDonePush(todo.get("todo_id").getAsLong());
        // Each poll calls row again, so it lays the list out anew and reads the current holder
        // after the adapter rebinds.
        app.settleUntil(() -> row(0).binding.ivTaskListDone.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(0).binding.ivTaskListDone.getVisibility());

        // edit: open the row, rename it
        row(0).itemView.performClick();
        app.settle();
        form = shown(TaskAddOrEditFragment.class);
        form.binding.etKidTaskAddOrEditName.setText("Brush teeth twice");
        form.binding.btKidTaskAddOrEdit.performClick();
        app.settleUntil(() -> app.visibleTexts().contains("Brush teeth twice"));
        assertEquals("Brush teeth twice", family.backend.watchList(family.deviceId, "todos").get(0).get("message").getAsString());
        // The list still has one entry, so the edit changed the to-do and did not add a second
        // one.
        assertEquals(1, family.backend.watchList(family.deviceId, "todos").size());

        // delete: the trash actuator reveals the row's delete action
        KidTaskFragment card = shown(KidAboutFragment.class).tasksFragment;
        assertEquals(View.VISIBLE, card.trashActuatorView.getVisibility());
        // The actuator switches the rows to their delete state. The row's item layer then carries
        // the delete action.
        card.trashActuatorView.performClick();
        app.settle();
        ((ActuableItemLayout) row(0).itemView).itemLayer.performClick();
        app.settleUntil(() -> !app.visibleTexts().contains("Brush teeth twice"));
        assertTrue(family.backend.watchList(family.deviceId, "todos").isEmpty());
        assertFalse(app.visibleTexts().contains("Brush teeth twice"));
    }

    @Test
    public void setsAWalkingGoalAndSeesTodaysProgress() {
        // the watch counted 3200 steps today
        family.backend.watchCountedSteps(family.deviceId, new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), System.currentTimeMillis() / 1000L, 3200);
        openTheKidsTab();
        KidWalkingFragment card = shown(KidAboutFragment.class).stepCountFragment;
        // The header expands the card, and only then is the goal button checked for visibility.
        card.section.headerBar.performClick();
        app.settle();
        assertEquals(View.VISIBLE, card.binding.stepGoalButton.getVisibility());
        card.binding.stepGoalButton.performClick();
        app.settle();

        KidWalkingAddOrEditFragment form = shown(KidWalkingAddOrEditFragment.class);
        form.binding.activateToggle.setChecked(true);
        form.binding.stepGoalInput.setText("5000");
        form.binding.addOrEditButton.performClick();
        // This waits until the backend has the goal, not until the screen changes.
        app.settleUntil(() -> family.backend.watchSettings(family.deviceId).has("activity_tracking_goal"));
        assertEquals(5000, family.backend.watchSettings(family.deviceId).get("activity_tracking_goal").getAsInt());
        assertTrue(family.backend.watchSettings(family.deviceId).get("activity_tracking").getAsBoolean());

        // saved, the app shows the step history over the form; back twice to the kids tab
        assertTrue(shown(StepCountFragment.class).isVisible());
        app.top().onBackPressed();
        app.settle();
        assertTrue(shown(KidWalkingAddOrEditFragment.class).isVisible());
        app.top().onBackPressed();
        app.settle();
        card = shown(KidAboutFragment.class).stepCountFragment;
        assertTrue(card.binding.stepProgressText.isShown());
        // The step count shows with a grouping comma. The goal text is built the same way from the
        // string resource and "5,000".
        assertEquals("3,200", card.binding.stepProgressText.getText().toString());
        assertTrue(app.visibleTexts().contains(card.getString(R.string.kid_walking_add_or_edit_pb_goal, "5,000")));
        // The bar's maximum is the goal and its progress is the counted steps, so 3200 of 5000
        // fills it 64%.
        assertEquals(5000, card.binding.progressBar.getMax());
        assertEquals(3200, card.binding.progressBar.getProgress());
        assertFalse(card.binding.noStepGoalText.isShown());
    }

    @Test
    public void aWeeklyToDoWithNoDayCannotBeSaved() {
        openTheKidsTab();
        shown(KidAboutFragment.class).tasksFragment.getActionButton().performClick();
        app.settle();
        TaskAddOrEditFragment form = shown(TaskAddOrEditFragment.class);
        form.binding.etKidTaskAddOrEditName.setText("Brush teeth");
        form.binding.rbTaskRecurrenceRepeat.setChecked(true);
        form.binding.btKidTaskAddOrEditWeekly.setChecked(true);
        // Unchecking every checked day leaves the weekly to-do with no day, and Save turns
        // disabled. Checking one day, index 4, enables it again.
        for (EnhancedChoice day : form.weekdayPicker.dayChoices) if (day.isChecked()) day.performClick();
        assertFalse(form.binding.btKidTaskAddOrEdit.isEnabled());
        form.weekdayPicker.dayChoices[4].performClick();
        assertTrue(form.binding.btKidTaskAddOrEdit.isEnabled());
    }

    @Test
    public void backOnAnEditedToDoAsksAgainAfterCancelAndKeepsSave() {
        openTheKidsTab();
        shown(KidAboutFragment.class).tasksFragment.getActionButton().performClick();
        app.settle();
        TaskAddOrEditFragment form = shown(TaskAddOrEditFragment.class);
        form.binding.etKidTaskAddOrEditName.setText("Brush teeth");
        // A name alone is enough to enable Save, so the form counts as changed before back is
        // pressed.
        assertTrue(form.binding.btKidTaskAddOrEdit.isEnabled());
        // back asks whether to discard; cancel keeps the form as it was
        app.top().onBackPressed();
        app.settle();
        // The dialog's ids come from ResourceIds; this one is the cancel button.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgcancel).performClick();
        app.settle();
        // Save is still enabled after cancel, so the typed name was kept.
        assertTrue(form.binding.btKidTaskAddOrEdit.isEnabled());
        // back again asks again; discard then leaves the form
        app.top().onBackPressed();
        app.settle();
        // The form is still there while the second dialog shows, so back did not close it by
        // itself.
        assertTrue(shown(TaskAddOrEditFragment.class).isVisible());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDlgGenrericMsgOk).performClick();
        app.settle();
        // After OK the fragment is removed, and the backend list being empty shows nothing was
        // saved.
        assertFalse(form.isAdded());
        assertTrue(family.backend.watchList(family.deviceId, "todos").isEmpty());
    }

    @Test
    public void aWalkingGoalOver50000StepsIsRefused() {
        openTheKidsTab();
        KidWalkingFragment card = shown(KidAboutFragment.class).stepCountFragment;
        card.section.headerBar.performClick();
        card.binding.stepGoalButton.performClick();
        app.settle();
        KidWalkingAddOrEditFragment form = shown(KidWalkingAddOrEditFragment.class);
        form.binding.activateToggle.setChecked(true);
        // A value of 50001 is one past the 50000 limit in the expected error text.
        form.binding.stepGoalInput.setText("50001");
        assertFalse(form.binding.addOrEditButton.isEnabled());
        // The toast text is the error string with 1 and 50000 put into its placeholders.
        assertEquals(String.format(form.getString(R.string.step_goal_too_high_error), 1, 50000), ShadowToast.getTextOfLatestToast());
        // performClick calls the click listener even on a disabled view. This checks that the form
        // itself refuses the value, not only the button state.
        form.binding.addOrEditButton.performClick();
        app.settle();
        assertFalse(family.backend.watchSettings(family.deviceId).has("activity_tracking_goal"));
    }
}
