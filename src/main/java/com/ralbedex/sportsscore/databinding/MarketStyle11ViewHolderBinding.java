/*
 * Holds typed references to the views of the market_style_11_view_holder layout: a LinearLayout
 * container, a name TextView and three OddsCellView cells for anytime, first and last. Callers get
 * an instance only through the static inflate or bind methods. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts,
 * which hand the layout id to ViewDataBinding. The class is abstract with a protected constructor,
 * so a concrete subclass creates the object and passes in the views it found.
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
import com.ralbedex.sportsscore.view.OddsCellView;

public abstract class MarketStyle11ViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStyle11Container;

  @NonNull
  public final OddsCellView ocvStyle11Anytime;

  @NonNull
  public final OddsCellView ocvStyle11First;

  @NonNull
  public final OddsCellView ocvStyle11Last;

  @NonNull
  public final TextView tvStyle11Name;

  /**
   * Keeps each view exactly as received, and passes the component, root view and local field count
   * up to ViewDataBinding, which tracks them for later binding.
   */
  protected MarketStyle11ViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStyle11Container, OddsCellView ocvStyle11Anytime, OddsCellView ocvStyle11First,
      OddsCellView ocvStyle11Last, TextView tvStyle11Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStyle11Container = llStyle11Container;
    this.ocvStyle11Anytime = ocvStyle11Anytime;
    this.ocvStyle11First = ocvStyle11First;
    this.ocvStyle11Last = ocvStyle11Last;
    this.tvStyle11Name = tvStyle11Name;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root view
   * still has to be added by the caller.
   */
  @NonNull
  public static MarketStyle11ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle11ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless variant below, so a change of layout id
    // must be made in both places.
    return ViewDataBinding.<MarketStyle11ViewHolderBinding>inflateInternal(inflater, R.layout.market_style_11_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MarketStyle11ViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle11ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view without a parent and without layout
    // parameters taken from one.
    return ViewDataBinding.<MarketStyle11ViewHolderBinding>inflateInternal(inflater, R.layout.market_style_11_view_holder, null, false, component);
  }

  @NonNull
  public static MarketStyle11ViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle11ViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a market_style_11_view_holder layout; a view from any
    // other layout does not produce this type.
    return (MarketStyle11ViewHolderBinding)bind(component, view, R.layout.market_style_11_view_holder);
  }
}
