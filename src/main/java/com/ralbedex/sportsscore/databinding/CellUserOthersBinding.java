/*
 * Holds final, typed references to the five views of the cell_user_others layout: a
 * ConstraintLayout, a LinearLayout and three TextViews. Static factories either inflate
 * R.layout.cell_user_others through ViewDataBinding.inflateInternal or bind to an existing view
 * from that layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The protected constructor
 * only stores the views handed to it, so a concrete subclass must supply them in parameter order.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellUserOthersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCellUserOtherContainer;

  /**
   * Typed LinearLayout, so LayoutParams set on its children must be LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout llCellUserModeContainer;

  @NonNull
  public final TextView tvCellUserOther;

  @NonNull
  public final TextView tvFilterModeDark;

  @NonNull
  public final TextView tvFilterModeLight;

  /**
   * After the base class records the root and field count, each view is assigned once; the fields
   * are final and never change afterwards.
   */
  protected CellUserOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCellUserOtherContainer, LinearLayout llCellUserModeContainer,
      TextView tvCellUserOther, TextView tvFilterModeDark, TextView tvFilterModeLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCellUserOtherContainer = clCellUserOtherContainer;
    this.llCellUserModeContainer = llCellUserModeContainer;
    this.tvCellUserOther = tvCellUserOther;
    this.tvFilterModeDark = tvFilterModeDark;
    this.tvFilterModeLight = tvFilterModeLight;
  }

  @NonNull
  public static CellUserOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so both inflate paths behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only
    // contributes layout params.
    return ViewDataBinding.<CellUserOthersBinding>inflateInternal(inflater, R.layout.cell_user_others, root, attachToRoot, component);
  }

  @NonNull
  public static CellUserOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the layout's root element are not
    // applied.
    return ViewDataBinding.<CellUserOthersBinding>inflateInternal(inflater, R.layout.cell_user_others, null, false, component);
  }

  public static CellUserOthersBinding bind(@NonNull View view) {
    // For a view already inflated from cell_user_others; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellUserOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding for R.layout.cell_user_others to this type.
    return (CellUserOthersBinding)bind(component, view, R.layout.cell_user_others);
  }
}
