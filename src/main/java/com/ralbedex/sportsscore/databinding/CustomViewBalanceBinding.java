/*
 * Abstract data binding for the balance view layout, with a refresh ImageView, a
 * LottieAnimationView for the loading state and a balance TextView, all set by a concrete
 * subclass. Each inflate and bind overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). The counterparts call ViewDataBinding.inflateInternal or
 * bind with R.layout.custom_view_balance.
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

public abstract class CustomViewBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imBalanceRefresh;

  @NonNull
  public final LottieAnimationView lavLoadingBalance;

  @NonNull
  public final TextView tvBalance;

  /**
   * The three views arrive already resolved from the inflated layout; this constructor only stores
   * them after the base class records the root.
   */
  protected CustomViewBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imBalanceRefresh, LottieAnimationView lavLoadingBalance, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imBalanceRefresh = imBalanceRefresh;
    this.lavLoadingBalance = lavLoadingBalance;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static CustomViewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal adds the inflated layout to root, so root must then
    // be non-null.
    return ViewDataBinding.<CustomViewBalanceBinding>inflateInternal(inflater, R.layout.custom_view_balance, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a free-standing view tree.
    return ViewDataBinding.<CustomViewBalanceBinding>inflateInternal(inflater, R.layout.custom_view_balance, null, false, component);
  }

  public static CustomViewBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from custom_view_balance for this cast to succeed.
    return (CustomViewBalanceBinding)bind(component, view, R.layout.custom_view_balance);
  }
}
