/*
 * Declares the view handles of the dialog_baoxiang3_1 layout and the static ways to obtain them.
 * These include a check box, a WheelSurfView, two result rows and three type rows. Inflating
 * through an inflate overload or wrapping an inflated root through bind both resolve to the
 * concrete binding for R.layout.dialog_baoxiang3_1, which fills every field once in its
 * constructor. Dialog code then reads the fields directly; they are final and never reassigned.
 */
package com.jallabex.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.jallabex.module_live.R;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView;

public abstract class DialogBaoxiang31Binding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView ivBigLiWu;
    @NonNull
    public final ImageView ivKaiXin;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivZailaiyici;
    @NonNull
    public final LinearLayout llJieguo;
    @NonNull
    public final LinearLayout llJieguo2;
    @NonNull
    public final LinearLayout llTiaoGuo;
    @NonNull
    public final LinearLayout llType1;
    @NonNull
    public final LinearLayout llType2;
    @NonNull
    public final LinearLayout llType3;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvText11;
    @NonNull
    public final TextView tvText22;
    @NonNull
    public final TextView tvText33;
    @NonNull
    public final TextView tvTextNum;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvYue;
    @NonNull
    public final TextView tvYue2;
    @NonNull
    public final TextView tvYue3;
    @NonNull
    public final View vBg;
    @NonNull
    public final ImageView vJiangchi;
    @NonNull
    public final ImageView vJilu;
    @NonNull
    public final ImageView vShouqi;
    @NonNull
    public final ImageView vShuoming;
    @NonNull
    public final WheelSurfView wheelSurfView1;

    /**
     * The 29 view parameters arrive already cast, in the same order as the fields. Swapping two
     * parameters of the same type would still compile but bind the wrong widget, so the subclass
     * call must follow this order exactly.
     */
    protected DialogBaoxiang31Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbCheck
        , ImageView close
        , ImageView ivBigLiWu
        , ImageView ivKaiXin
        , ImageView ivMore
        , ImageView ivZailaiyici
        , LinearLayout llJieguo
        , LinearLayout llJieguo2
        , LinearLayout llTiaoGuo
        , LinearLayout llType1
        , LinearLayout llType2
        , LinearLayout llType3
        , RecyclerView rvView
        , CommonTabLayout tabLayout
        , TextView tvOpen
        , TextView tvText11
        , TextView tvText22
        , TextView tvText33
        , TextView tvTextNum
        , TextView tvTotalPrice
        , TextView tvYue
        , TextView tvYue2
        , TextView tvYue3
        , View vBg
        , ImageView vJiangchi
        , ImageView vJilu
        , ImageView vShouqi
        , ImageView vShuoming
        , WheelSurfView wheelSurfView1
    ) {
        // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0
        // because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.close = close;
        this.ivBigLiWu = ivBigLiWu;
        this.ivKaiXin = ivKaiXin;
        this.ivMore = ivMore;
        this.ivZailaiyici = ivZailaiyici;
        this.llJieguo = llJieguo;
        this.llJieguo2 = llJieguo2;
        this.llTiaoGuo = llTiaoGuo;
        this.llType1 = llType1;
        this.llType2 = llType2;
        this.llType3 = llType3;
        this.rvView = rvView;
        this.tabLayout = tabLayout;
        this.tvOpen = tvOpen;
        this.tvText11 = tvText11;
        this.tvText22 = tvText22;
        this.tvText33 = tvText33;
        this.tvTextNum = tvTextNum;
        this.tvTotalPrice = tvTotalPrice;
        this.tvYue = tvYue;
        this.tvYue2 = tvYue2;
        this.tvYue3 = tvYue3;
        this.vBg = vBg;
        this.vJiangchi = vJiangchi;
        this.vJilu = vJilu;
        this.vShouqi = vShouqi;
        this.vShuoming = vShuoming;
        this.wheelSurfView1 = wheelSurfView1;
    }

    /**
     * Uses the default component. With attachToRoot true the new layout is added to root; with
     * false, root is only used for layout parameters.
     */
    @NonNull
    public static DialogBaoxiang31Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component. Every inflate path ends in
     * inflateInternal with this layout id.
     */
    @NonNull
    @Deprecated
    public static DialogBaoxiang31Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogBaoxiang31Binding>inflateInternal(inflater, R.layout.dialog_baoxiang3_1, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given and nothing is attached, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static DialogBaoxiang31Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBaoxiang31Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogBaoxiang31Binding>inflateInternal(inflater, R.layout.dialog_baoxiang3_1, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated dialog_baoxiang3_1 layout; the result is cast to
     * this type.
     */
    public static DialogBaoxiang31Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the explicit component through to the parent's bind with this layout id and casts the
     * result.
     */
    @Deprecated
    public static DialogBaoxiang31Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogBaoxiang31Binding)bind(bindingComponent, view, R.layout.dialog_baoxiang3_1);
    }
}
