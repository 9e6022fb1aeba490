/*
 * Declares the typed view fields of the unsettled combo bet cell and the static ways to get an
 * instance, either by inflating cell_unsettled_combo or by binding a view that is already
 * inflated. Each inflate or bind overload that takes no component passes DataBindingUtil's default
 * component to the matching deprecated overload, which hands the layout id to ViewDataBinding. The
 * fields are set once by the constructor, which subclasses call with the views taken from the
 * layout, and they are final, so they cannot be swapped later.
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
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so a concrete subclass decides which layout view lands in which field and carries the
 * rebinding logic.
 */
public abstract class CellUnsettledComboBinding extends ViewDataBinding {
  @NonNull
  public final BonusView bonusComboUnsettled;

  @NonNull
  public final MaterialButton btnUnsettledComboCashout;

  @NonNull
  public final Button btnUnsettledComboCopy;

  @NonNull
  public final ConstraintLayout clUnsettledComboContainer;

  @NonNull
  public final ImageView imUnsettledComboExpand;

  @NonNull
  public final LinearLayout llUnsettledComboSelectionsContainer;

  @NonNull
  public final TextView tvUnsettledComboNumberBets;

  @NonNull
  public final TextView tvUnsettledComboOdds;

  @NonNull
  public final TextView tvUnsettledComboOddsStyle;

  @NonNull
  public final TextView tvUnsettledComboPurchasingTime;

  @NonNull
  public final TextView tvUnsettledComboPurchasingTimeLabel;

  @NonNull
  public final TextView tvUnsettledComboReturn;

  @NonNull
  public final TextView tvUnsettledComboReturnLabel;

  @NonNull
  public final TextView tvUnsettledComboShowSelections;

  @NonNull
  public final TextView tvUnsettledComboStake;

  @NonNull
  public final TextView tvUnsettledComboStakeLabel;

  @NonNull
  public final TextView tvUnsettledComboTicket;

  @NonNull
  public final TextView tvUnsettledComboType;

  @NonNull
  public final View viewComboLine;

  @NonNull
  public final View viewMyBetInfoDivide;

  @NonNull
  public final View viewMyBetStatusDivide;

  /**
   * Takes the 21 views in the same order as the fields are declared; passing two TextViews in
   * swapped order would still compile but would put each one into the other's field.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected CellUnsettledComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BonusView bonusComboUnsettled, MaterialButton btnUnsettledComboCashout,
      Button btnUnsettledComboCopy, ConstraintLayout clUnsettledComboContainer,
      ImageView imUnsettledComboExpand, LinearLayout llUnsettledComboSelectionsContainer,
      TextView tvUnsettledComboNumberBets, TextView tvUnsettledComboOdds,
      TextView tvUnsettledComboOddsStyle, TextView tvUnsettledComboPurchasingTime,
      TextView tvUnsettledComboPurchasingTimeLabel, TextView tvUnsettledComboReturn,
      TextView tvUnsettledComboReturnLabel, TextView tvUnsettledComboShowSelections,
      TextView tvUnsettledComboStake, TextView tvUnsettledComboStakeLabel,
      TextView tvUnsettledComboTicket, TextView tvUnsettledComboType, View viewComboLine,
      View viewMyBetInfoDivide, View viewMyBetStatusDivide) {
    // The base class must be set up before the fields are assigned, as Java requires the super
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusComboUnsettled = bonusComboUnsettled;
    this.btnUnsettledComboCashout = btnUnsettledComboCashout;
    this.btnUnsettledComboCopy = btnUnsettledComboCopy;
    this.clUnsettledComboContainer = clUnsettledComboContainer;
    this.imUnsettledComboExpand = imUnsettledComboExpand;
    this.llUnsettledComboSelectionsContainer = llUnsettledComboSelectionsContainer;
    this.tvUnsettledComboNumberBets = tvUnsettledComboNumberBets;
    this.tvUnsettledComboOdds = tvUnsettledComboOdds;
    this.tvUnsettledComboOddsStyle = tvUnsettledComboOddsStyle;
    this.tvUnsettledComboPurchasingTime = tvUnsettledComboPurchasingTime;
    this.tvUnsettledComboPurchasingTimeLabel = tvUnsettledComboPurchasingTimeLabel;
    this.tvUnsettledComboReturn = tvUnsettledComboReturn;
    this.tvUnsettledComboReturnLabel = tvUnsettledComboReturnLabel;
    this.tvUnsettledComboShowSelections = tvUnsettledComboShowSelections;
    this.tvUnsettledComboStake = tvUnsettledComboStake;
    this.tvUnsettledComboStakeLabel = tvUnsettledComboStakeLabel;
    this.tvUnsettledComboTicket = tvUnsettledComboTicket;
    this.tvUnsettledComboType = tvUnsettledComboType;
    this.viewComboLine = viewComboLine;
    this.viewMyBetInfoDivide = viewMyBetInfoDivide;
    this.viewMyBetStatusDivide = viewMyBetStatusDivide;
  }

  @NonNull
  public static CellUnsettledComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one; the layout is
    // always cell_unsettled_combo.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellUnsettledComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for that layout id.
    return ViewDataBinding.<CellUnsettledComboBinding>inflateInternal(inflater, R.layout.cell_unsettled_combo, root, attachToRoot, component);
  }

  @NonNull
  public static CellUnsettledComboBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent yet, so no container supplies its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellUnsettledComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and the caller must add getRoot to a
    // parent.
    return ViewDataBinding.<CellUnsettledComboBinding>inflateInternal(inflater, R.layout.cell_unsettled_combo, null, false, component);
  }

  @NonNull
  public static CellUnsettledComboBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellUnsettledComboBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cell_unsettled_combo, since the binding type is
    // looked up by that layout id.
    return (CellUnsettledComboBinding)bind(component, view, R.layout.cell_unsettled_combo);
  }
}
