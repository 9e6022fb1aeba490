/*
 * Holds final, typed references to the 21 views of the cell_wait layout: two MaterialButtons, five
 * ConstraintLayouts, a ProgressBar, twelve TextViews and one plain View. Static factories either
 * inflate R.layout.cell_wait through ViewDataBinding.inflateInternal or attach to an existing view
 * of that layout through bind. Each factory lacking a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload. The protected constructor
 * stores each view it is given once. A concrete subclass must therefore locate the views and pass
 * them in the constructor's positional order.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class CellWaitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnWaitNewOfferAccept;

  @NonNull
  public final MaterialButton btnWaitNewOfferCancel;

  @NonNull
  public final ConstraintLayout clBsMsgContainer;

  @NonNull
  public final ConstraintLayout clBsSelCont;

  @NonNull
  public final ConstraintLayout clBsStackReturnCont;

  @NonNull
  public final ConstraintLayout clWaitNewOfferBtnCont;

  /**
   * Its type is ConstraintLayout, so casts and child LayoutParams for it must be the
   * ConstraintLayout kinds.
   */
  @NonNull
  public final ConstraintLayout llWaitBetsliplineContainer;

  /**
   * A ProgressBar, so its visibility and progress come from the platform widget API.
   */
  @NonNull
  public final ProgressBar pbWaitWaiting;

  @NonNull
  public final TextView tvWaitCost;

  @NonNull
  public final TextView tvWaitCostLabel;

  @NonNull
  public final TextView tvWaitEventBetslipline;

  @NonNull
  public final TextView tvWaitLiveLabel;

  @NonNull
  public final TextView tvWaitMarketBetslipline;

  @NonNull
  public final TextView tvWaitOdds;

  @NonNull
  public final TextView tvWaitPotReturn;

  @NonNull
  public final TextView tvWaitPotReturnLabel;

  @NonNull
  public final TextView tvWaitResponseMsg;

  @NonNull
  public final TextView tvWaitSelBetslipline;

  @NonNull
  public final TextView tvWaitStake;

  @NonNull
  public final TextView tvWaitStakeLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBsDivide;

  /**
   * The 21 parameters are positional and many share the type TextView or ConstraintLayout, so
   * swapping two of the same type compiles but puts the wrong view into a field. The fields follow
   * the same order as the parameters.
   */
  protected CellWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnWaitNewOfferAccept, MaterialButton btnWaitNewOfferCancel,
      ConstraintLayout clBsMsgContainer, ConstraintLayout clBsSelCont,
      ConstraintLayout clBsStackReturnCont, ConstraintLayout clWaitNewOfferBtnCont,
      ConstraintLayout llWaitBetsliplineContainer, ProgressBar pbWaitWaiting, TextView tvWaitCost,
      TextView tvWaitCostLabel, TextView tvWaitEventBetslipline, TextView tvWaitLiveLabel,
      TextView tvWaitMarketBetslipline, TextView tvWaitOdds, TextView tvWaitPotReturn,
      TextView tvWaitPotReturnLabel, TextView tvWaitResponseMsg, TextView tvWaitSelBetslipline,
      TextView tvWaitStake, TextView tvWaitStakeLabel, View viewBsDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWaitNewOfferAccept = btnWaitNewOfferAccept;
    this.btnWaitNewOfferCancel = btnWaitNewOfferCancel;
    this.clBsMsgContainer = clBsMsgContainer;
    this.clBsSelCont = clBsSelCont;
    this.clBsStackReturnCont = clBsStackReturnCont;
    this.clWaitNewOfferBtnCont = clWaitNewOfferBtnCont;
    this.llWaitBetsliplineContainer = llWaitBetsliplineContainer;
    this.pbWaitWaiting = pbWaitWaiting;
    this.tvWaitCost = tvWaitCost;
    this.tvWaitCostLabel = tvWaitCostLabel;
    this.tvWaitEventBetslipline = tvWaitEventBetslipline;
    this.tvWaitLiveLabel = tvWaitLiveLabel;
    this.tvWaitMarketBetslipline = tvWaitMarketBetslipline;
    this.tvWaitOdds = tvWaitOdds;
    this.tvWaitPotReturn = tvWaitPotReturn;
    this.tvWaitPotReturnLabel = tvWaitPotReturnLabel;
    this.tvWaitResponseMsg = tvWaitResponseMsg;
    this.tvWaitSelBetslipline = tvWaitSelBetslipline;
    this.tvWaitStake = tvWaitStake;
    this.tvWaitStakeLabel = tvWaitStakeLabel;
    this.viewBsDivide = viewBsDivide;
  }

  @NonNull
  public static CellWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload, keeping a single
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated views become children of root; if false, root only
    // supplies layout params.
    return ViewDataBinding.<CellWaitBinding>inflateInternal(inflater, R.layout.cell_wait, root, attachToRoot, component);
  }

  @NonNull
  public static CellWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params from the layout's root element are not applied, and the
    // returned tree is detached.
    return ViewDataBinding.<CellWaitBinding>inflateInternal(inflater, R.layout.cell_wait, null, false, component);
  }

  public static CellWaitBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from cell_wait; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a general binding for the layout id, which is cast to this type.
    return (CellWaitBinding)bind(component, view, R.layout.cell_wait);
  }
}
