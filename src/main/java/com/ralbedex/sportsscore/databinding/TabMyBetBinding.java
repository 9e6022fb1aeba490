/*
 * Binds the tab_my_bet layout to two TextViews, one for a count and one for tab text. The static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to their deprecated versions, which pass R.layout.tab_my_bet to ViewDataBinding. A
 * concrete subclass builds the object through the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class TabMyBetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMyBetTabCount;

  @NonNull
  public final TextView tvMyBetTabText;

  /**
   * The count view comes before the text view in the parameter list, and each is stored unchanged.
   */
  protected TabMyBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMyBetTabCount, TextView tvMyBetTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMyBetTabCount = tvMyBetTabCount;
    this.tvMyBetTabText = tvMyBetTabText;
  }

  /**
   * When attachToRoot is false, root only contributes layout parameters and the caller adds the
   * view.
   */
  @NonNull
  public static TabMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TabMyBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both parent-aware inflate overloads end here, so this call fixes the layout for that path.
    return ViewDataBinding.<TabMyBetBinding>inflateInternal(inflater, R.layout.tab_my_bet, root, attachToRoot, component);
  }

  @NonNull
  public static TabMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TabMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root stands alone until the caller places it.
    return ViewDataBinding.<TabMyBetBinding>inflateInternal(inflater, R.layout.tab_my_bet, null, false, component);
  }

  @NonNull
  public static TabMyBetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TabMyBetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tab_my_bet layout.
    return (TabMyBetBinding)bind(component, view, R.layout.tab_my_bet);
  }
}
