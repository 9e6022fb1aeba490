/*
 * Exposes the radio group and five odds-format radio buttons of the fragment_user_odds_type layout
 * as final fields. Static factories inflate it or bind an existing view. Overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins, which name
 * R.layout.fragment_user_odds_type. A subclass fills the fields once through the protected
 * constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentUserOddsTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbUserAmerican;

  @NonNull
  public final RadioButton rbUserDecimal;

  @NonNull
  public final RadioButton rbUserHk;

  @NonNull
  public final RadioButton rbUserIndonesian;

  @NonNull
  public final RadioButton rbUserMalaysian;

  @NonNull
  public final RadioGroup rgUser;

  /**
   * Fields are assigned by position: five buttons in alphabetical order, then the group. Passing
   * views out of order puts them in the wrong fields.
   */
  protected FragmentUserOddsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbUserAmerican, RadioButton rbUserDecimal, RadioButton rbUserHk,
      RadioButton rbUserIndonesian, RadioButton rbUserMalaysian, RadioGroup rgUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbUserAmerican = rbUserAmerican;
    this.rbUserDecimal = rbUserDecimal;
    this.rbUserHk = rbUserHk;
    this.rbUserIndonesian = rbUserIndonesian;
    this.rbUserMalaysian = rbUserMalaysian;
    this.rgUser = rgUser;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentUserOddsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserOddsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserOddsTypeBinding>inflateInternal(inflater, R.layout.fragment_user_odds_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserOddsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserOddsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserOddsTypeBinding>inflateInternal(inflater, R.layout.fragment_user_odds_type, null, false, component);
  }

  /**
   * Binds a view that already exists; it should be the root of a fragment_user_odds_type layout.
   */
  public static FragmentUserOddsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserOddsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserOddsTypeBinding)bind(component, view, R.layout.fragment_user_odds_type);
  }
}
