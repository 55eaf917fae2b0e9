/*
 * Turns a device's stored daily step records into labelled chart points for a week, a month, three
 * months or a year. loadChartData fetches the records and caches the day and month name arrays in
 * static fields. buildChartData sorts a copy of the records and has fillMissingDays pad it into an
 * unbroken run of days that starts today. It then labels each day, or has aggregateByMonth sum
 * whole months. The result is delivered at once through chartData when data is already loaded, or
 * otherwise through a LiveData mapped over the DAO query.
 */
package unnamed;

import com.cybemex.gizmopal.R;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.widget.ChartView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StepsViewModel extends ViewModel {

    /**
     * The yyyyMMdd day the given number of days before isoDate: offsetDate(1, "20240301") is
     * "20240229".
     */
    public static String offsetDate(int days, String isoDate) {
        try {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(AlertFormatter.dayFormat.parse(isoDate));
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -days);
            return AlertFormatter.dayFormat.format(calendar.getTime());
        } catch (java.text.ParseException e) {
            // An unparseable date is returned unchanged, so the caller sees a repeated date and no
            // exception.
            return isoDate;
        }
    }

    /**
     * Shared by all instances and filled by loadChartData. The static helpers index these arrays,
     * so loadChartData must have run before they are called.
     */
    public static String[] dayNames;
    public static String[] monthNames;

    public LiveData<List<DeviceStepsEntity>> stepsSource;
    public LiveData<DeviceData> deviceSource;
    public final MutableLiveData<List<Pair<String, Integer>>> chartData = new MutableLiveData<>();

    /**
     * Edits steps in place. The list must be ordered newest first, and dates must be in the
     * dayFormat pattern. After the call, indexes 0 to days-1 hold consecutive days going backward.
     */
    public static void fillMissingDays(int days, ArrayList<DeviceStepsEntity> steps) {

        if (steps.isEmpty()) {
            // The placeholder gives the padding step below an earlier entry to count back from.
            steps.add(DeviceStepsEntity.EMPTY);
        }

        int j = 0;

        while (j < days) {
            if (j >= steps.size()) {
                // Past the end of the list, appends the day before the last entry, with zero
                // counts and an empty device id.
                String date = offsetDate(1, steps.get(j - 1).getIsoDate());
                steps.add(new DeviceStepsEntity("", date, 0, 0, ""));
            }

            // first date must be today
            DeviceStepsEntity entity = steps.get(j);

            // When index 0 is not today, the placeholder is inserted at the front and index 0 is
            // checked again with j unchanged.
            if (j == 0) {

                if (!entity.getIsoDate().equals(AlertFormatter.today())) {
                    // add today entity
                    steps.add(0, DeviceStepsEntity.EMPTY);
                    continue;
                }
            }

            if (j < steps.size() - 1) {
                DeviceStepsEntity nextEntity = steps.get(j + 1);

                Date currentDate;
                try {
                    currentDate = AlertFormatter.dayFormat.parse(entity.getIsoDate());
                } catch (ParseException e) {
                    Logger2.logException(e, "Caught:");
                    currentDate = null;
                }
                long currentTime = currentDate.getTime();
                Date nextDate = null;
                try {
                    nextDate = AlertFormatter.dayFormat.parse(nextEntity.getIsoDate());
                } catch (ParseException e) {
                    Logger2.logException(e, "Caught:");
                }
                long nextTime = nextDate.getTime();

                // 86,400,000 is the number of milliseconds in a day, and the division drops any
                // part-day remainder. For 20240305 followed by 20240302, diff is 3, so 20240304
                // and 20240303 go in at j+1 and j+2. j then moves ahead 2, onto 20240303.
                int diff = (int) ((currentTime - nextTime) / 86400000);
                if (diff > 1) {
                    // insert empty entries for the days missing between the two dates
                    for (int k = 0; k < diff - 1; k++) {
                        String date_ = offsetDate(k + 1, entity.getIsoDate());
                        steps.add(j + 1 + k, new DeviceStepsEntity(entity.getDeviceId(), date_, 0, 0, ""));
                    }
                    j += diff - 1;
                }
                else
                j++;
            }
            else {
                // The last entry only advances j. The check at the top of the loop then appends
                // the previous day if more days are needed.
                j++;
            }
        }
    }

    /**
     * Works on a copy, so the caller's list is never sorted or padded. A null list is treated as
     * empty.
     */
    public static ArrayList<Pair<String, Integer>> buildChartData(Context context, ChartView.TimeRange timeRange, List<DeviceStepsEntity> data) {
        ArrayList<DeviceStepsEntity> steps = new ArrayList<>();

        if (data != null)
            steps.addAll(data);

        // fillMissingDays and aggregateByMonth both expect the newest day first after this sort.
        steps.sort(new StepsDateComparator());

        switch (timeRange)  {
            case WEEK:
                fillMissingDays(7, steps);
                ArrayList<Pair<String, Integer>> weekData = new ArrayList<Pair<String, Integer>>();
                for (int i = 0; i < 7 && i < steps.size(); i++) {
                    DeviceStepsEntity stepsEntity = steps.get(i);
                    // After padding, index 0 is always today's entry.
                    if (i == 0) // today
                        weekData.add(Pair.create("Today", stepsEntity.getStepCount()));
                    else {
                        Date date;
                        try {
                            date = AlertFormatter.dayFormat.parse(stepsEntity.getIsoDate());
                        } catch (ParseException e) {
                            Logger2.logException(e, "Caught:");
                            date = null;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus 1. For example, a
                        // Monday (2) reads dayNames[1].
                        weekData.add(Pair.create(dayNames[dayOfWeek - 1], stepsEntity.getStepCount()));
                    }
                }
                return weekData;
            case MONTH:
                fillMissingDays(30, steps);
                ArrayList<Pair<String, Integer>> monthData = new ArrayList<Pair<String, Integer>>();
                // Padding guarantees 30 entries. A 31st point appears only if the stored data was
                // longer than that.
                for (int i = 0; i < 31 && i < steps.size(); i++) {
                    DeviceStepsEntity stepsEntity = steps.get(i);
                    String date = stepsEntity.getIsoDate();
                    // Assumes yyyyMMdd. For example, 20240305 gives month "03", which reads array
                    // index 2, and day "5", giving the label "<March name> 5".
                    String month = date.substring(4, 6);
                    String day = date.substring(6);
                    if (day.startsWith("0"))
                        day = day.substring(1);

                    String monthName = context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(month) - 1];
                    monthData.add(Pair.create(monthName + " " + day, stepsEntity.getStepCount()));

                }
                return monthData;
            case THREE_MONTHS:
                // 93 and 365 days span at least three and twelve months. aggregateByMonth stops
                // once count months have been closed.
                fillMissingDays(93, steps);
                return aggregateByMonth(3, steps);
            case YEAR:
                fillMissingDays(365, steps);
                return aggregateByMonth(12, steps);
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Sums step counts per calendar month, walking newest first from the current month. Each month
     * change closes the open month as a (name, sum) pair and starts a new sum with the current
     * entry. If the first entry is already in an earlier month, a (current month, 0) pair is
     * emitted first.
     */
    public static ArrayList<Pair<String, Integer>> aggregateByMonth(int count, ArrayList<DeviceStepsEntity> steps) {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0), which matches the parsed month minus 1 and
        // the monthNames index.
        int month = calendar.get(Calendar.MONTH);

        ArrayList<Pair<String, Integer>> data = new ArrayList<Pair<String, Integer>>();
        int c = 0, i = 0, sum = 0;

        for (i = 0; c < count && i < steps.size(); i++) {
            DeviceStepsEntity stepsEntity = steps.get(i);
            // sum the step counts of each month
            int newMonth = Integer.parseInt(stepsEntity.getIsoDate().substring(4, 6)) - 1;

            if (newMonth != month) {
                data.add(Pair.create(monthNames[month], sum));
                month = newMonth;
                sum = stepsEntity.getStepCount();
                c++;
            } else
                sum += stepsEntity.getStepCount();
        }

        // The month still open is added only if fewer than count months are closed and its sum is
        // non-zero. i - 1 is the last entry read.
        if (c < count && sum != 0) {
            month = Integer.parseInt(steps.get(i - 1).getIsoDate().substring(4, 6)) - 1;
            data.add(Pair.create(monthNames[month], sum));
        }
        return data;
    }

    public final LiveData<List<Pair<String, Integer>>>
    loadChartData(FragmentActivity context, ChartView.TimeRange timeRange, String deviceId) {
        FamilyRepository repository = GizmoApp.getDataRepository();

        // Name arrays are loaded once per process and then reused by every instance.
        if (dayNames == null || dayNames.length == 0) {
            dayNames = context.getResources().getStringArray(R.array.days_long);
        }

        if (monthNames == null || monthNames.length == 0) {
            monthNames = context.getResources().getStringArray(R.array.month_array);
        }

        // If the query's LiveData already holds a list, the chart is built at once and published
        // through chartData.
        List<DeviceStepsEntity> data = repository.database.devicesDao().getDeviceSteps(deviceId).getValue();

        if (data != null) {
            ArrayList<Pair<String, Integer>> chart =
                    buildChartData(context, timeRange, data);
            chartData.setValue(chart);
            return chartData;
        }

        // The query source is created once per view model and reused, so deviceId is read only
        // when it is first created.
        if (stepsSource == null)
            stepsSource = repository.database.devicesDao().getDeviceSteps(deviceId);

        // Returns a new LiveData that rebuilds the chart each time the step source emits, passing
        // a null list through as empty.
        return Transformations.map(stepsSource, steps -> {

            return buildChartData(context, timeRange, steps);
        });
    }
}
