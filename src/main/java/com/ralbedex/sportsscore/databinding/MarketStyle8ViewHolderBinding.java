/*
 * Maps the market_style_8_view_holder layout to typed fields: a LinearLayout container, a title
 * TextView and two OddsCellView cells for yes and no. The static inflate and bind overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms. Those forms give R.layout.market_style_8_view_holder to ViewDataBinding, and a concrete
 * subclass builds the instance through the protected constructor.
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

public abstract class MarketStyle8ViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStyle8Container;

  @NonNull
  public final OddsCellView ocvStyle8No;

  @NonNull
  public final OddsCellView ocvStyle8Yes;

  @NonNull
  public final TextView tvStyle8Title;

  /**
   * Parameters arrive as container, no, yes, title, and each is stored in the field of the same
   * name; swapping the two OddsCellView arguments would silently swap the cells.
   */
  protected MarketStyle8ViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStyle8Container, OddsCellView ocvStyle8No,
      OddsCellView ocvStyle8Yes, TextView tvStyle8Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStyle8Container = llStyle8Container;
    this.ocvStyle8No = ocvStyle8No;
    this.ocvStyle8Yes = ocvStyle8Yes;
    this.tvStyle8Title = tvStyle8Title;
  }

  /**
   * With attachToRoot false, root still provides layout parameters, but the caller is responsible
   * for adding the view.
   */
  @NonNull
  public static MarketStyle8ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle8ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation goes through this call; the layout id must match the one in the
    // parentless overload below.
    return ViewDataBinding.<MarketStyle8ViewHolderBinding>inflateInternal(inflater, R.layout.market_style_8_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MarketStyle8ViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle8ViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, no attachment and no inherited layout parameters.
    return ViewDataBinding.<MarketStyle8ViewHolderBinding>inflateInternal(inflater, R.layout.market_style_8_view_holder, null, false, component);
  }

  @NonNull
  public static MarketStyle8ViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MarketStyle8ViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view whose root came from market_style_8_view_holder.
    return (MarketStyle8ViewHolderBinding)bind(component, view, R.layout.market_style_8_view_holder);
  }
}
