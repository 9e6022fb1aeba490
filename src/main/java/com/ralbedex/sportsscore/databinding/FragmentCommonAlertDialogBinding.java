/*
 * Exposes five views of the fragment_common_alert_dialog layout as final fields: two Guidelines,
 * an ImageView and two TextViews. Instances come either from inflating the layout or from binding
 * a view that already exists. Every overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_common_alert_dialog. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass passes the
 * views to the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentCommonAlertDialogBinding extends ViewDataBinding {
  /**
   * This Guideline and the next one are ConstraintLayout positioning helpers; neither is drawn.
   */
  @NonNull
  public final Guideline glNoInternetTitleH;

  @NonNull
  public final Guideline glNoInternetTitleV;

  @NonNull
  public final ImageView imCommonDialog;

  @NonNull
  public final TextView tvCommonDialogTitle;

  @NonNull
  public final TextView tvCommonMsg;

  /**
   * Both the two Guidelines and the two TextViews share a type, so an order mix-up between them
   * compiles and then binds the wrong views.
   */
  protected FragmentCommonAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glNoInternetTitleH, Guideline glNoInternetTitleV,
      ImageView imCommonDialog, TextView tvCommonDialogTitle, TextView tvCommonMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glNoInternetTitleH = glNoInternetTitleH;
    this.glNoInternetTitleV = glNoInternetTitleV;
    this.imCommonDialog = imCommonDialog;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
    this.tvCommonMsg = tvCommonMsg;
  }

  /**
   * Forwards to the four-argument form with the default component. root may be null when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonAlertDialogBinding>inflateInternal(inflater, R.layout.fragment_common_alert_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller places the root view itself.
   */
  @NonNull
  public static FragmentCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonAlertDialogBinding>inflateInternal(inflater, R.layout.fragment_common_alert_dialog, null, false, component);
  }

  /**
   * Intended for a view that was already inflated from fragment_common_alert_dialog.
   */
  @NonNull
  public static FragmentCommonAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonAlertDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base class returned a binding for this layout.
    return (FragmentCommonAlertDialogBinding)bind(component, view, R.layout.fragment_common_alert_dialog);
  }
}
