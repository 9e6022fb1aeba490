/*
 * Gives typed access to the views of the cell_settled_single layout and creates that binding
 * either by inflating the layout or by wrapping a view that already exists. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.cell_settled_single. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 * A subclass passes the views to the protected constructor, which stores them in final fields that
 * are set once and never reassigned, so callers can keep references to them.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

/**
 * Abstract, so callers get instances only from the static inflate and bind methods, which return
 * the concrete subclass typed as this class.
 */
public abstract class CellSettledSingleBinding extends ViewDataBinding {
  /**
   * There are 27 view fields: one Button, two ConstraintLayouts, one ImageView, 21 TextViews and
   * two Views. Each is assigned once from the constructor argument of the same name.
   */
  @NonNull
  public final Button btnSettledSingleCopy;

  @NonNull
  public final ConstraintLayout clSettledBetsliplineContainer;

  @NonNull
  public final ConstraintLayout clSettledInfoContainer;

  @NonNull
  public final ImageView imMyBetSelection;

  @NonNull
  public final TextView tvMyBetEventTime;

  @NonNull
  public final TextView tvMyBetEventTimeLabel;

  @NonNull
  public final TextView tvMyBetPurchasingTime;

  @NonNull
  public final TextView tvMyBetPurchasingTimeLabel;

  @NonNull
  public final TextView tvSettledBetslipline;

  @NonNull
  public final TextView tvSettledLeagueName;

  @NonNull
  public final TextView tvSettledMarketBetslipline;

  @NonNull
  public final TextView tvSettledResult;

  @NonNull
  public final TextView tvSettledResultLabel;

  @NonNull
  public final TextView tvSettledSelBetslipline;

  @NonNull
  public final TextView tvSettledSingleCost;

  @NonNull
  public final TextView tvSettledSingleCostLabel;

  @NonNull
  public final TextView tvSettledSingleOdds;

  @NonNull
  public final TextView tvSettledSingleOddsStyle;

  @NonNull
  public final TextView tvSettledSingleProfit;

  @NonNull
  public final TextView tvSettledSingleProfitLabel;

  @NonNull
  public final TextView tvSettledSingleStake;

  @NonNull
  public final TextView tvSettledSingleStakeLabel;

  @NonNull
  public final TextView tvSettledSingleTicket;

  @NonNull
  public final TextView tvSettledStatus;

  @NonNull
  public final TextView tvSettledStatusLabel;

  @NonNull
  public final View viewMyBetInfoDivide;

  @NonNull
  public final View viewMyBetStatusDivide;

  /**
   * The parameters follow alphabetical field order. A subclass must pass each view in this
   * position order, or a view can end up in the wrong field; two TextViews swapped would compile
   * without any error.
   */
  protected CellSettledSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSettledSingleCopy, ConstraintLayout clSettledBetsliplineContainer,
      ConstraintLayout clSettledInfoContainer, ImageView imMyBetSelection,
      TextView tvMyBetEventTime, TextView tvMyBetEventTimeLabel, TextView tvMyBetPurchasingTime,
      TextView tvMyBetPurchasingTimeLabel, TextView tvSettledBetslipline,
      TextView tvSettledLeagueName, TextView tvSettledMarketBetslipline,
      TextView tvSettledResult, TextView tvSettledResultLabel, TextView tvSettledSelBetslipline,
      TextView tvSettledSingleCost, TextView tvSettledSingleCostLabel,
      TextView tvSettledSingleOdds, TextView tvSettledSingleOddsStyle,
      TextView tvSettledSingleProfit, TextView tvSettledSingleProfitLabel,
      TextView tvSettledSingleStake, TextView tvSettledSingleStakeLabel,
      TextView tvSettledSingleTicket, TextView tvSettledStatus, TextView tvSettledStatusLabel,
      View viewMyBetInfoDivide, View viewMyBetStatusDivide) {
    // Hands the component, root and local field count to ViewDataBinding before the fields are
    // assigned. Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettledSingleCopy = btnSettledSingleCopy;
    this.clSettledBetsliplineContainer = clSettledBetsliplineContainer;
    this.clSettledInfoContainer = clSettledInfoContainer;
    this.imMyBetSelection = imMyBetSelection;
    this.tvMyBetEventTime = tvMyBetEventTime;
    this.tvMyBetEventTimeLabel = tvMyBetEventTimeLabel;
    this.tvMyBetPurchasingTime = tvMyBetPurchasingTime;
    this.tvMyBetPurchasingTimeLabel = tvMyBetPurchasingTimeLabel;
    this.tvSettledBetslipline = tvSettledBetslipline;
    this.tvSettledLeagueName = tvSettledLeagueName;
    this.tvSettledMarketBetslipline = tvSettledMarketBetslipline;
    this.tvSettledResult = tvSettledResult;
    this.tvSettledResultLabel = tvSettledResultLabel;
    this.tvSettledSelBetslipline = tvSettledSelBetslipline;
    this.tvSettledSingleCost = tvSettledSingleCost;
    this.tvSettledSingleCostLabel = tvSettledSingleCostLabel;
    this.tvSettledSingleOdds = tvSettledSingleOdds;
    this.tvSettledSingleOddsStyle = tvSettledSingleOddsStyle;
    this.tvSettledSingleProfit = tvSettledSingleProfit;
    this.tvSettledSingleProfitLabel = tvSettledSingleProfitLabel;
    this.tvSettledSingleStake = tvSettledSingleStake;
    this.tvSettledSingleStakeLabel = tvSettledSingleStakeLabel;
    this.tvSettledSingleTicket = tvSettledSingleTicket;
    this.tvSettledStatus = tvSettledStatus;
    this.tvSettledStatusLabel = tvSettledStatusLabel;
    this.viewMyBetInfoDivide = viewMyBetInfoDivide;
    this.viewMyBetStatusDivide = viewMyBetStatusDivide;
  }

  /**
   * Supplies the default component. As with LayoutInflater, attachToRoot true adds the view to
   * root, while false uses root only for layout parameters.
   */
  @NonNull
  public static CellSettledSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSettledSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_settled_single through DataBindingUtil. The generic
    // argument only types the result, so the layout id must match this binding class.
    return ViewDataBinding.<CellSettledSingleBinding>inflateInternal(inflater, R.layout.cell_settled_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent through the component overload, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static CellSettledSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSettledSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view is returned without a parent, and its layout parameters take effect once the
    // caller adds it to a container.
    return ViewDataBinding.<CellSettledSingleBinding>inflateInternal(inflater, R.layout.cell_settled_single, null, false, component);
  }

  /**
   * For a view that is already inflated, for example one handed back to an adapter for reuse.
   * Delegates with the default component.
   */
  public static CellSettledSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSettledSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of R.layout.cell_settled_single on this view. The cast
    // assumes the view came from that layout.
    return (CellSettledSingleBinding)bind(component, view, R.layout.cell_settled_single);
  }
}
