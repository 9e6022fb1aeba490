/*
 * Gives typed access to the views of the cell_selection_single layout and creates that binding
 * either by inflating the layout or by wrapping a view that already exists. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads hand R.layout.cell_selection_single to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies the views through
 * the protected constructor, and they are stored once in final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

/**
 * Callers cannot build this abstract class directly; they get instances from the static inflate
 * and bind factories.
 */
public abstract class CellSelectionSingleBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once by the constructor from the argument with the
   * same name, so a reference taken from it stays valid for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clSelectionBetsliplineContainer;

  @NonNull
  public final ConstraintLayout clSelectionInfoContainer;

  @NonNull
  public final ImageView imSelectionSelection;

  @NonNull
  public final TextView tvSelectionEventBetslipline;

  @NonNull
  public final TextView tvSelectionEventTime;

  @NonNull
  public final TextView tvSelectionEventTimeLabel;

  @NonNull
  public final TextView tvSelectionLeagueName;

  @NonNull
  public final TextView tvSelectionLiveLabel;

  @NonNull
  public final TextView tvSelectionMarketBetslipline;

  @NonNull
  public final TextView tvSelectionOdds;

  @NonNull
  public final TextView tvSelectionResult;

  @NonNull
  public final TextView tvSelectionResultLabel;

  @NonNull
  public final TextView tvSelectionSelBetslipline;

  @NonNull
  public final TextView tvSelectionStatus;

  @NonNull
  public final TextView tvSelectionStatusLabel;

  @NonNull
  public final View viewMyBetInfoDivide;

  protected CellSelectionSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectionBetsliplineContainer, ConstraintLayout clSelectionInfoContainer,
      ImageView imSelectionSelection, TextView tvSelectionEventBetslipline,
      TextView tvSelectionEventTime, TextView tvSelectionEventTimeLabel,
      TextView tvSelectionLeagueName, TextView tvSelectionLiveLabel,
      TextView tvSelectionMarketBetslipline, TextView tvSelectionOdds, TextView tvSelectionResult,
      TextView tvSelectionResultLabel, TextView tvSelectionSelBetslipline,
      TextView tvSelectionStatus, TextView tvSelectionStatusLabel, View viewMyBetInfoDivide) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
    // it. Java requires this super call to come before the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectionBetsliplineContainer = clSelectionBetsliplineContainer;
    this.clSelectionInfoContainer = clSelectionInfoContainer;
    this.imSelectionSelection = imSelectionSelection;
    this.tvSelectionEventBetslipline = tvSelectionEventBetslipline;
    this.tvSelectionEventTime = tvSelectionEventTime;
    this.tvSelectionEventTimeLabel = tvSelectionEventTimeLabel;
    this.tvSelectionLeagueName = tvSelectionLeagueName;
    this.tvSelectionLiveLabel = tvSelectionLiveLabel;
    this.tvSelectionMarketBetslipline = tvSelectionMarketBetslipline;
    this.tvSelectionOdds = tvSelectionOdds;
    this.tvSelectionResult = tvSelectionResult;
    this.tvSelectionResultLabel = tvSelectionResultLabel;
    this.tvSelectionSelBetslipline = tvSelectionSelBetslipline;
    this.tvSelectionStatus = tvSelectionStatus;
    this.tvSelectionStatusLabel = tvSelectionStatusLabel;
    this.viewMyBetInfoDivide = viewMyBetInfoDivide;
  }

  /**
   * Uses the default component. As with LayoutInflater, attachToRoot true adds the new view to
   * root, while false only uses root to build layout parameters.
   */
  @NonNull
  public static CellSelectionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSelectionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cell_selection_single through DataBindingUtil. The type
    // argument only fixes the return type, so the layout id and this class must stay paired.
    return ViewDataBinding.<CellSelectionSingleBinding>inflateInternal(inflater, R.layout.cell_selection_single, root, attachToRoot, component);
  }

  @NonNull
  public static CellSelectionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSelectionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<CellSelectionSingleBinding>inflateInternal(inflater, R.layout.cell_selection_single, null, false, component);
  }

  public static CellSelectionSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSelectionSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from R.layout.cell_selection_single. The cast assumes
    // ViewDataBinding.bind returns a binding of this class for that layout id.
    return (CellSelectionSingleBinding)bind(component, view, R.layout.cell_selection_single);
  }
}
