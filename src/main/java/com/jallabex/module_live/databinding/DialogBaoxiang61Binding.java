/*
 * Typed handle to the views of the dialog_baoxiang6_1 layout, exposing each widget with an id as a
 * final field of its exact class, including a RecyclerView, a SwitchCompat, a CommonTabLayout and
 * two wheel views. The inflate overloads create the tree from that fixed layout, and bind wraps a
 * tree that already exists. In both cases a concrete subclass finds the views and passes them
 * positionally into the protected constructor, which stores them once. Callers then work directly
 * on these fields, for example to fill the RecyclerView or drive the wheel views.
 */
package com.jallabex.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.jallabex.lib_base.view.ShapeTextView;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView2;
import com.jallabex.module_live.view.wheelsruflibrary.view.WheelSurfView3;

/**
 * Abstract because only a subclass can find the views and call the constructor.
 */
public abstract class DialogBaoxiang61Binding extends ViewDataBinding {
  /**
   * Here close is an ImageView, while the dialog_baoxiang5 binding types its close field as a
   * ShapeTextView.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBigLiWu;

  @NonNull
  public final ImageView ivKaiXin;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivZailaiyici;

  @NonNull
  public final LinearLayout llJieguo;

  /**
   * Despite the ll prefix this is a FrameLayout, unlike llJieguo, which is a LinearLayout.
   */
  @NonNull
  public final FrameLayout llJieguo2;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvView;

  /**
   * A SwitchCompat, so checked state and listeners come from the AppCompat API.
   */
  @NonNull
  public final SwitchCompat switchs;

  /**
   * The tab widget comes from the flyco tablayout library, not from the platform or Material
   * components.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDaliwu;

  @NonNull
  public final TextView tvDaliwuPrice;

  @NonNull
  public final TextView tvOPen;

  /**
   * The three tvText fields are ShapeTextView rather than TextView.
   */
  @NonNull
  public final ShapeTextView tvText11;

  @NonNull
  public final ShapeTextView tvText22;

  @NonNull
  public final ShapeTextView tvText33;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvYue;

  @NonNull
  public final TextView tvYue2;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vClose;

  @NonNull
  public final ImageView vJiangchi;

  @NonNull
  public final ImageView vJilu;

  @NonNull
  public final ImageView vShouqi;

  @NonNull
  public final ImageView vShuoming;

  /**
   * The number in the field name does not match the type: wheelSurfView1 is a WheelSurfView3 and
   * wheelSurfView2 is a WheelSurfView2.
   */
  @NonNull
  public final WheelSurfView3 wheelSurfView1;

  @NonNull
  public final WheelSurfView2 wheelSurfView2;

  /**
   * The subclass passes views by position, so the parameter order must stay in step with that
   * caller. Several neighbors share a type, such as consecutive ImageView or TextView parameters,
   * so a swap still compiles but points fields at the wrong widgets.
   */
  protected DialogBaoxiang61Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, FrameLayout frameLayout, ImageView iv, ImageView ivBigLiWu, ImageView ivKaiXin,
      ImageView ivMore, ImageView ivSound, ImageView ivTabIcon, ImageView ivZailaiyici,
      LinearLayout llJieguo, FrameLayout llJieguo2, LinearLayout llType1, LinearLayout llType2,
      LinearLayout llType3, RelativeLayout relativeLayout2, RecyclerView rvView, SwitchCompat switchs,
      CommonTabLayout tabLayout, TextView textView, TextView textView2, TextView tvDaliwu,
      TextView tvDaliwuPrice, TextView tvOPen, ShapeTextView tvText11, ShapeTextView tvText22,
      ShapeTextView tvText33, TextView tvTextNum, TextView tvTotalPrice, TextView tvYue, TextView tvYue2,
      View vBg, View vClose, ImageView vJiangchi, ImageView vJilu, ImageView vShouqi, ImageView vShuoming,
      WheelSurfView3 wheelSurfView1, WheelSurfView2 wheelSurfView2) {
    // The base class receives the component, the root and the observable field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.frameLayout = frameLayout;
    this.iv = iv;
    this.ivBigLiWu = ivBigLiWu;
    this.ivKaiXin = ivKaiXin;
    this.ivMore = ivMore;
    this.ivSound = ivSound;
    this.ivTabIcon = ivTabIcon;
    this.ivZailaiyici = ivZailaiyici;
    this.llJieguo = llJieguo;
    this.llJieguo2 = llJieguo2;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.relativeLayout2 = relativeLayout2;
    this.rvView = rvView;
    this.switchs = switchs;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvDaliwu = tvDaliwu;
    this.tvDaliwuPrice = tvDaliwuPrice;
    this.tvOPen = tvOPen;
    this.tvText11 = tvText11;
    this.tvText22 = tvText22;
    this.tvText33 = tvText33;
    this.tvTextNum = tvTextNum;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYue = tvYue;
    this.tvYue2 = tvYue2;
    this.vBg = vBg;
    this.vClose = vClose;
    this.vJiangchi = vJiangchi;
    this.vJilu = vJilu;
    this.vShouqi = vShouqi;
    this.vShuoming = vShuoming;
    this.wheelSurfView1 = wheelSurfView1;
    this.wheelSurfView2 = wheelSurfView2;
  }

  @NonNull
  public static DialogBaoxiang61Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and uses the deprecated overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaoxiang61Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_baoxiang6_1 with the caller's parent and attach flag, as LayoutInflater
    // would.
    return ViewDataBinding.<DialogBaoxiang61Binding>inflateInternal(inflater, com.jallabex.module_live.R.layout.dialog_baoxiang6_1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaoxiang61Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaoxiang61Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root's layout parameters unapplied until the
    // caller adds the view to a container.
    return ViewDataBinding.<DialogBaoxiang61Binding>inflateInternal(inflater, com.jallabex.module_live.R.layout.dialog_baoxiang6_1, null, false, component);
  }

  public static DialogBaoxiang61Binding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_baoxiang6_1, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaoxiang61Binding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id and returns a general binding, so it is cast to
    // this type.
    return (DialogBaoxiang61Binding)bind(component, view, com.jallabex.module_live.R.layout.dialog_baoxiang6_1);
  }
}
