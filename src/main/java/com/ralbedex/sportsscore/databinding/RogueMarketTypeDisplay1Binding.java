/*
 * Binds the rogue_market_type_display_1 layout to a LinearLayout container and three OddsCellView
 * cells for away, home and tie. The field names match MarketStyle1Binding, but this is a separate
 * type tied to a different layout, so the two bindings cannot replace each other. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which hand the layout id to ViewDataBinding.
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

public abstract class RogueMarketTypeDisplay1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStyle1Container;

  @NonNull
  public final OddsCellView ocvStyle1Away;

  @NonNull
  public final OddsCellView ocvStyle1Home;

  @NonNull
  public final OddsCellView ocvStyle1Tie;

  /**
   * Assigns container, away, home and tie in parameter order; the superclass receives the
   * component, root and local field count.
   */
  protected RogueMarketTypeDisplay1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStyle1Container, OddsCellView ocvStyle1Away,
      OddsCellView ocvStyle1Home, OddsCellView ocvStyle1Tie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStyle1Container = llStyle1Container;
    this.ocvStyle1Away = ocvStyle1Away;
    this.ocvStyle1Home = ocvStyle1Home;
    this.ocvStyle1Tie = ocvStyle1Tie;
  }

  /**
   * root supplies layout parameters, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static RogueMarketTypeDisplay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RogueMarketTypeDisplay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware inflate path ends here; this layout id has to agree with the parentless
    // overload.
    return ViewDataBinding.<RogueMarketTypeDisplay1Binding>inflateInternal(inflater, R.layout.rogue_market_type_display_1, root, attachToRoot, component);
  }

  @NonNull
  public static RogueMarketTypeDisplay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RogueMarketTypeDisplay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent, so the caller must attach it before it can be laid out in a
    // hierarchy.
    return ViewDataBinding.<RogueMarketTypeDisplay1Binding>inflateInternal(inflater, R.layout.rogue_market_type_display_1, null, false, component);
  }

  @NonNull
  public static RogueMarketTypeDisplay1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RogueMarketTypeDisplay1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of rogue_market_type_display_1; a market_style_1 view
    // does not qualify despite having the same field names.
    return (RogueMarketTypeDisplay1Binding)bind(component, view, R.layout.rogue_market_type_display_1);
  }
}
