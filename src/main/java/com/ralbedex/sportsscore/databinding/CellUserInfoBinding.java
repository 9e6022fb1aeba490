/*
 * Exposes final, typed references to the nine views of the cell_user_info layout: two
 * MaterialButtons, two ImageViews, a Lottie animation view, two TextViews and two plain Views.
 * Static factories either inflate R.layout.cell_user_info through ViewDataBinding.inflateInternal
 * or attach to an existing view through bind. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. The protected
 * constructor only stores what it is handed, so a concrete subclass supplies the views in the
 * constructor's parameter order.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class CellUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUserBettingHistory;

  @NonNull
  public final MaterialButton btnUserDeposit;

  @NonNull
  public final ImageView imUserAvatar;

  @NonNull
  public final ImageView imUserRefresh;

  /**
   * A Lottie view rather than a platform widget, so starting or stopping its animation goes
   * through that library's API.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so no widget-specific methods are exposed.
   */
  @NonNull
  public final View viewUserInfoDivide;

  @NonNull
  public final View viewUserInfoDivideHorizontal;

  /**
   * Stores each view once after the base class is set up. The fields are final, so callers may
   * keep references to them for the lifetime of the binding.
   */
  protected CellUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUserBettingHistory, MaterialButton btnUserDeposit, ImageView imUserAvatar,
      ImageView imUserRefresh, LottieAnimationView lavLoading, TextView tvUserBalance,
      TextView tvUserName, View viewUserInfoDivide, View viewUserInfoDivideHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserBettingHistory = btnUserBettingHistory;
    this.btnUserDeposit = btnUserDeposit;
    this.imUserAvatar = imUserAvatar;
    this.imUserRefresh = imUserRefresh;
    this.lavLoading = lavLoading;
    this.tvUserBalance = tvUserBalance;
    this.tvUserName = tvUserName;
    this.viewUserInfoDivide = viewUserInfoDivide;
    this.viewUserInfoDivideHorizontal = viewUserInfoDivideHorizontal;
  }

  @NonNull
  public static CellUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, so both variants
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root; when false, root only
    // supplies layout params for the returned tree.
    return ViewDataBinding.<CellUserInfoBinding>inflateInternal(inflater, R.layout.cell_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static CellUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the layout's root element are not applied by
    // LayoutInflater.
    return ViewDataBinding.<CellUserInfoBinding>inflateInternal(inflater, R.layout.cell_user_info, null, false, component);
  }

  /**
   * Attaches to a view already inflated from cell_user_info instead of inflating a new tree.
   */
  public static CellUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for R.layout.cell_user_info to this type.
    return (CellUserInfoBinding)bind(component, view, R.layout.cell_user_info);
  }
}
