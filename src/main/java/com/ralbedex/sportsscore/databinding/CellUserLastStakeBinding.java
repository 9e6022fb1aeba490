/*
 * Holds final, typed references to the four views of the cell_user_last_stake layout: a
 * ConstraintLayout, an ImageView, a SwitchCompat and a TextView. Static factories reach those
 * views either by inflating R.layout.cell_user_last_stake through ViewDataBinding.inflateInternal
 * or by binding to a view already inflated from it. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to its deprecated form. The
 * protected constructor only stores the views handed to it.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellUserLastStakeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCellUserLastStakeContainer;

  @NonNull
  public final ImageView imUserLastStake;

  /**
   * A SwitchCompat, so its checked state and listeners come from the AppCompat switch API rather
   * than a platform Switch.
   */
  @NonNull
  public final SwitchCompat swUserLastStake;

  @NonNull
  public final TextView tvLastStakeLabel;

  /**
   * Views must be passed in this exact order, since the parameters are positional and three of the
   * four share no common type beyond View.
   */
  protected CellUserLastStakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCellUserLastStakeContainer, ImageView imUserLastStake,
      SwitchCompat swUserLastStake, TextView tvLastStakeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCellUserLastStakeContainer = clCellUserLastStakeContainer;
    this.imUserLastStake = imUserLastStake;
    this.swUserLastStake = swUserLastStake;
    this.tvLastStakeLabel = tvLastStakeLabel;
  }

  @NonNull
  public static CellUserLastStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so this overload and the deprecated one inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserLastStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new views are added to root; if false, root only supplies
    // layout params.
    return ViewDataBinding.<CellUserLastStakeBinding>inflateInternal(inflater, R.layout.cell_user_last_stake, root, attachToRoot, component);
  }

  @NonNull
  public static CellUserLastStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserLastStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root layout params from
    // XML are not applied.
    return ViewDataBinding.<CellUserLastStakeBinding>inflateInternal(inflater, R.layout.cell_user_last_stake, null, false, component);
  }

  public static CellUserLastStakeBinding bind(@NonNull View view) {
    // Binds to an existing view from cell_user_last_stake without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellUserLastStakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for the layout id is cast down to this type.
    return (CellUserLastStakeBinding)bind(component, view, R.layout.cell_user_last_stake);
  }
}
