/*
 * Holds direct references to the twelve views of the cell_single layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in a ViewDataBinding helper given R.layout.cell_single, which builds the concrete
 * subclass and fills these final fields through the protected constructor. The overloads without a
 * component argument pass DataBindingUtil's default component. The layout declares no variables,
 * so after creation callers only read the view fields.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.BetKeyboard;

/**
 * Data-binding base for cell_single, one single bet of the bet slip: selection, market and event
 * lines, odds with their arrow, stake field with its limits and message, and the stake keyboard.
 */
public abstract class CellSingleBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding never swaps a view.
   * Adding or removing a view means changing this field list, the constructor parameters and the
   * subclass casts together.
   */
  @NonNull
  public final LottieAnimationView avBsArrow;

  @NonNull
  public final BetKeyboard customKeyboard;

  @NonNull
  public final ImageView imBsDeleteBetting;

  @NonNull
  public final TextView tvBsErrorMsg;

  @NonNull
  public final TextView tvBsEventBetslipline;

  @NonNull
  public final TextView tvBsLimits;

  @NonNull
  public final TextView tvBsMarketBetslipline;

  @NonNull
  public final TextView tvBsSelBetslipline;

  @NonNull
  public final TextView tvLiveLabel;

  @NonNull
  public final TextView tvSingleOdds;

  @NonNull
  public final TextView tvStake;

  @NonNull
  public final View viewBsDisable;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The view arguments come in a fixed order that the subclass must follow when it casts
   * its bindings array.
   */
  protected CellSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView avBsArrow, BetKeyboard customKeyboard, ImageView imBsDeleteBetting, TextView tvBsErrorMsg, TextView tvBsEventBetslipline, TextView tvBsLimits, TextView tvBsMarketBetslipline, TextView tvBsSelBetslipline, TextView tvLiveLabel, TextView tvSingleOdds, TextView tvStake, View viewBsDisable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avBsArrow = avBsArrow;
    this.customKeyboard = customKeyboard;
    this.imBsDeleteBetting = imBsDeleteBetting;
    this.tvBsErrorMsg = tvBsErrorMsg;
    this.tvBsEventBetslipline = tvBsEventBetslipline;
    this.tvBsLimits = tvBsLimits;
    this.tvBsMarketBetslipline = tvBsMarketBetslipline;
    this.tvBsSelBetslipline = tvBsSelBetslipline;
    this.tvLiveLabel = tvLiveLabel;
    this.tvSingleOdds = tvSingleOdds;
    this.tvStake = tvStake;
    this.viewBsDisable = viewBsDisable;
  }

  @NonNull
  public static CellSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true the
    // inflated layout is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellSingleBinding>inflateInternal(inflater, R.layout.cell_single, root, attachToRoot, component);
  }

  @NonNull
  public static CellSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellSingleBinding>inflateInternal(inflater, R.layout.cell_single, null, false, component);
  }

  public static CellSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cell_single layout, because the cast assumes the
    // binding found for that layout is this type.
    return (CellSingleBinding)bind(component, view, R.layout.cell_single);
  }
}
