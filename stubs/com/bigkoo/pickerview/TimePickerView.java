// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (not served by any registry): year, month and day columns within a range.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the year, month and day columns that setType asks for (callers ask for no hour, minute or
 * second column); the reported Date keeps the other fields of setDate's time.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Calendar selected;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker yearWheel, monthWheel, dayWheel;
    private int firstMonth, firstDay;

    private TimePickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        cancelText = builder.cancelText;
        submitText = builder.submitText;
        titleSize = builder.titleSize;
        start = builder.startDate;
        end = builder.endDate;
        selected = (Calendar) builder.date.clone();
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setVisibility(builder.type[0] ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(builder.type[1] ? View.VISIBLE : View.GONE);
        dayWheel.setVisibility(builder.type[2] ? View.VISIBLE : View.GONE);
        fill(yearWheel, numbers(start.get(Calendar.YEAR), end.get(Calendar.YEAR)), "年",
                selected.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        fillMonths(selected.get(Calendar.MONTH));
        fillDays(selected.get(Calendar.DAY_OF_MONTH));
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillMonths(month());
                fillDays(firstDay + dayWheel.getValue());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(firstDay + dayWheel.getValue());
            }
        });
    }

    private int year() {
        return start.get(Calendar.YEAR) + yearWheel.getValue();
    }

    private int month() {
        return firstMonth + monthWheel.getValue();
    }

    /** month is 0-based; the months of the first and last year stop at the range. */
    private void fillMonths(int month) {
        int year = year();
        firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
        fill(monthWheel, numbers(firstMonth + 1, lastMonth + 1), "月", month - firstMonth);
    }

    private void fillDays(int day) {
        int year = year();
        int month = month();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        firstDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH)) {
            lastDay = Math.min(lastDay, end.get(Calendar.DAY_OF_MONTH));
        }
        fill(dayWheel, numbers(firstDay, lastDay), "日", day - firstDay);
    }

    private static List<String> numbers(int from, int to) {
        List<String> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            numbers.add(String.valueOf(i));
        }
        return numbers;
    }

    /** v is null (show() was given no view). */
    @Override
    void returnData() {
        Calendar chosen = (Calendar) selected.clone();
        chosen.set(year(), month(), firstDay + dayWheel.getValue());
        listener.onTimeSelect(chosen.getTime(), null);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";
        private int titleSize = 18;
        private Calendar date = Calendar.getInstance();
        private Calendar startDate = day(1900, 0, 1);
        private Calendar endDate = day(2100, 11, 31);
        private boolean[] type = {true, true, true, true, true, true};

        private static Calendar day(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            return calendar;
        }

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /** The first selection. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Which of year, month, day, hour, minute, second show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Looks of the columns, which NumberPicker draws its own way: accepted. */
        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder gravity(int gravity) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
