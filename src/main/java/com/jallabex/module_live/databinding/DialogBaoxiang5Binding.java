/*
 * Typed handle to the views of the dialog_baoxiang5 layout, so callers reach each widget as a
 * final field instead of looking it up by id. The static inflate methods build the view tree from
 * that layout, and bind attaches to a tree that already exists. Both routes end in a concrete
 * subclass whose constructor passes each located view into the protected constructor below. The
 * fields are set once there and never reassigned, so a binding always refers to the views of the
 * single tree it was created for.
 */
package com.jallabex.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallabex.lib_base.view.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Abstract because only a subclass can locate the views in the tree and hand them to the
 * constructor.
 */
public abstract class DialogBaoxiang5Binding extends ViewDataBinding {
  /**
   * A ShapeTextView here, not an ImageView as in the other dialog bindings, so code that treats it
   * as an image will not compile against this class.
   */
  @NonNull
  public final ShapeTextView close;

  @NonNull
  public final ImageView closeAnnouncement;

  @NonNull
  public final ImageView ivEarth;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGoDress;

  /**
   * Declared as the library's radius image view, so its rounding setters are available without a
   * cast.
   */
  @NonNull
  public final QMUIRadiusImageView ivHead;

  @NonNull
  public final ImageView ivJupiter;

  @NonNull
  public final ImageView ivMars;

  @NonNull
  public final ImageView ivMercury;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final ImageView ivNeptune;

  @NonNull
  public final ImageView ivUranus;

  @NonNull
  public final ImageView ivVenus;

  /**
   * A QMUIRoundLinearLayout rather than a plain LinearLayout.
   */
  @NonNull
  public final QMUIRoundLinearLayout latestRecord;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final LinearLayout llResult;

  /**
   * Despite the ll prefix this is a TextView, unlike llResult, which is a LinearLayout.
   */
  @NonNull
  public final TextView llResult2;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEarth;

  @NonNull
  public final TextView tvEarth2;

  @NonNull
  public final TextView tvJupiter;

  @NonNull
  public final TextView tvJupiter2;

  @NonNull
  public final TextView tvMars;

  @NonNull
  public final TextView tvMars2;

  @NonNull
  public final TextView tvMercury;

  @NonNull
  public final TextView tvMercury2;

  @NonNull
  public final TextView tvMoon;

  @NonNull
  public final TextView tvMoon2;

  @NonNull
  public final TextView tvNeptune;

  @NonNull
  public final TextView tvNeptune2;

  @NonNull
  public final TextView tvOutcome;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUranus;

  @NonNull
  public final TextView tvUranus2;

  @NonNull
  public final TextView tvVenus;

  @NonNull
  public final TextView tvVenus2;

  @NonNull
  public final TextView tvYue;

  @NonNull
  public final TextView tvYue2;

  @NonNull
  public final ImageView vJiangchi;

  @NonNull
  public final ImageView vJilu;

  @NonNull
  public final ImageView vRecord;

  @NonNull
  public final ImageView vShuoming;

  /**
   * The parameter order is a fixed contract with the subclass, which passes views by position.
   * Reordering or inserting a parameter here without changing the caller silently assigns the
   * wrong widget to a field of the same type; for example, swapping two ImageView parameters still
   * compiles.
   */
  protected DialogBaoxiang5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView close, ImageView closeAnnouncement, ImageView ivEarth, ImageView ivGet,
      ImageView ivGift, ImageView ivGoDress, QMUIRadiusImageView ivHead, ImageView ivJupiter,
      ImageView ivMars, ImageView ivMercury, ImageView ivMoon, ImageView ivNeptune,
      ImageView ivUranus, ImageView ivVenus, QMUIRoundLinearLayout latestRecord,
      LinearLayout llAnnouncement, LinearLayout llResult, TextView llResult2, LinearLayout llShop,
      TextView tvCountDown, TextView tvEarth, TextView tvEarth2, TextView tvJupiter,
      TextView tvJupiter2, TextView tvMars, TextView tvMars2, TextView tvMercury,
      TextView tvMercury2, TextView tvMoon, TextView tvMoon2, TextView tvNeptune,
      TextView tvNeptune2, TextView tvOutcome, TextView tvStatus, TextView tvTitle,
      TextView tvUranus, TextView tvUranus2, TextView tvVenus, TextView tvVenus2, TextView tvYue,
      TextView tvYue2, ImageView vJiangchi, ImageView vJilu, ImageView vRecord, ImageView vShuoming) {
    // Hands the root and local observable field count to the base class before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeAnnouncement = closeAnnouncement;
    this.ivEarth = ivEarth;
    this.ivGet = ivGet;
    this.ivGift = ivGift;
    this.ivGoDress = ivGoDress;
    this.ivHead = ivHead;
    this.ivJupiter = ivJupiter;
    this.ivMars = ivMars;
    this.ivMercury = ivMercury;
    this.ivMoon = ivMoon;
    this.ivNeptune = ivNeptune;
    this.ivUranus = ivUranus;
    this.ivVenus = ivVenus;
    this.latestRecord = latestRecord;
    this.llAnnouncement = llAnnouncement;
    this.llResult = llResult;
    this.llResult2 = llResult2;
    this.llShop = llShop;
    this.tvCountDown = tvCountDown;
    this.tvEarth = tvEarth;
    this.tvEarth2 = tvEarth2;
    this.tvJupiter = tvJupiter;
    this.tvJupiter2 = tvJupiter2;
    this.tvMars = tvMars;
    this.tvMars2 = tvMars2;
    this.tvMercury = tvMercury;
    this.tvMercury2 = tvMercury2;
    this.tvMoon = tvMoon;
    this.tvMoon2 = tvMoon2;
    this.tvNeptune = tvNeptune;
    this.tvNeptune2 = tvNeptune2;
    this.tvOutcome = tvOutcome;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUranus = tvUranus;
    this.tvUranus2 = tvUranus2;
    this.tvVenus = tvVenus;
    this.tvVenus2 = tvVenus2;
    this.tvYue = tvYue;
    this.tvYue2 = tvYue2;
    this.vJiangchi = vJiangchi;
    this.vJilu = vJilu;
    this.vRecord = vRecord;
    this.vShuoming = vShuoming;
  }

  /**
   * Delegates to the four-argument form with the default binding component, so most callers never
   * deal with components.
   */
  @NonNull
  public static DialogBaoxiang5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaoxiang5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the fixed layout id; attachToRoot and root behave as in LayoutInflater, so with
    // a non-null root and attachToRoot false the root only supplies layout parameters.
    return ViewDataBinding.<DialogBaoxiang5Binding>inflateInternal(inflater, com.jallabex.module_live.R.layout.dialog_baoxiang5, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBaoxiang5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaoxiang5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the layout's own root layout parameters are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<DialogBaoxiang5Binding>inflateInternal(inflater, com.jallabex.module_live.R.layout.dialog_baoxiang5, null, false, component);
  }

  /**
   * For a view that was inflated from dialog_baoxiang5 without this class; the default component
   * is supplied, as with inflate.
   */
  public static DialogBaoxiang5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaoxiang5Binding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id and returns a general binding, hence the cast to
    // this type.
    return (DialogBaoxiang5Binding)bind(component, view, com.jallabex.module_live.R.layout.dialog_baoxiang5);
  }
}
