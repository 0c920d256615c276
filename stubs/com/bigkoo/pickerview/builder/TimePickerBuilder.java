// Stand-in for Android-PickerView builder.TimePickerBuilder: collects the picker options and builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private int mGravity = Gravity.CENTER;
    private boolean mIsDialog;
    private Calendar mStart, mEnd, mDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** year, month, day, hours, minutes, seconds */
    public TimePickerBuilder setType(boolean[] type) { mType = type; return this; }

    public TimePickerBuilder setGravity(int gravity) { mGravity = gravity; return this; }

    public TimePickerBuilder isDialog(boolean isDialog) { mIsDialog = isDialog; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStart = startDate;
        mEnd = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) { mDate = date; return this; }

    /**
     * Both modes are a Dialog here, placed only at the center or the bottom, and the gravity from
     * setGravity is never passed on; without isDialog, PickerView shows inside the activity's own
     * window instead.
     */
    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mIsDialog ? Gravity.CENTER : Gravity.BOTTOM, mStart, mEnd, mDate);
    }
}
