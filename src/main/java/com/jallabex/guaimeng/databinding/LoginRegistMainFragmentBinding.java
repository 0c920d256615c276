/*
 * Declares the view fields and the model slot for the login_regist_main_fragment layout, together
 * with the static ways to obtain a binding for it. inflate builds a new view tree from that layout
 * and bind attaches to a tree that already exists. Both return an instance whose concrete subclass
 * passes these views into the constructor. The RegistMainViewModel is kept in mLayout and is
 * changed only through the abstract setLayout.
 */
package com.jallabex.guaimeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.jallabex.guaimeng.R;
import com.jallabex.guaimeng.module_login.ui.regist.RegistMainViewModel;

public abstract class LoginRegistMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llNan;

  @NonNull
  public final LinearLayout llNv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlYanzhengma;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvXieyi1;

  @NonNull
  public final TextView tvXieyi2;

  @Bindable
  protected RegistMainViewModel mLayout;

  /**
   * Stores each view passed in by the subclass; _localFieldCount tells ViewDataBinding how many
   * observable slots the subclass will use.
   */
  protected LoginRegistMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView btnOk, CheckBox checkbox,
      CommonTabLayout commonTabLayout, ImageView iv1, ImageView iv2, LinearLayout ll3,
      LinearLayout llNan, LinearLayout llNv, ConstraintLayout main, RelativeLayout rlYanzhengma,
      TextView sendCode, TextView tv1, TextView tv2, TextView tvForget, TextView tvRegist,
      TextView tvXieyi1, TextView tvXieyi2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnOk = btnOk;
    this.checkbox = checkbox;
    this.commonTabLayout = commonTabLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ll3 = ll3;
    this.llNan = llNan;
    this.llNv = llNv;
    this.main = main;
    this.rlYanzhengma = rlYanzhengma;
    this.sendCode = sendCode;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvForget = tvForget;
    this.tvRegist = tvRegist;
    this.tvXieyi1 = tvXieyi1;
    this.tvXieyi2 = tvXieyi2;
  }

  /**
   * An implementation stores the model in mLayout; until then, getLayout returns null.
   */
  public abstract void setLayout(@Nullable RegistMainViewModel layout);

  @Nullable
  public RegistMainViewModel getLayout() {
    return mLayout;
  }

  /**
   * Inflates with no parent and the default binding component, so the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static LoginRegistMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters, and when attachToRoot is true the new tree is also added
   * to it.
   */
  @NonNull
  public static LoginRegistMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the one below, and each passes this layout's id.
   */
  @NonNull
  @Deprecated
  public static LoginRegistMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginRegistMainFragmentBinding>inflateInternal(inflater, R.layout.login_regist_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginRegistMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginRegistMainFragmentBinding>inflateInternal(inflater, R.layout.login_regist_main_fragment, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from this layout, using the default component.
   */
  public static LoginRegistMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginRegistMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginRegistMainFragmentBinding)bind(component, view, R.layout.login_regist_main_fragment);
  }
}
