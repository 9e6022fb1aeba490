/*
 * Declares the typed view fields of the cell_odds data-binding layout and the static entry points
 * that produce an instance. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.cell_odds, which creates a concrete
 * subclass that supplies the views. The non-deprecated overloads differ only in passing
 * DataBindingUtil's default component.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralbedex.sportsscore.R;

public abstract class CellOddsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView avArrow;

  @NonNull
  public final CardView cellOddsCardView;

  @NonNull
  public final ConstraintLayout clMarketCell;

  @NonNull
  public final ImageView imIsRemoved;

  @NonNull
  public final ImageView imIsSuspended;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvPoints;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its per-field observer slots. The view
   * arguments come from the subclass after it has located them in the layout.
   */
  protected CellOddsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView avArrow, CardView cellOddsCardView, ConstraintLayout clMarketCell,
      ImageView imIsRemoved, ImageView imIsSuspended, TextView tvOdds, TextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avArrow = avArrow;
    this.cellOddsCardView = cellOddsCardView;
    this.clMarketCell = clMarketCell;
    this.imIsRemoved = imIsRemoved;
    this.imIsSuspended = imIsSuspended;
    this.tvOdds = tvOdds;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static CellOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, supplying the process-wide default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOddsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to the inflater through attachToRoot, so
    // the returned binding's root is still the layout root.
    return ViewDataBinding.<CellOddsBinding>inflateInternal(inflater, R.layout.cell_odds, root, attachToRoot, component);
  }

  @NonNull
  public static CellOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached view tree.
    return ViewDataBinding.<CellOddsBinding>inflateInternal(inflater, R.layout.cell_odds, null, false, component);
  }

  public static CellOddsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOddsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout-to-binding lookup for R.layout.cell_odds returning a
    // CellOddsBinding subclass.
    return (CellOddsBinding)bind(component, view, R.layout.cell_odds);
  }
}
