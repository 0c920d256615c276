// Stand-in for baoyz ActionSheet: a bottom dialog with one button per title plus a cancel button, reporting to its listener.
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public class ActionSheet {
    private final Dialog mDialog;
    private ActionSheetListener mListener;
    private boolean mCancelled = true;

    private ActionSheet(Builder b) {
        mListener = b.mListener;
        mDialog = new Dialog(b.mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(b.mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        for (int i = 0; i < b.mOtherButtonTitles.length; i++) {
            final int index = i;
            root.addView(button(b.mContext, b.mOtherButtonTitles[i], v -> {
                mCancelled = false;
                if (mListener != null) mListener.onOtherButtonClick(this, index);
                dismiss();
            }));
        }
        root.addView(button(b.mContext, b.mCancelButtonTitle, v -> dismiss()));
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(b.mCancelableOnTouchOutside);
        mDialog.setOnDismissListener(d -> { if (mListener != null) mListener.onDismiss(this, mCancelled); });
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context c, String title, android.view.View.OnClickListener l) {
        TextView tv = new TextView(c);
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        tv.setText(title);
        tv.setOnClickListener(l);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * The FragmentManager is ignored and the sheet is a plain Dialog, whereas baoyz's ActionSheet
     * is a Fragment that is added through that manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) { return new Builder(context); }

    public void dismiss() { mDialog.dismiss(); }

    public static class Builder {
        private final Context mContext;
        private String mCancelButtonTitle = "Cancel";
        private String[] mOtherButtonTitles = new String[0];
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        Builder(Context context) { mContext = context; }

        public Builder setCancelButtonTitle(String title) { mCancelButtonTitle = title; return this; }

        public Builder setOtherButtonTitles(String... titles) { mOtherButtonTitles = titles; return this; }

        public Builder setCancelableOnTouchOutside(boolean cancelable) { mCancelableOnTouchOutside = cancelable; return this; }

        public Builder setListener(ActionSheetListener listener) { mListener = listener; return this; }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet(this);
            sheet.mDialog.show();
            return sheet;
        }
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
