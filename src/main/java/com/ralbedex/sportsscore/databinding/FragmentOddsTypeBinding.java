/*
 * Gives typed access to the five radio buttons in the fragment_odds_type layout. A caller gets an
 * instance from an inflate method, which builds the views from that layout, or from bind, which
 * wraps views already built from it. Every overload ends in ViewDataBinding, which returns a
 * concrete subclass that fills the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentOddsTypeBinding extends ViewDataBinding {
  /**
   * Each button field is final and set once in the constructor, so a reference read here stays
   * valid for as long as the binding lives.
   */
  @NonNull
  public final RadioButton rbFilterAmerican;

  @NonNull
  public final RadioButton rbFilterDecimal;

  @NonNull
  public final RadioButton rbFilterHk;

  @NonNull
  public final RadioButton rbFilterIndo;

  @NonNull
  public final RadioButton rbFilterMy;

  protected FragmentOddsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbFilterAmerican, RadioButton rbFilterDecimal, RadioButton rbFilterHk,
      RadioButton rbFilterIndo, RadioButton rbFilterMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFilterAmerican = rbFilterAmerican;
    this.rbFilterDecimal = rbFilterDecimal;
    this.rbFilterHk = rbFilterHk;
    this.rbFilterIndo = rbFilterIndo;
    this.rbFilterMy = rbFilterMy;
  }

  @NonNull
  public static FragmentOddsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set one, so this usually
    // matches calling the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOddsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentOddsTypeBinding>inflateInternal(inflater, R.layout.fragment_odds_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOddsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOddsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<FragmentOddsTypeBinding>inflateInternal(inflater, R.layout.fragment_odds_type, null, false, component);
  }

  public static FragmentOddsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOddsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_odds_type tree for this cast to hold.
    return (FragmentOddsTypeBinding)bind(component, view, R.layout.fragment_odds_type);
  }
}
