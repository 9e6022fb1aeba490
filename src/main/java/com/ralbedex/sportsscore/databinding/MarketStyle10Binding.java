/*
 * Holds typed references to the market_style_10 layout and creates them by inflating or binding
 * that layout. The views are a LinearLayout container and three TextViews for the home, away and
 * tie participant names. Every factory method ends in ViewDataBinding with
 * R.layout.market_style_10. A subclass supplies the located views to the protected constructor,
 * which keeps them in public final fields.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class MarketStyle10Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMarketStyle10Container;

  @NonNull
  public final TextView tvParticipantAwayName;

  @NonNull
  public final TextView tvParticipantHomeName;

  @NonNull
  public final TextView tvParticipantTieName;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks; the four views
   * arrive already cast.
   */
  protected MarketStyle10Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMarketStyle10Container, TextView tvParticipantAwayName,
      TextView tvParticipantHomeName, TextView tvParticipantTieName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMarketStyle10Container = llMarketStyle10Container;
    this.tvParticipantAwayName = tvParticipantAwayName;
    this.tvParticipantHomeName = tvParticipantHomeName;
    this.tvParticipantTieName = tvParticipantTieName;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the new view is added to
   * root.
   */
  @NonNull
  public static MarketStyle10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketStyle10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketStyle10Binding>inflateInternal(inflater, R.layout.market_style_10, root, attachToRoot, component);
  }

  @NonNull
  public static MarketStyle10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is returned detached.
   */
  @Deprecated
  @NonNull
  public static MarketStyle10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketStyle10Binding>inflateInternal(inflater, R.layout.market_style_10, null, false, component);
  }

  public static MarketStyle10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static MarketStyle10Binding bind(@NonNull View view, @Nullable Object component) {
    return (MarketStyle10Binding)bind(component, view, R.layout.market_style_10);
  }
}
