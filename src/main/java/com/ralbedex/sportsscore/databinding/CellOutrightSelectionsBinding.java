/*
 * Declares the typed view fields of the cell_outright_selections data-binding layout: a
 * LinearLayout container with a left and a right OddsCellView. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.cell_outright_selections, and
 * the resulting subclass supplies these views. The variants without a component parameter use
 * DataBindingUtil's default component.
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

public abstract class CellOutrightSelectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOutrightSelectionsContainer;

  @NonNull
  public final OddsCellView ocvOutrightLeft;

  @NonNull
  public final OddsCellView ocvOutrightRight;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer slots; the three views arrive
   * already located by the subclass.
   */
  protected CellOutrightSelectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOutrightSelectionsContainer,
      OddsCellView ocvOutrightLeft, OddsCellView ocvOutrightRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOutrightSelectionsContainer = llOutrightSelectionsContainer;
    this.ocvOutrightLeft = ocvOutrightLeft;
    this.ocvOutrightRight = ocvOutrightRight;
  }

  @NonNull
  public static CellOutrightSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated variant with the default component; attachToRoot is honored by
    // the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOutrightSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes only the return type; the concrete class comes from the layout
    // lookup.
    return ViewDataBinding.<CellOutrightSelectionsBinding>inflateInternal(inflater, R.layout.cell_outright_selections, root, attachToRoot, component);
  }

  @NonNull
  public static CellOutrightSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOutrightSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere.
    return ViewDataBinding.<CellOutrightSelectionsBinding>inflateInternal(inflater, R.layout.cell_outright_selections, null, false, component);
  }

  public static CellOutrightSelectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOutrightSelectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.cell_outright_selections extends this class.
    return (CellOutrightSelectionsBinding)bind(component, view, R.layout.cell_outright_selections);
  }
}
