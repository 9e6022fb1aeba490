/*
 * Wraps the rogue_market_type_display_3 layout, whose single LinearLayout container is exposed
 * under the name llMarketStyle2Container. That name is shared with MarketStyle2Binding, but the
 * layout ids differ, so the two bindings are not interchangeable. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and pass control to the deprecated
 * overloads, which call ViewDataBinding.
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

public abstract class RogueMarketTypeDisplay3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMarketStyle2Container;

  /**
   * Stores only the container; the other arguments go to ViewDataBinding.
   */
  protected RogueMarketTypeDisplay3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMarketStyle2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMarketStyle2Container = llMarketStyle2Container;
  }

  /**
   * Attachment to root happens only when attachToRoot is true; otherwise root just provides layout
   * parameters.
   */
  @NonNull
  public static RogueMarketTypeDisplay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RogueMarketTypeDisplay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is the one that decides which views the binding reads; keep it the same as in
    // the parentless overload.
    return ViewDataBinding.<RogueMarketTypeDisplay3Binding>inflateInternal(inflater, R.layout.rogue_market_type_display_3, root, attachToRoot, component);
  }

  @NonNull
  public static RogueMarketTypeDisplay3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RogueMarketTypeDisplay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached from any parent.
    return ViewDataBinding.<RogueMarketTypeDisplay3Binding>inflateInternal(inflater, R.layout.rogue_market_type_display_3, null, false, component);
  }

  @NonNull
  public static RogueMarketTypeDisplay3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RogueMarketTypeDisplay3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of a rogue_market_type_display_3 layout.
    return (RogueMarketTypeDisplay3Binding)bind(component, view, R.layout.rogue_market_type_display_3);
  }
}
