/*
 * Wraps the fragment_deposit layout, whose only named view is a WebView, in a ViewDataBinding.
 * Callers get an instance by inflating through an inflate overload, or by passing an inflated root
 * to bind. Every path reaches ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_deposit.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentDepositBinding extends ViewDataBinding {
  @NonNull
  public final WebView webDeposit;

  /**
   * A subclass passes the WebView found in the inflated tree, and this constructor keeps it in
   * webDeposit.
   */
  protected FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webDeposit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webDeposit = webDeposit;
  }

  /**
   * Supplies DataBindingUtil's default component; root may be null unless attachToRoot is true.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_deposit.
   */
  @NonNull
  public static FragmentDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding was made for fragment_deposit.
    return (FragmentDepositBinding)bind(component, view, R.layout.fragment_deposit);
  }
}
