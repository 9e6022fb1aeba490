/*
 * Holds typed references to the views of the fragment_user_preset_stake layout and creates them by
 * inflating or binding that layout. The layout has four parallel stake rows. Each row is made of a
 * ConstraintLayout container, a label TextView, an AppCompatEditText, an underline View and a
 * TextView named for the empty state. Callers reach every row through these public final fields
 * instead of looking views up by id. The static inflate and bind methods resolve to
 * ViewDataBinding, and a subclass such as FragmentUserPresetStakeBindingImpl supplies the located
 * views through the protected constructor, so the fields are set once and never change.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentUserPresetStakeBinding extends ViewDataBinding {
  /**
   * Row 1 container; rows 2 to 4 repeat the same pattern, with their number in each field name.
   */
  @NonNull
  public final ConstraintLayout clPresetStake1Container;

  @NonNull
  public final ConstraintLayout clPresetStake2Container;

  @NonNull
  public final ConstraintLayout clPresetStake3Container;

  @NonNull
  public final ConstraintLayout clPresetStake4Container;

  /**
   * Editable stake fields, one per row, numbered to match the containers above.
   */
  @NonNull
  public final AppCompatEditText edPresetStake1;

  @NonNull
  public final AppCompatEditText edPresetStake2;

  @NonNull
  public final AppCompatEditText edPresetStake3;

  @NonNull
  public final AppCompatEditText edPresetStake4;

  /**
   * Label and empty-state text views come in pairs per row, declared empty first, then label.
   */
  @NonNull
  public final TextView tvPresetStake1Empty;

  @NonNull
  public final TextView tvPresetStake1Label;

  @NonNull
  public final TextView tvPresetStake2Empty;

  @NonNull
  public final TextView tvPresetStake2Label;

  @NonNull
  public final TextView tvPresetStake3Empty;

  @NonNull
  public final TextView tvPresetStake3Label;

  @NonNull
  public final TextView tvPresetStake4Empty;

  @NonNull
  public final TextView tvPresetStake4Label;

  /**
   * Underline views, one per row.
   */
  @NonNull
  public final View viewUnderLine1;

  @NonNull
  public final View viewUnderLine2;

  @NonNull
  public final View viewUnderLine3;

  @NonNull
  public final View viewUnderLine4;

  /**
   * Receives each view already located and cast by the subclass. _localFieldCount is the number of
   * observable fields the superclass tracks for change callbacks, and the implementation in this
   * package passes 0.
   */
  protected FragmentUserPresetStakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPresetStake1Container, ConstraintLayout clPresetStake2Container,
      ConstraintLayout clPresetStake3Container, ConstraintLayout clPresetStake4Container,
      AppCompatEditText edPresetStake1, AppCompatEditText edPresetStake2,
      AppCompatEditText edPresetStake3, AppCompatEditText edPresetStake4,
      TextView tvPresetStake1Empty, TextView tvPresetStake1Label, TextView tvPresetStake2Empty,
      TextView tvPresetStake2Label, TextView tvPresetStake3Empty, TextView tvPresetStake3Label,
      TextView tvPresetStake4Empty, TextView tvPresetStake4Label, View viewUnderLine1,
      View viewUnderLine2, View viewUnderLine3, View viewUnderLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPresetStake1Container = clPresetStake1Container;
    this.clPresetStake2Container = clPresetStake2Container;
    this.clPresetStake3Container = clPresetStake3Container;
    this.clPresetStake4Container = clPresetStake4Container;
    this.edPresetStake1 = edPresetStake1;
    this.edPresetStake2 = edPresetStake2;
    this.edPresetStake3 = edPresetStake3;
    this.edPresetStake4 = edPresetStake4;
    this.tvPresetStake1Empty = tvPresetStake1Empty;
    this.tvPresetStake1Label = tvPresetStake1Label;
    this.tvPresetStake2Empty = tvPresetStake2Empty;
    this.tvPresetStake2Label = tvPresetStake2Label;
    this.tvPresetStake3Empty = tvPresetStake3Empty;
    this.tvPresetStake3Label = tvPresetStake3Label;
    this.tvPresetStake4Empty = tvPresetStake4Empty;
    this.tvPresetStake4Label = tvPresetStake4Label;
    this.viewUnderLine1 = viewUnderLine1;
    this.viewUnderLine2 = viewUnderLine2;
    this.viewUnderLine3 = viewUnderLine3;
    this.viewUnderLine4 = viewUnderLine4;
  }

  /**
   * Uses DataBindingUtil's default binding component. When attachToRoot is true the inflated tree
   * is added to root, and a non-null root also supplies layout params for the new top view.
   */
  @NonNull
  public static FragmentUserPresetStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Passes the given component straight through to
   * ViewDataBinding.inflateInternal, which inflates R.layout.fragment_user_preset_stake and
   * returns its binding.
   */
  @Deprecated
  @NonNull
  public static FragmentUserPresetStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPresetStakeBinding>inflateInternal(inflater, R.layout.fragment_user_preset_stake, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no container layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentUserPresetStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPresetStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPresetStakeBinding>inflateInternal(inflater, R.layout.fragment_user_preset_stake, null, false, component);
  }

  /**
   * Binds an already inflated view, which is expected to be the root of
   * fragment_user_preset_stake, using the default component.
   */
  public static FragmentUserPresetStakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPresetStakeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind receives this layout's id so the binding it returns matches
    // the layout, and the result is cast down to this type.
    return (FragmentUserPresetStakeBinding)bind(component, view, R.layout.fragment_user_preset_stake);
  }
}
