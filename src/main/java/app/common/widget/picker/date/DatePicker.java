/*
 * Builds every view in the constructor and assembles the dialog only on the first show. Wheel
 * positions are indexes: year index 0 is START_YEAR, and month and day index 0 is 1. Changing the
 * year or month calls updateDays, which rebuilds the day wheel when the month length differs. The
 * setters restyle views that show later reuses, so they still take effect after the dialog exists.
 * Confirm turns the current indexes back into padded text.
 */
package app.common.widget.picker.date;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import app.wheel.OnWheelChangedListener;
import app.wheel.WheelAdapter;
import common.app.my.pickerview.WheelView;

/**
 * Bottom dialog that picks a date on three wheels (year, month, day; the days follow the chosen
 * month). "确定" hands the date to the listener as zero-padded text, e.g. "2024", "05", "07".
 */
public class DatePicker {

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    /**
     * First year on the year wheel; year index i stands for START_YEAR + i.
     */
    private static final int START_YEAR = 1900;

    private final Activity activity;
    private final LinearLayout topBar;
    private final TextView cancelView;
    private final TextView confirmView;
    private final View centerLine;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /**
     * Read once at construction, so the year wheel ends at the current year and later years cannot
     * be chosen.
     */
    private final int endYear = Calendar.getInstance().get(Calendar.YEAR);
    private OnDatePickListener listener;
    private Dialog dialog;

    /**
     * mode 0 shows year, month and day, the only mode the screens use.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = button("取消");
        confirmView = button("确定");
        View space = new View(activity);
        topBar.addView(cancelView);
        // The zero-width view with weight 1 takes the spare width, which pushes confirm to the
        // right edge and leaves cancel on the left.
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(confirmView);
        centerLine = new View(activity);
        centerLine.setBackgroundColor(0xffe5e5e5);

        yearWheel = new WheelView(activity);
        yearWheel.setAdapter(new NumberAdapter(START_YEAR, endYear));
        yearWheel.setLabel("年");
        monthWheel = new WheelView(activity);
        monthWheel.setAdapter(new NumberAdapter(1, 12));
        monthWheel.setLabel("月");
        dayWheel = new WheelView(activity);
        // The day wheel starts with 31 entries; updateDays trims it to the chosen month's length.
        dayWheel.setAdapter(new NumberAdapter(1, 31));
        dayWheel.setLabel("日");
        // Only the year and month wheels get this listener, since a change of day never changes
        // the number of days.
        OnWheelChangedListener refreshDays = new OnWheelChangedListener() {
            @Override
            public void onChanged(int index) {
                updateDays();
            }
        };
        yearWheel.setOnItemSelectedListener(refreshDays);
        monthWheel.setOnItemSelectedListener(refreshDays);
        Calendar today = Calendar.getInstance();
        // Starts on today's date; month is converted from Calendar's 0-based value to 1 to 12.
        setSelectedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    private TextView button(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xff333333);
        // 14dp of padding converted to pixels, at least the size of a finger tap area.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setTopBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }

    public void setDividingLineColor(int color) {
        yearWheel.setDividerColor(color);
        monthWheel.setDividerColor(color);
        dayWheel.setDividerColor(color);
    }

    public void setTextColor(int color) {
        yearWheel.setTextColorOut(color);
        monthWheel.setTextColorOut(color);
        dayWheel.setTextColorOut(color);
    }

    public void setSelectedTextColor(int color) {
        yearWheel.setTextColorCenter(color);
        monthWheel.setTextColorCenter(color);
        dayWheel.setTextColorCenter(color);
    }

    /** Colours of the cancel and confirm texts. */
    public void setLabelColors(int cancelColor, int confirmColor) {
        cancelView.setTextColor(cancelColor);
        confirmView.setTextColor(confirmColor);
    }

    /** Colour of the line between the top bar and the wheels. */
    public void setCenterLineColor(int color) {
        centerLine.setBackgroundColor(color);
    }

    public void setSelectedDate(int year, int month, int day) {
        // Out-of-range input is clamped, not rejected: 1850 becomes 1900, month 13 becomes
        // December, and day 31 in April becomes 30.
        year = Math.max(START_YEAR, Math.min(endYear, year));
        yearWheel.setCurrentItem(year - START_YEAR);
        monthWheel.setCurrentItem(Math.max(1, Math.min(12, month)) - 1);
        // The day list must match the new month before the day index is set, or a day past the old
        // list's end could be chosen.
        updateDays();
        // The clamped year is used, so a leap day is kept only when that year has one; for
        // example, February 29 stays for 2024.
        dayWheel.setCurrentItem(Math.max(1, Math.min(daysIn(year, month), day)) - 1);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    /**
     * clear() removes the current time fields, and the day is set to 1 so that set never rolls
     * into the next month; getActualMaximum then gives 28 to 31.
     */
    private int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Math.max(1, Math.min(12, month)) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDays() {
        int days = daysIn(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem() + 1);
        int day = dayWheel.getCurrentItem();
        // Only rebuilds when the length changes, so moving between two 31-day months keeps the
        // adapter and the selection.
        if (dayWheel.getItemsCount() != days) {
            dayWheel.setAdapter(new NumberAdapter(1, days));
            // The old index is kept when it still fits. For example, January 31 (index 30) moved
            // to February in a common year becomes index 27, which is the 28th.
            dayWheel.setCurrentItem(Math.min(day, days - 1));
        }
    }

    public void show() {
        // The dialog and its click listeners are set up only on the first call; later calls show
        // the same dialog with the wheels where the user left them.
        if (dialog == null) {
            LinearLayout wheels = new LinearLayout(activity);
            wheels.setBackgroundColor(Color.WHITE);
            wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(topBar);
            content.addView(centerLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            content.addView(wheels);

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, and a missing listener
                    // just closes the dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        // Indexes become values: year index 0 is 1900, and month index 4 becomes
                        // "05" through the "%02d" format.
                        listener.onDatePicked(String.valueOf(START_YEAR + yearWheel.getCurrentItem()),
                                String.format(Locale.CHINA, "%02d", monthWheel.getCurrentItem() + 1),
                                String.format(Locale.CHINA, "%02d", dayWheel.getCurrentItem() + 1));
                    }
                }
            });
        }
        dialog.show();
    }

    /** Whole numbers from start to end. */
    private static class NumberAdapter implements WheelAdapter<Integer> {
        private final int start;
        private final int end;

        NumberAdapter(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public Integer getItem(int index) {
            // Index 0 maps to start, so for start 1900, index 124 gives 2024.
            return start + index;
        }

        @Override
        public int getItemCount() {
            // Both ends are included: 1 to 12 gives 12 items.
            return end - start + 1;
        }

        @Override
        public int indexOf(Integer value) {
            // The inverse of getItem; a value outside the range gives an index outside 0 to count
            // minus 1.
            return value - start;
        }
    }
}
