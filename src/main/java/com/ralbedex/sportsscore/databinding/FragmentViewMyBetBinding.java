/*
 * Holds typed references to the four identified views of the fragment_view_my_bet layout and
 * creates them by inflating or binding that layout. The views are a LinearLayout container, a
 * RelativeLayout, a TabLayout and a ViewPager2. The static factories forward to ViewDataBinding
 * with R.layout.fragment_view_my_bet, and a subclass passes the located views to the protected
 * constructor, which stores them in public final fields.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralbedex.sportsscore.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewMyBetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMyBetFragmentContainer;

  @NonNull
  public final RelativeLayout llMyBetTabContainer;

  @NonNull
  public final TabLayout tabMyBet;

  @NonNull
  public final ViewPager2 vpMyBet;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for change
   * callbacks.
   */
  protected FragmentViewMyBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMyBetFragmentContainer, RelativeLayout llMyBetTabContainer, TabLayout tabMyBet,
      ViewPager2 vpMyBet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyBetFragmentContainer = llMyBetFragmentContainer;
    this.llMyBetTabContainer = llMyBetTabContainer;
    this.tabMyBet = tabMyBet;
    this.vpMyBet = vpMyBet;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentViewMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and returns the binding bound to its
    // root.
    return ViewDataBinding.<FragmentViewMyBetBinding>inflateInternal(inflater, R.layout.fragment_view_my_bet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewMyBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static FragmentViewMyBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewMyBetBinding>inflateInternal(inflater, R.layout.fragment_view_my_bet, null, false, component);
  }

  public static FragmentViewMyBetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which is given this layout's id, to this type.
   */
  @Deprecated
  public static FragmentViewMyBetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewMyBetBinding)bind(component, view, R.layout.fragment_view_my_bet);
  }
}
