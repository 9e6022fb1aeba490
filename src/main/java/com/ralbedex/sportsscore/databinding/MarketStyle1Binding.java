/*
 * Binds the market_style_1 layout to typed fields: one LinearLayout container and three
 * OddsCellView cells for away, home and tie. The public inflate and bind overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which call ViewDataBinding with R.layout.market_style_1. Construction is left to a concrete
 * subclass through the protected constructor.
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
import com.ralbedex.sportsscore.view.OddsCellView;

public abstract class MarketStyle1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStyle1Container;

  @NonNull
  public final OddsCellView ocvStyle1Away;

  @NonNull
  public final OddsCellView ocvStyle1Home;

  @NonNull
  public final OddsCellView ocvStyle1Tie;

  /**
   * The OddsCellView fields are assigned in the same order as the parameters, so callers of this
   * constructor must pass away, home and tie in that order.
   */
  protected MarketStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStyle1Container, OddsCellView ocvStyle1Away, OddsCellView ocvStyle1Home,
      OddsCellView ocvStyle1Tie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStyle1Container = llStyle1Container;
    this.ocvStyle1Away = ocvStyle1Away;
    this.ocvStyle1Home = ocvStyle1Home;
    this.ocvStyle1Tie = ocvStyle1Tie;
  }

  /**
   * Inflates against root so the container's layout parameters come from it; attachToRoot decides
   * whether the view is also added there.
   */
  @NonNull
  public static MarketStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in the parentless overload must match the layout that declares these
    // four views.
    return ViewDataBinding.<MarketStyle1Binding>inflateInternal(inflater, R.layout.market_style_1, root, attachToRoot, component);
  }

  @NonNull
  public static MarketStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and its size comes only from its own
    // layout attributes.
    return ViewDataBinding.<MarketStyle1Binding>inflateInternal(inflater, R.layout.market_style_1, null, false, component);
  }

  @NonNull
  public static MarketStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding only when view was inflated from market_style_1; the cast narrows the
    // library result to this type.
    return (MarketStyle1Binding)bind(component, view, R.layout.market_style_1);
  }
}
