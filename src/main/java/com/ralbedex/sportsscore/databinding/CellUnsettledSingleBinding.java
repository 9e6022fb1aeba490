/*
 * Declares the typed view fields of the unsettled single bet cell and the static ways to obtain
 * one, either by inflating cell_unsettled_single or by binding a view inflated elsewhere. The
 * public inflate and bind overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads that accept a component explicitly. Those hand the layout id to
 * ViewDataBinding, which returns the concrete subclass registered for that layout, and that
 * subclass passes the layout's views to the protected constructor. Each field is final and
 * non-null, so a holder can keep the binding and reach any view without further lookups.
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
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so which layout view ends up in each field, and any rebinding, is decided by the
 * concrete subclass for cell_unsettled_single.
 */
public abstract class CellUnsettledSingleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUnsettledSingleCashout;

  @NonNull
  public final Button btnUnsettledSingleCopy;

  /**
   * Two ConstraintLayouts are kept apart here: one wraps the betslip line views, the other is the
   * cell's main container.
   */
  @NonNull
  public final ConstraintLayout clUnsettledSingleBetsliplineContainer;

  @NonNull
  public final ConstraintLayout clUnsettledSingleContainer;

  @NonNull
  public final ImageView imUnsettledSingleSelection;

  @NonNull
  public final TextView tvUnsettledEventBetslipline;

  @NonNull
  public final TextView tvUnsettledLeagueName;

  @NonNull
  public final TextView tvUnsettledSingleCost;

  @NonNull
  public final TextView tvUnsettledSingleCostLabel;

  @NonNull
  public final TextView tvUnsettledSingleEventTime;

  @NonNull
  public final TextView tvUnsettledSingleEventTimeLabel;

  @NonNull
  public final TextView tvUnsettledSingleLiveLabel;

  @NonNull
  public final TextView tvUnsettledSingleMarketBetslipline;

  @NonNull
  public final TextView tvUnsettledSingleOdds;

  @NonNull
  public final TextView tvUnsettledSingleOddsStyle;

  @NonNull
  public final TextView tvUnsettledSinglePurchasingTime;

  @NonNull
  public final TextView tvUnsettledSinglePurchasingTimeLabel;

  @NonNull
  public final TextView tvUnsettledSingleReturn;

  @NonNull
  public final TextView tvUnsettledSingleReturnLabel;

  @NonNull
  public final TextView tvUnsettledSingleSelBetslipline;

  @NonNull
  public final TextView tvUnsettledSingleStake;

  @NonNull
  public final TextView tvUnsettledSingleStakeLabel;

  @NonNull
  public final TextView tvUnsettledSingleTicket;

  @NonNull
  public final View viewMyBetInfoDivide;

  @NonNull
  public final View viewMyBetStatusDivide;

  /**
   * Views arrive in the same order as the fields are declared, which is alphabetical by field name
   * rather than layout order; swapping two arguments of the same type would compile but put each
   * view into the other's field. _localFieldCount is the number of observable fields the subclass
   * watches.
   */
  protected CellUnsettledSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUnsettledSingleCashout, Button btnUnsettledSingleCopy,
      ConstraintLayout clUnsettledSingleBetsliplineContainer,
      ConstraintLayout clUnsettledSingleContainer, ImageView imUnsettledSingleSelection,
      TextView tvUnsettledEventBetslipline, TextView tvUnsettledLeagueName,
      TextView tvUnsettledSingleCost, TextView tvUnsettledSingleCostLabel,
      TextView tvUnsettledSingleEventTime, TextView tvUnsettledSingleEventTimeLabel,
      TextView tvUnsettledSingleLiveLabel, TextView tvUnsettledSingleMarketBetslipline,
      TextView tvUnsettledSingleOdds, TextView tvUnsettledSingleOddsStyle,
      TextView tvUnsettledSinglePurchasingTime, TextView tvUnsettledSinglePurchasingTimeLabel,
      TextView tvUnsettledSingleReturn, TextView tvUnsettledSingleReturnLabel,
      TextView tvUnsettledSingleSelBetslipline, TextView tvUnsettledSingleStake,
      TextView tvUnsettledSingleStakeLabel, TextView tvUnsettledSingleTicket,
      View viewMyBetInfoDivide, View viewMyBetStatusDivide) {
    // The base class must be set up before any field is assigned, as the super call has to come
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnsettledSingleCashout = btnUnsettledSingleCashout;
    this.btnUnsettledSingleCopy = btnUnsettledSingleCopy;
    this.clUnsettledSingleBetsliplineContainer = clUnsettledSingleBetsliplineContainer;
    this.clUnsettledSingleContainer = clUnsettledSingleContainer;
    this.imUnsettledSingleSelection = imUnsettledSingleSelection;
    this.tvUnsettledEventBetslipline = tvUnsettledEventBetslipline;
    this.tvUnsettledLeagueName = tvUnsettledLeagueName;
    this.tvUnsettledSingleCost = tvUnsettledSingleCost;
    this.tvUnsettledSingleCostLabel = tvUnsettledSingleCostLabel;
    this.tvUnsettledSingleEventTime = tvUnsettledSingleEventTime;
    this.tvUnsettledSingleEventTimeLabel = tvUnsettledSingleEventTimeLabel;
    this.tvUnsettledSingleLiveLabel = tvUnsettledSingleLiveLabel;
    this.tvUnsettledSingleMarketBetslipline = tvUnsettledSingleMarketBetslipline;
    this.tvUnsettledSingleOdds = tvUnsettledSingleOdds;
    this.tvUnsettledSingleOddsStyle = tvUnsettledSingleOddsStyle;
    this.tvUnsettledSinglePurchasingTime = tvUnsettledSinglePurchasingTime;
    this.tvUnsettledSinglePurchasingTimeLabel = tvUnsettledSinglePurchasingTimeLabel;
    this.tvUnsettledSingleReturn = tvUnsettledSingleReturn;
    this.tvUnsettledSingleReturnLabel = tvUnsettledSingleReturnLabel;
    this.tvUnsettledSingleSelBetslipline = tvUnsettledSingleSelBetslipline;
    this.tvUnsettledSingleStake = tvUnsettledSingleStake;
    this.tvUnsettledSingleStakeLabel = tvUnsettledSingleStakeLabel;
    this.tvUnsettledSingleTicket = tvUnsettledSingleTicket;
    this.viewMyBetInfoDivide = viewMyBetInfoDivide;
    this.viewMyBetStatusDivide = viewMyBetStatusDivide;
  }

  /**
   * Adds the default component and forwards; the layout is always cell_unsettled_single, whatever
   * root is given.
   */
  @NonNull
  public static CellUnsettledSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellUnsettledSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the subclass bound to that layout id.
    return ViewDataBinding.<CellUnsettledSingleBinding>inflateInternal(inflater, R.layout.cell_unsettled_single, root, attachToRoot, component);
  }

  @NonNull
  public static CellUnsettledSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent yet, so no container supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellUnsettledSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned cell is detached and the caller must add
    // getRoot to a parent.
    return ViewDataBinding.<CellUnsettledSingleBinding>inflateInternal(inflater, R.layout.cell_unsettled_single, null, false, component);
  }

  @NonNull
  public static CellUnsettledSingleBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component and does not inflate again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellUnsettledSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_unsettled_single, because the binding type
    // is chosen by that layout id.
    return (CellUnsettledSingleBinding)bind(component, view, R.layout.cell_unsettled_single);
  }
}
