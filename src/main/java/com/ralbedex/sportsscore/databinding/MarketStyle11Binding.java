/*
 * Holds the single identified view of the market_style_11 layout, its LinearLayout container, and
 * creates the binding by inflating or binding that layout. Each inflate overload without a
 * component uses DataBindingUtil's default one and then calls the deprecated overload, which hands
 * R.layout.market_style_11 to ViewDataBinding.inflateInternal.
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

public abstract class MarketStyle11Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMarketStyle11Container;

  /**
   * Stores the container passed by the subclass; _localFieldCount is how many observable fields
   * the superclass tracks.
   */
  protected MarketStyle11Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMarketStyle11Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMarketStyle11Container = llMarketStyle11Container;
  }

  /**
   * With attachToRoot true the inflated view is added to root, which also supplies its layout
   * params.
   */
  @NonNull
  public static MarketStyle11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketStyle11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketStyle11Binding>inflateInternal(inflater, R.layout.market_style_11, root, attachToRoot, component);
  }

  @NonNull
  public static MarketStyle11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the view detached.
   */
  @Deprecated
  @NonNull
  public static MarketStyle11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketStyle11Binding>inflateInternal(inflater, R.layout.market_style_11, null, false, component);
  }

  public static MarketStyle11Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind receives this layout's id, and the result is cast to this type.
   */
  @Deprecated
  public static MarketStyle11Binding bind(@NonNull View view, @Nullable Object component) {
    return (MarketStyle11Binding)bind(component, view, R.layout.market_style_11);
  }
}
