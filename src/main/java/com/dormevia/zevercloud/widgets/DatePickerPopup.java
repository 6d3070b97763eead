/*
 * A full-screen popup holding a wheel date picker with cancel and confirm buttons, which reports
 * the outcome through DateSelectListener. The picker's selection callback keeps selectedDate
 * current, and confirm passes that value to the listener. Cancel, or a tap on the root container,
 * reports onCancel. Each tap handler clears the root's dimmed background, schedules dismiss 100 ms
 * later and then drops the listener, so the dismiss callback that follows does not report again.
 * show dims the background 400 ms after the window appears.
 */
package com.dormevia.zevercloud.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.dormevia.zevercloud.R;
import com.tc.library.utils.DisplayUtils;

import java.util.Date;

public class DatePickerPopup extends PopupWindow {

    private View contentView;
    /**
     * Set to the current time in setup, so confirming without touching the wheel returns that
     * moment rather than null.
     */
    private Date selectedDate = null;
    private RelativeLayout rootContainer;
    private WheelDatePicker datePicker;
    private TextView cancelButton, confirmButton;
    /**
     * Set to null after a tap reports, which turns later reports, including the check in
     * onDismiss, into no-ops.
     */
    private DateSelectListener listener;
    private LayoutInflater inflater = null;

    public interface DateSelectListener {
        void onCancel();

        void onDateSelected(Date date);
    }

    public DatePickerPopup(Activity activity, DateSelectListener listener) {
        setup(activity, listener);
    }

    /**
     * Runs once from the constructor. The views are looked up before any listener is attached,
     * because the handlers use rootContainer and the buttons.
     */
    private void setup(Activity activity, DateSelectListener selectedListener) {

        selectedDate = new Date();

        listener = selectedListener;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.date_picker, null, false);

        cancelButton = (TextView) contentView.findViewById(R.id.date_picker_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.date_picker_confirm);
        rootContainer = (RelativeLayout) contentView.findViewById(R.id.date_picker_root_container);
        datePicker = (WheelDatePicker) contentView.findViewById(R.id.date_picker_wheel_view);

        setContentView(contentView);
        // Sized to the full screen, so the root container spans the area around the picker and
        // receives taps there.
        setWidth(DisplayUtils.getScreenSize(activity).x);
        setHeight(DisplayUtils.getScreenSize(activity).y);
        // A background drawable, together with focusable and outside-touchable, lets the back key
        // and outside touches dismiss the window. The transparent colour keeps that background
        // invisible.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopupWindowBottomStyle);

        rootContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (rootContainer != null) {
                    rootContainer.setBackgroundResource(R.color.transparent);
                    rootContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 100);

                    if (listener != null) {
                        listener.onCancel();
                        listener = null;
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rootContainer != null) {

                    rootContainer.setBackgroundResource(R.color.transparent);
                    rootContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 100);

                    if (listener != null) {
                        listener.onCancel();
                        listener = null;
                    }
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (rootContainer != null) {

                    rootContainer.setBackgroundResource(R.color.transparent);
                    rootContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 100);

                    if (listener != null) {
                        // Passes the last date the wheel reported, or the setup time if the wheel
                        // never reported one.
                        listener.onDateSelected(selectedDate);
                        listener = null;
                    }
                }
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() { //监听退出PopupWindow的消息

            // Every dismissal reaches here, including after cancel or confirm. A tap that already
            // told the listener cleared it, so only a dismissal no tap reported gives onCancel.
            @Override
            public void onDismiss() {

                if (rootContainer != null) {

                    rootContainer.setBackgroundResource(R.color.transparent);
                    rootContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 100);

                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            }
        });

        datePicker.setCyclic(false);
        datePicker.setAtmospheric(true);
        datePicker.setVisibleItemCount(5);
        datePicker.setCurtain(true);
        datePicker.setCurved(true);
        datePicker.setItemSpace(DisplayUtils.dpToPx(activity, 10));
        // A no-op listener makes the picker clickable, so taps on it are consumed there instead of
        // falling through to a clickable ancestor.
        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        datePicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                selectedDate = date;
            }
        });
    }

    /**
     * The parent supplies the window to attach to and the handler for the delayed dim. The popup
     * is centred with zero offsets.
     */
    public void show(final View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        parent.postDelayed(new Runnable() {// 添加背景
            @Override
            public void run() {
                if (rootContainer != null) {
                    // Applied 400 ms after showing. The tap handlers and onDismiss clear it again.
                    rootContainer.setBackgroundResource(R.color.color_alpha_40_black);
                }
            }
        }, 400);
    }
}
