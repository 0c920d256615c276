// Stand-in for Kongzue DialogV3's CustomDialog (com.kongzue.dialog.v3): the app's layout in an android.app.Dialog, bound on show.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final AppCompatActivity context;
    private final int layoutId;
    private final OnBindView onBindView;
    private RelativeLayout.LayoutParams params;
    private ALIGN align = ALIGN.DEFAULT;
    private Dialog dialog;

    private CustomDialog(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        this.context = context;
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, onBindView);
    }

    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams params) { this.params = params; return this; }

    public CustomDialog setAlign(ALIGN align) { this.align = align; return this; }

    public CustomDialog show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout root = new RelativeLayout(context);
        View v = LayoutInflater.from(context).inflate(layoutId, root, false);
        if (params != null) v.setLayoutParams(params);
        root.addView(v);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        if (onBindView != null) onBindView.onBind(this, v);
        dialog.show();
        return this;
    }

    @Override
    public void doDismiss() { if (dialog != null) dialog.dismiss(); }
}
