/*
 * Holds typed references to the views of the fragment_betting layout, so callers can use them
 * without looking up ids. An instance comes from one of two paths: an inflate overload builds the
 * layout, or bind wraps a view that is already inflated. Every overload ends in ViewDataBinding's
 * inflateInternal or bind, using R.layout.fragment_betting. The overloads without a component pass
 * DataBindingUtil's default component. The class is abstract, and a subclass hands the concrete
 * views to the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentBettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPlaceBet;

  /**
   * It is typed as a LinearLayout despite its cl prefix. FragmentBettingBindingImpl fills it from
   * bindings[0], which is the layout's root view.
   */
  @NonNull
  public final LinearLayout clBetViewContainer;

  @NonNull
  public final ConstraintLayout clBottomSheetComboPlace;

  @NonNull
  public final ConstraintLayout clBtnPlaceBet;

  @NonNull
  public final ConstraintLayout clJoinComboBg;

  @NonNull
  public final ImageView imCombo;

  @NonNull
  public final ProgressBar pbBsPlaceBet;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView tvCombo;

  /**
   * Three of these parameters are ConstraintLayouts, so swapping two of them would still compile
   * and would give the fields the wrong views. _localFieldCount tells the base class how many
   * observable fields it watches.
   */
  protected FragmentBettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPlaceBet, LinearLayout clBetViewContainer,
      ConstraintLayout clBottomSheetComboPlace, ConstraintLayout clBtnPlaceBet,
      ConstraintLayout clJoinComboBg, ImageView imCombo, ProgressBar pbBsPlaceBet,
      RecyclerView rvBets, TextView tvCombo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaceBet = btnPlaceBet;
    this.clBetViewContainer = clBetViewContainer;
    this.clBottomSheetComboPlace = clBottomSheetComboPlace;
    this.clBtnPlaceBet = clBtnPlaceBet;
    this.clJoinComboBg = clJoinComboBg;
    this.imCombo = imCombo;
    this.pbBsPlaceBet = pbBsPlaceBet;
    this.rvBets = rvBets;
    this.tvCombo = tvCombo;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root, which may be
   * null, only supplies layout parameters.
   */
  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBettingBinding>inflateInternal(inflater, R.layout.fragment_betting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false. The returned root is not attached anywhere
   * until the caller adds it to a container.
   */
  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBettingBinding>inflateInternal(inflater, R.layout.fragment_betting, null, false, component);
  }

  @NonNull
  public static FragmentBettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_betting, so the binding the base
    // class returns is of this type.
    return (FragmentBettingBinding)bind(component, view, R.layout.fragment_betting);
  }
}
