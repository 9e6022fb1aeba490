/*
 * Abstract holder for the cell_combo_bets_lip_line layout with twelve final view references: a
 * Lottie animation view, two ConstraintLayouts, a Guideline, an ImageView, a plain View and six
 * text views. The subclass constructor passes them in a fixed order, and each field is assigned
 * once. No bindable variables exist, so callers reach the views through these fields. Static
 * factories inflate the layout or attach to an existing root; the component-free overloads hand
 * DataBindingUtil's default component to the deprecated ones.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralbedex.sportsscore.R;

public abstract class CellComboBetsLipLineBinding extends ViewDataBinding {
  /**
   * A Lottie view plays an animation rather than showing a fixed image.
   */
  @NonNull
  public final LottieAnimationView avBsArrow;

  @NonNull
  public final ConstraintLayout clBetContainer;

  /**
   * A Guideline is a ConstraintLayout helper laid out with no visible size; other views anchor to
   * its position.
   */
  @NonNull
  public final Guideline glComboOdds;

  @NonNull
  public final ImageView imBsDeleteBetting;

  @NonNull
  public final ConstraintLayout llBsBetsliplineContainer;

  @NonNull
  public final TextView tvBottomSheetOdds;

  @NonNull
  public final TextView tvBsEventBetslipline;

  @NonNull
  public final TextView tvBsMarketBetslipline;

  @NonNull
  public final TextView tvBsSelBetslipline;

  @NonNull
  public final TextView tvComboErrorMsg;

  @NonNull
  public final TextView tvLiveLabel;

  @NonNull
  public final View viewComboDisable;

  /**
   * Six TextView parameters sit next to each other, so swapping any two still compiles but shows
   * text in the wrong place. Keep the order in step with the field list.
   */
  protected CellComboBetsLipLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView avBsArrow, ConstraintLayout clBetContainer, Guideline glComboOdds,
      ImageView imBsDeleteBetting, ConstraintLayout llBsBetsliplineContainer,
      TextView tvBottomSheetOdds, TextView tvBsEventBetslipline, TextView tvBsMarketBetslipline,
      TextView tvBsSelBetslipline, TextView tvComboErrorMsg, TextView tvLiveLabel,
      View viewComboDisable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avBsArrow = avBsArrow;
    this.clBetContainer = clBetContainer;
    this.glComboOdds = glComboOdds;
    this.imBsDeleteBetting = imBsDeleteBetting;
    this.llBsBetsliplineContainer = llBsBetsliplineContainer;
    this.tvBottomSheetOdds = tvBottomSheetOdds;
    this.tvBsEventBetslipline = tvBsEventBetslipline;
    this.tvBsMarketBetslipline = tvBsMarketBetslipline;
    this.tvBsSelBetslipline = tvBsSelBetslipline;
    this.tvComboErrorMsg = tvComboErrorMsg;
    this.tvLiveLabel = tvLiveLabel;
    this.viewComboDisable = viewComboDisable;
  }

  @NonNull
  public static CellComboBetsLipLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and passed through, so this overload behaves
    // like the deprecated one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboBetsLipLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellComboBetsLipLineBinding>inflateInternal(inflater, R.layout.cell_combo_bets_lip_line, root, attachToRoot, component);
  }

  @NonNull
  public static CellComboBetsLipLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboBetsLipLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflater cannot resolve the root's layout params; they apply once the
    // view is added to a container.
    return ViewDataBinding.<CellComboBetsLipLineBinding>inflateInternal(inflater, R.layout.cell_combo_bets_lip_line, null, false, component);
  }

  public static CellComboBetsLipLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellComboBetsLipLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout rather than inflating a new
    // tree.
    return (CellComboBetsLipLineBinding)bind(component, view, R.layout.cell_combo_bets_lip_line);
  }
}
