/*
 * Gives typed access to the views of the cell_settled_combo layout, including a BonusView, a
 * Button and a LinearLayout alongside plain text and image views. It can build the binding by
 * inflating the layout through ViewDataBinding.inflateInternal, or by wrapping an inflated view
 * through ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one, so every path
 * ends in one of those two library calls with R.layout.cell_settled_combo. The concrete subclass
 * in CellSettledComboBindingImpl locates the views and passes them to the protected constructor,
 * which stores them.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.BonusView;

/**
 * Abstract, so instances come from inflate or bind, which return the concrete subclass typed as
 * this class.
 */
public abstract class CellSettledComboBinding extends ViewDataBinding {
  @NonNull
  public final BonusView bonusComboSettled;

  @NonNull
  public final Button btnSettledComboCopy;

  @NonNull
  public final ConstraintLayout clSettledComboInfoContainer;

  @NonNull
  public final ImageView imSettledComboExpand;

  @NonNull
  public final ImageView imSettledComboSelection;

  @NonNull
  public final LinearLayout llSettledComboSelectionsContainer;

  @NonNull
  public final TextView tvSettledComboNumberBets;

  @NonNull
  public final TextView tvSettledComboOdds;

  @NonNull
  public final TextView tvSettledComboOddsStyle;

  @NonNull
  public final TextView tvSettledComboProfit;

  @NonNull
  public final TextView tvSettledComboProfitLabel;

  @NonNull
  public final TextView tvSettledComboPurchasingTime;

  @NonNull
  public final TextView tvSettledComboPurchasingTimeLabel;

  @NonNull
  public final TextView tvSettledComboShowSelectionsLabel;

  @NonNull
  public final TextView tvSettledComboStake;

  @NonNull
  public final TextView tvSettledComboStakeLabel;

  @NonNull
  public final TextView tvSettledComboStatus;

  @NonNull
  public final TextView tvSettledComboStatusLabel;

  @NonNull
  public final TextView tvSettledComboTicket;

  @NonNull
  public final TextView tvSettledComboType;

  @NonNull
  public final View viewComboLine;

  @NonNull
  public final View viewMyBetInfoDivide;

  @NonNull
  public final View viewMyBetStatusDivide;

  /**
   * The parameters come in alphabetical order of field name, not in layout order. The subclass
   * therefore passes array slots in a mixed order, for example slot 14 first for
   * bonusComboSettled.
   */
  protected CellSettledComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BonusView bonusComboSettled, Button btnSettledComboCopy,
      ConstraintLayout clSettledComboInfoContainer, ImageView imSettledComboExpand,
      ImageView imSettledComboSelection, LinearLayout llSettledComboSelectionsContainer,
      TextView tvSettledComboNumberBets, TextView tvSettledComboOdds,
      TextView tvSettledComboOddsStyle, TextView tvSettledComboProfit,
      TextView tvSettledComboProfitLabel, TextView tvSettledComboPurchasingTime,
      TextView tvSettledComboPurchasingTimeLabel, TextView tvSettledComboShowSelectionsLabel,
      TextView tvSettledComboStake, TextView tvSettledComboStakeLabel,
      TextView tvSettledComboStatus, TextView tvSettledComboStatusLabel,
      TextView tvSettledComboTicket, TextView tvSettledComboType, View viewComboLine,
      View viewMyBetInfoDivide, View viewMyBetStatusDivide) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    // CellSettledComboBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusComboSettled = bonusComboSettled;
    this.btnSettledComboCopy = btnSettledComboCopy;
    this.clSettledComboInfoContainer = clSettledComboInfoContainer;
    this.imSettledComboExpand = imSettledComboExpand;
    this.imSettledComboSelection = imSettledComboSelection;
    this.llSettledComboSelectionsContainer = llSettledComboSelectionsContainer;
    this.tvSettledComboNumberBets = tvSettledComboNumberBets;
    this.tvSettledComboOdds = tvSettledComboOdds;
    this.tvSettledComboOddsStyle = tvSettledComboOddsStyle;
    this.tvSettledComboProfit = tvSettledComboProfit;
    this.tvSettledComboProfitLabel = tvSettledComboProfitLabel;
    this.tvSettledComboPurchasingTime = tvSettledComboPurchasingTime;
    this.tvSettledComboPurchasingTimeLabel = tvSettledComboPurchasingTimeLabel;
    this.tvSettledComboShowSelectionsLabel = tvSettledComboShowSelectionsLabel;
    this.tvSettledComboStake = tvSettledComboStake;
    this.tvSettledComboStakeLabel = tvSettledComboStakeLabel;
    this.tvSettledComboStatus = tvSettledComboStatus;
    this.tvSettledComboStatusLabel = tvSettledComboStatusLabel;
    this.tvSettledComboTicket = tvSettledComboTicket;
    this.tvSettledComboType = tvSettledComboType;
    this.viewComboLine = viewComboLine;
    this.viewMyBetInfoDivide = viewMyBetInfoDivide;
    this.viewMyBetStatusDivide = viewMyBetStatusDivide;
  }

  /**
   * Delegates with the default component. With attachToRoot true the inflated view joins root;
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static CellSettledComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSettledComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_settled_combo through DataBindingUtil and returns the
    // binding created for that layout. The type argument only sets the return type.
    return ViewDataBinding.<CellSettledComboBinding>inflateInternal(inflater, R.layout.cell_settled_combo, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettledComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by going through the component overload below, which passes a null
    // root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSettledComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so the caller must add it to a container itself.
    return ViewDataBinding.<CellSettledComboBinding>inflateInternal(inflater, R.layout.cell_settled_combo, null, false, component);
  }

  public static CellSettledComboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSettledComboBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.cell_settled_combo on an already inflated view. The cast
    // relies on that layout id producing this class.
    return (CellSettledComboBinding)bind(component, view, R.layout.cell_settled_combo);
  }
}
