/*
 * Declares the binding type for the guild agreement dialog layout, exposing its OK button and
 * scrolling web view as final fields. All inflate and bind factories pass
 * R.layout.dialog_guild_agreement to ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package com.jallabex.guaimeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallabex.guaimeng.R;
import com.jallabex.guaimeng.view.McWebViewScroll;

public abstract class DialogGuildAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final McWebViewScroll webView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields the concrete
   * subclass will track.
   */
  protected DialogGuildAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, McWebViewScroll webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.webView = webView;
  }

  @NonNull
  public static DialogGuildAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuildAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through, so the caller decides whether the dialog
    // view is added to root.
    return ViewDataBinding.<DialogGuildAgreementBinding>inflateInternal(inflater, R.layout.dialog_guild_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuildAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuildAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<DialogGuildAgreementBinding>inflateInternal(inflater, R.layout.dialog_guild_agreement, null, false, component);
  }

  public static DialogGuildAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuildAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already-inflated view of this layout and casts it to
    // this type.
    return (DialogGuildAgreementBinding)bind(component, view, R.layout.dialog_guild_agreement);
  }
}
