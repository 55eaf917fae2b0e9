package com.cybemex.gizmoguard.flow.main.security_pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Logger2;
import unnamed.PinCodeStore;
import unnamed.TimerSelectionListener;

/**
 * Picks how long the app may stay unused before the PIN is asked again. The choice is stored as
 * "PinDuration" in minutes, 0 standing for 30 seconds (BaseActivity reads it so).
 */
public class SetTimeOutPinActivity extends BaseActivity implements TimerSelectionListener {

    /** The choices in milliseconds, in the rows' order. */
    public static final Integer[] TIMEOUTS_MS = {30000, 60000, 120000, 300000, 600000, 900000};

    public RecyclerView rvPinTimeOut;
    public Button btnSave;

    /** The chosen timeout as stored: minutes, 0 for 30 seconds. */
    public int selectedDuration;
    public int selectedIndex;
    public int originalIndex;

    private Unbinder unbinder;

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, SetTimeOutPinActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_out_pin);
        unbinder = ButterKnife.bind(this);

        selectedDuration = storedDuration();
        originalIndex = selectedIndex = indexOfDuration(selectedDuration);

        ArrayList<Integer> timerValues = new ArrayList<>(Arrays.asList(TIMEOUTS_MS));
        rvPinTimeOut.setLayoutManager(new LinearLayoutManager(this));
        rvPinTimeOut.setAdapter(new DialogTimerCodePinAdapter(timerValues, this, selectedIndex, this));

        btnSave.setEnabled(false);
        btnSave.setOnClickListener(v -> onSaveClick());
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onTimerSelected(int position) {
        selectedIndex = position;
        selectedDuration = durationOf(TIMEOUTS_MS[position]);
        btnSave.setEnabled(selectedIndex != originalIndex);
    }

    public void onSaveClick() {
        if (PinCodeStore.instance == null) {
            Logger2.logError("operation aborted as no instance!");
            return;
        }
        PinCodeStore.instance.prefs.edit().putInt("PinDuration", selectedDuration).apply();
        finish();
    }

    /** The stored "PinDuration" (minutes, 0 for 30 s); 2 when none is stored, as BaseActivity. */
    public static int storedDuration() {
        return PinCodeStore.instance == null ? 2 : PinCodeStore.instance.prefs.getInt("PinDuration", 2);
    }

    /** 30000 ms is stored as 0; whole minutes as their count. */
    public static int durationOf(int millis) {
        return millis < 60000 ? 0 : millis / 60000;
    }

    public static int indexOfDuration(int duration) {
        for (int i = 0; i < TIMEOUTS_MS.length; i++) {
            if (durationOf(TIMEOUTS_MS[i]) == duration) {
                return i;
            }
        }
        return 0;
    }
}
