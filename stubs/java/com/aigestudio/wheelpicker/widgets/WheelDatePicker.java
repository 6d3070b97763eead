// Stand-in for AigeStudio's WheelPicker WheelDatePicker: year, month and day wheels (NumberPickers) that report each picked date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private OnDateSelectedListener listener;

    /** The wheels start at today. */
    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        yearWheel = wheel(1900, 2100, today.get(Calendar.YEAR));
        monthWheel = wheel(1, 12, today.get(Calendar.MONTH) + 1);
        dayWheel = wheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(this);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Keeps the day within the month, then reports the date at midnight. */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, dayWheel.getValue());
        if (listener != null) {
            listener.onDateSelected(this, c.getTime());
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    /** Horizontal space between the wheels, in pixels. */
    public void setItemSpace(int space) {
        // Unlike this stub, the library's item space sets the gap between the rows inside a wheel,
        // not the gap between the wheels.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPadding(space / 2, 0, space / 2, 0);
        }
    }

    // The four below are drawing effects of the original 3-D wheel; NumberPicker wheels have none of them.
    public void setAtmospheric(boolean atmospheric) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setCurtain(boolean curtain) {
    }

    public void setCurved(boolean curved) {
    }
}
