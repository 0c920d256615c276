/*
 * Builds a full-width popup menu with four entries that share one color theme, chosen by the type
 * argument. The constructor inflates the menu layout and sets the background image. It gives each
 * entry its icon and text color from one of two sets, then makes the popup focusable and
 * dismissible by a touch outside it. Callers get the inflated view from getmMenuView to attach
 * click handlers, and they show the popup themselves.
 */
package com.jallabex.module_live.ui.baoxiang6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.jallabex.module_live.R;

public class BaoxiangPopWindow6More extends PopupWindow {
    private final View mMenuView;
    private Context context;

    /**
     * The popup does not show itself; the caller positions it once it is built.
     */
    public BaoxiangPopWindow6More(final Activity context, String type) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mMenuView = inflater.inflate(R.layout.dialog_baoxiang_more6, null);
        // Only the exact string "3" selects the first set of images and the color "#7290FB". Every
        // other value selects the second set with "#FB7272". A null type throws
        // NullPointerException at equals.
        if (type.equals("3")) {
            mMenuView.findViewById(R.id.ll_background).setBackgroundResource(R.mipmap.baoxiang6_more_bg1);
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_shuoming), ResourceUtils.getDrawable(R.mipmap.baoxiang6_shuoming1), "#7290FB");
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_jilu), ResourceUtils.getDrawable(R.mipmap.baoxiang6_jilu1), "#7290FB");
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_bangdan), ResourceUtils.getDrawable(R.mipmap.baoxiang6_paihang1), "#7290FB");
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_jiangchi), ResourceUtils.getDrawable(R.mipmap.baoxiang6_jiangchi1), "#7290FB");
        } else {
            mMenuView.findViewById(R.id.ll_background).setBackgroundResource(R.mipmap.baoxiang6_more_bg2);
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_shuoming), ResourceUtils.getDrawable(R.mipmap.baoxiang6_shuoming2), "#FB7272");
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_jilu), ResourceUtils.getDrawable(R.mipmap.baoxiang6_jilu2), "#FB7272");
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_bangdan), ResourceUtils.getDrawable(R.mipmap.baoxiang6_paihang2), "#FB7272");
            setTextViewDrawable((TextView) mMenuView.findViewById(R.id.v_jiangchi), ResourceUtils.getDrawable(R.mipmap.baoxiang6_jiangchi2), "#FB7272");
        }

        // Width matches the parent, and height wraps the inflated menu.
        setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的软键盘模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, so the popup ends up with
        // SOFT_INPUT_ADJUST_RESIZE alone.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setOutsideTouchable(true);
        // The color has zero alpha, so the background draws nothing visible. A non-null background
        // still lets PopupWindow handle the outside touches enabled above.
        this.setBackgroundDrawable(dw);

    }


    /**
     * Lets callers find the four entry views inside the inflated menu and attach listeners to
     * them.
     */
    public View getmMenuView() {
        return mMenuView;
    }

    /**
     * The drawable goes in the left slot even though the parameter is called right.
     * setCompoundDrawables uses the drawable's current bounds, so they are fixed here at 50 by 50
     * pixels. The color string must be one that Color.parseColor accepts, such as "#FB7272", or it
     * throws IllegalArgumentException.
     */
    public void setTextViewDrawable(TextView textView, Drawable right, String color) {
        right.setBounds(0, 0, 50, 50);
        textView.setCompoundDrawables(right, null, null, null);
        textView.setTextColor(Color.parseColor(color));

    }
}
