// Stand-in for Android-PickerView view.TimePickerView: a dialog with one NumberPicker per enabled field; 确定 (or returnData()) reports the picked date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener mListener;
    private final Dialog mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final View mConfirm;
    private final Calendar mDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int gravity, Calendar start, Calendar end, Calendar date) {
        mListener = listener;
        Calendar init = date != null ? date : Calendar.getInstance();
        // Only the years of start and end bound the wheels, whereas PickerView also limits the
        // months, days and times at the two ends of the range.
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900, maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        // The day wheel always runs from 1 to 31 whatever the month, whereas PickerView fits the
        // number of days to the month on the wheels.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView confirm = button(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) continue;
            NumberPicker p = new NumberPicker(context);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            int v = init.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            p.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], v)));
            mPickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        mConfirm = confirm;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setGravity(gravity);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            returnData();
            mDialog.dismiss();
        });
        mDate = init;
    }

    private static TextView button(Context c, String text) {
        TextView tv = new TextView(c);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#057dff"));
        tv.setGravity(text.equals("确定") ? Gravity.END : Gravity.START);
        return tv;
    }

    public void show() { mDialog.show(); }

    public void dismiss() { mDialog.dismiss(); }

    /** Reports the date on the wheels to the listener, as 确定 does. */
    public void returnData() {
        Calendar c = (Calendar) mDate.clone();
        int day = mPickers[2] != null ? mPickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null && i != 2) c.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        // Because the day wheel allows 31 for any month, a day past the month's end is clamped, so
        // day 31 with month 2 in 2023 becomes the 28th.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mListener != null) mListener.onTimeSelect(c.getTime(), mConfirm);
    }
}
