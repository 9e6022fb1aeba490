/*
 * Gives typed access to the seven views of the cell_combo_footer layout: two ConstraintLayout
 * containers, each with an ImageView and a TextView, plus a divider View. A caller gets an
 * instance either by inflating the layout or by binding a view tree that is already inflated.
 * Every inflate overload ends in inflateInternal and every bind overload in the base bind, both
 * with that layout id. Overloads without a component argument pass DataBindingUtil's default
 * component. The fields are final and set once by a subclass constructor, so they stay tied to the
 * tree the binding was built from.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellComboFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFooterClear;

  @NonNull
  public final ConstraintLayout clFooterOptions;

  @NonNull
  public final ImageView imFooterClear;

  @NonNull
  public final ImageView imFooterOptions;

  @NonNull
  public final TextView tvFooterClear;

  @NonNull
  public final TextView tvFooterOptions;

  @NonNull
  public final View viewFooterDivider;

  /**
   * Parameters are in alphabetical field-name order. Callers must keep it, because swapping two
   * same-typed views such as the two ImageViews still compiles.
   */
  protected CellComboFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFooterClear, ConstraintLayout clFooterOptions, ImageView imFooterClear,
      ImageView imFooterOptions, TextView tvFooterClear, TextView tvFooterOptions,
      View viewFooterDivider) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFooterClear = clFooterClear;
    this.clFooterOptions = clFooterOptions;
    this.imFooterClear = imFooterClear;
    this.imFooterOptions = imFooterOptions;
    this.tvFooterClear = tvFooterClear;
    this.tvFooterOptions = tvFooterOptions;
    this.viewFooterDivider = viewFooterDivider;
  }

  @NonNull
  public static CellComboFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CellComboFooterBinding>inflateInternal(inflater, R.layout.cell_combo_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CellComboFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view that has no parent layout
    // params.
    return ViewDataBinding.<CellComboFooterBinding>inflateInternal(inflater, R.layout.cell_combo_footer, null, false, component);
  }

  public static CellComboFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellComboFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class from the layout id, so the cast holds only for a view
    // inflated from cell_combo_footer.
    return (CellComboFooterBinding)bind(component, view, R.layout.cell_combo_footer);
  }
}
