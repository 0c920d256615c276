/*
 * Declares the view handles of the dialog_baoxiang2 layout and the static ways to obtain them.
 * Callers either inflate the layout through one of the inflate overloads or attach to an already
 * inflated root with bind. Both paths resolve to the concrete binding for
 * R.layout.dialog_baoxiang2, whose constructor fills the final fields once. Dialog code then reads
 * the fields directly to reach the close button, the three type rows, the result list and the
 * other widgets, and the fields never change for the life of the binding.
 */
package com.jallabex.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.jallabex.lib_base.view.ShapeTextView;
import com.jallabex.module_live.R;

public abstract class DialogBaoxiang2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivTopTab;
    @NonNull
    public final ImageView ivZailaiyici;
    @NonNull
    public final LinearLayout llJieguo;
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
    public final ShapeTextView tvTextNum1;
    @NonNull
    public final ShapeTextView tvTextNum2;
    @NonNull
    public final ShapeTextView tvTextNum3;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvYue;
    @NonNull
    public final TextView tvYue2;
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

    /**
     * Takes each view already looked up and cast by the subclass, in parameter order.
     * _localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected DialogBaoxiang2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close
        , FrameLayout fl
        , ImageView ivTopTab
        , ImageView ivZailaiyici
        , LinearLayout llJieguo
        , LinearLayout llType1
        , LinearLayout llType2
        , LinearLayout llType3
        , RecyclerView rvView
        , CommonTabLayout tabLayout
        , ShapeTextView tvTextNum1
        , ShapeTextView tvTextNum2
        , ShapeTextView tvTextNum3
        , TextView tvTotalPrice
        , TextView tvYue
        , TextView tvYue2
        , View vBg
        , ImageView vJiangchi
        , ImageView vJilu
        , ImageView vShouqi
        , ImageView vShuoming
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.fl = fl;
        this.ivTopTab = ivTopTab;
        this.ivZailaiyici = ivZailaiyici;
        this.llJieguo = llJieguo;
        this.llType1 = llType1;
        this.llType2 = llType2;
        this.llType3 = llType3;
        this.rvView = rvView;
        this.tabLayout = tabLayout;
        this.tvTextNum1 = tvTextNum1;
        this.tvTextNum2 = tvTextNum2;
        this.tvTextNum3 = tvTextNum3;
        this.tvTotalPrice = tvTotalPrice;
        this.tvYue = tvYue;
        this.tvYue2 = tvYue2;
        this.vBg = vBg;
        this.vJiangchi = vJiangchi;
        this.vJilu = vJilu;
        this.vShouqi = vShouqi;
        this.vShuoming = vShuoming;
    }

    /**
     * Uses the default component set on DataBindingUtil. When attachToRoot is true the inflated
     * layout is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogBaoxiang2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated overload takes an explicit component. Every inflation path ends in
     * inflateInternal with this layout id.
     */
    @NonNull
    @Deprecated
    public static DialogBaoxiang2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogBaoxiang2Binding>inflateInternal(inflater, R.layout.dialog_baoxiang2, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the root's layout parameters stay
     * unresolved until the caller adds it to a container.
     */
    @NonNull
    public static DialogBaoxiang2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBaoxiang2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogBaoxiang2Binding>inflateInternal(inflater, R.layout.dialog_baoxiang2, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated dialog_baoxiang2 layout; the returned binding is
     * cast to this type.
     */
    public static DialogBaoxiang2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the explicit component through to the parent's bind with this layout id and casts the
     * result.
     */
    @Deprecated
    public static DialogBaoxiang2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogBaoxiang2Binding)bind(bindingComponent, view, R.layout.dialog_baoxiang2);
    }
}
