/*
 * Abstract holder for the cell_combo_bets_lip_input layout, exposing fourteen final view
 * references: a ConstraintLayout background, a Barrier, a BonusView, a BetKeyboard, a plain
 * divider view and nine text views. A subclass constructor receives them in a fixed order and
 * stores each once. No bindable variables are declared, so callers work with the views through
 * these fields. Static factories inflate the layout or wrap an existing root, and the overloads
 * without a component delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.BetKeyboard;
import com.ralbedex.sportsscore.view.BonusView;

public abstract class CellComboBetsLipInputBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references, so
   * siblings constrained to it move with them.
   */
  @NonNull
  public final Barrier barrierBet;

  @NonNull
  public final BonusView bonusComboBet;

  @NonNull
  public final ConstraintLayout clBsComboBg;

  @NonNull
  public final BetKeyboard comboKeyboard;

  @NonNull
  public final TextView tvComboInputErrorMsg;

  @NonNull
  public final TextView tvComboLimits;

  @NonNull
  public final TextView tvComboLimitsLabel;

  @NonNull
  public final TextView tvComboNumberBets;

  @NonNull
  public final TextView tvComboOdds;

  @NonNull
  public final TextView tvComboPotReturn;

  @NonNull
  public final TextView tvComboPotReturnLabel;

  @NonNull
  public final TextView tvComboStake;

  @NonNull
  public final TextView tvComboType;

  @NonNull
  public final View viewComboLine;

  /**
   * Nine of the parameters are TextViews. A subclass that passes them in the wrong order still
   * compiles, yet ties labels and values to the wrong views, so the order must match the field
   * list.
   */
  protected CellComboBetsLipInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBet, BonusView bonusComboBet, ConstraintLayout clBsComboBg,
      BetKeyboard comboKeyboard, TextView tvComboInputErrorMsg, TextView tvComboLimits,
      TextView tvComboLimitsLabel, TextView tvComboNumberBets, TextView tvComboOdds,
      TextView tvComboPotReturn, TextView tvComboPotReturnLabel, TextView tvComboStake,
      TextView tvComboType, View viewComboLine) {
    // _localFieldCount is the number of observable fields the subclass tracks; this class declares
    // none of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBet = barrierBet;
    this.bonusComboBet = bonusComboBet;
    this.clBsComboBg = clBsComboBg;
    this.comboKeyboard = comboKeyboard;
    this.tvComboInputErrorMsg = tvComboInputErrorMsg;
    this.tvComboLimits = tvComboLimits;
    this.tvComboLimitsLabel = tvComboLimitsLabel;
    this.tvComboNumberBets = tvComboNumberBets;
    this.tvComboOdds = tvComboOdds;
    this.tvComboPotReturn = tvComboPotReturn;
    this.tvComboPotReturnLabel = tvComboPotReturnLabel;
    this.tvComboStake = tvComboStake;
    this.tvComboType = tvComboType;
    this.viewComboLine = viewComboLine;
  }

  @NonNull
  public static CellComboBetsLipInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboBetsLipInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_combo_bets_lip_input and returns its binding. With attachToRoot false, the
    // parent only supplies layout params.
    return ViewDataBinding.<CellComboBetsLipInputBinding>inflateInternal(inflater, R.layout.cell_combo_bets_lip_input, root, attachToRoot, component);
  }

  @NonNull
  public static CellComboBetsLipInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellComboBetsLipInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout params from the layout are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<CellComboBetsLipInputBinding>inflateInternal(inflater, R.layout.cell_combo_bets_lip_input, null, false, component);
  }

  public static CellComboBetsLipInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellComboBetsLipInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root instead of inflating. The view must come from this layout for
    // the cast to hold.
    return (CellComboBetsLipInputBinding)bind(component, view, R.layout.cell_combo_bets_lip_input);
  }
}
