/*
 * Gives typed access to the eighteen views of the cell_combo_wait layout. These are a message area
 * with a ProgressBar and response text, and texts for type, number of bets, odds, stake and
 * potential return with their labels. The rest are a BonusView, two dividers and two
 * MaterialButtons in their own container. Inflate overloads go through inflateInternal and bind
 * overloads through the base bind, each with that layout id. Overloads lacking a component use
 * DataBindingUtil's default component. All fields are final and set once in the constructor, so
 * the binding always points at the views of the tree it was made for.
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
import com.ralbedex.sportsscore.view.BonusView;
import com.google.android.material.button.MaterialButton;

public abstract class CellComboWaitBinding extends ViewDataBinding {
  @NonNull
  public final BonusView bonusComboWaiting;

  @NonNull
  public final MaterialButton btnWaitComboNewOfferAccept;

  @NonNull
  public final MaterialButton btnWaitComboNewOfferCancel;

  @NonNull
  public final ConstraintLayout clWaitComboBg;

  @NonNull
  public final ConstraintLayout clWaitComboMsgContainer;

  @NonNull
  public final ConstraintLayout clWaitComboNewOfferBtnCont;

  @NonNull
  public final ConstraintLayout clWaitComboStakeContainer;

  @NonNull
  public final ProgressBar pbWaitComboWaiting;

  @NonNull
  public final TextView tvWaitComboNumberBets;

  @NonNull
  public final TextView tvWaitComboOdds;

  @NonNull
  public final TextView tvWaitComboPotReturn;

  @NonNull
  public final TextView tvWaitComboPotReturnLabel;

  @NonNull
  public final TextView tvWaitComboResponseMsg;

  @NonNull
  public final TextView tvWaitComboStake;

  @NonNull
  public final TextView tvWaitComboStakeLabel;

  @NonNull
  public final TextView tvWaitComboType;

  @NonNull
  public final View viewComboLine;

  @NonNull
  public final View viewWaitComboDivide;

  /**
   * Parameters come in alphabetical field-name order, not layout order. An implementing class must
   * pass views in exactly this order. Same-typed neighbours, such as the eight TextViews or the
   * two MaterialButtons, would compile if swapped and silently show data in the wrong view.
   */
  protected CellComboWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BonusView bonusComboWaiting, MaterialButton btnWaitComboNewOfferAccept,
      MaterialButton btnWaitComboNewOfferCancel, ConstraintLayout clWaitComboBg,
      ConstraintLayout clWaitComboMsgContainer, ConstraintLayout clWaitComboNewOfferBtnCont,
      ConstraintLayout clWaitComboStakeContainer, ProgressBar pbWaitComboWaiting,
      TextView tvWaitComboNumberBets, TextView tvWaitComboOdds, TextView tvWaitComboPotReturn,
      TextView tvWaitComboPotReturnLabel, TextView tvWaitComboResponseMsg,
      TextView tvWaitComboStake, TextView tvWaitComboStakeLabel, TextView tvWaitComboType,
      View viewComboLine, View viewWaitComboDivide) {
    // _localFieldCount tells the base class how many observable fields to track; the implementing
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusComboWaiting = bonusComboWaiting;
    this.btnWaitComboNewOfferAccept = btnWaitComboNewOfferAccept;
    this.btnWaitComboNewOfferCancel = btnWaitComboNewOfferCancel;
    this.clWaitComboBg = clWaitComboBg;
    this.clWaitComboMsgContainer = clWaitComboMsgContainer;
    this.clWaitComboNewOfferBtnCont = clWaitComboNewOfferBtnCont;
    this.clWaitComboStakeContainer = clWaitComboStakeContainer;
    this.pbWaitComboWaiting = pbWaitComboWaiting;
    this.tvWaitComboNumberBets = tvWaitComboNumberBets;
    this.tvWaitComboOdds = tvWaitComboOdds;
    this.tvWaitComboPotReturn = tvWaitComboPotReturn;
    this.tvWaitComboPotReturnLabel = tvWaitComboPotReturnLabel;
    this.tvWaitComboResponseMsg = tvWaitComboResponseMsg;
    this.tvWaitComboStake = tvWaitComboStake;
    this.tvWaitComboStakeLabel = tvWaitComboStakeLabel;
    this.tvWaitComboType = tvWaitComboType;
    this.viewComboLine = viewComboLine;
    this.viewWaitComboDivide = viewWaitComboDivide;
  }

  @NonNull
  public static CellComboWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root. If it is false, root only
    // provides layout params and the caller must add the view itself.
    return ViewDataBinding.<CellComboWaitBinding>inflateInternal(inflater, R.layout.cell_combo_wait, root, attachToRoot, component);
  }

  @NonNull
  public static CellComboWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view gets no parent layout params until a
    // caller adds it somewhere.
    return ViewDataBinding.<CellComboWaitBinding>inflateInternal(inflater, R.layout.cell_combo_wait, null, false, component);
  }

  public static CellComboWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellComboWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id, so this cast is valid only for a view
    // tree inflated from cell_combo_wait.
    return (CellComboWaitBinding)bind(component, view, R.layout.cell_combo_wait);
  }
}
