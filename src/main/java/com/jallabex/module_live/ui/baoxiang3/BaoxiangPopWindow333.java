/*
 * A full-width, content-height popup that inflates the dialog_baoxiang_more layout as its content.
 * It is focusable and closes on touches outside it, and callers reach its child views through
 * getmMenuView to wire them up before showing it.
 */
package com.jallabex.module_live.ui.baoxiang3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jallabex.module_live.R;

public class BaoxiangPopWindow333 extends PopupWindow {
    private Context context;
    /**
     * This is the inflated root, and it is also the popup's content view, so views found through
     * it are the ones that get displayed.
     */
    private  View mMenuView;

    public BaoxiangPopWindow333(Activity context) {
        super(context);
        this.context = context;
        //加载布局
        mMenuView = LayoutInflater.from(context).inflate(R.layout.dialog_baoxiang_more, null);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //解决因为打开软键盘而导致主屏幕界面被压缩的问题
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);
        // A fully transparent background lets the layout's own shapes show, and PopupWindow needs
        // a background drawable before it will dismiss on outside touches on some platform
        // versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public View getmMenuView() {
        return mMenuView;
    }
}
