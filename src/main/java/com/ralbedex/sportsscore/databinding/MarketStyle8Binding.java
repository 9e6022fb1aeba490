/*
 * Wraps the market_style_8 layout, exposing its LinearLayout container as llMarketStyle8Container.
 * Callers obtain an instance through the static inflate or bind methods. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to their deprecated versions,
 * which give R.layout.market_style_8 to ViewDataBinding.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class MarketStyle8Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMarketStyle8Container;

  /**
   * Stores the container reference; everything else is handed to the ViewDataBinding constructor.
   */
  protected MarketStyle8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMarketStyle8Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMarketStyle8Container = llMarketStyle8Container;
  }

  /**
   * Uses root for layout parameters; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static MarketStyle8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-aware inflate overloads end here, so this line fixes which layout the binding
    // reads.
    return ViewDataBinding.<MarketStyle8Binding>inflateInternal(inflater, R.layout.market_style_8, root, attachToRoot, component);
  }

  @NonNull
  public static MarketStyle8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent until the caller adds it somewhere.
    return ViewDataBinding.<MarketStyle8Binding>inflateInternal(inflater, R.layout.market_style_8, null, false, component);
  }

  @NonNull
  public static MarketStyle8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle8Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a market_style_8 layout; the cast narrows the library's
    // return type.
    return (MarketStyle8Binding)bind(component, view, R.layout.market_style_8);
  }
}
