/*
 * Holds typed references to the identified views of the fragment_waiting layout and builds them by
 * inflating or binding it. The fields cover a RecyclerView, a MaterialButton, three
 * ConstraintLayout containers, a TextView and the LinearLayout that FragmentWaitingBindingImpl
 * takes as the layout's root. inflate and bind forward to ViewDataBinding with
 * R.layout.fragment_waiting. The subclass passes the located views to the protected constructor,
 * so every field is fixed for the binding's lifetime.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentWaitingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnWaitDismiss;

  @NonNull
  public final ConstraintLayout clViewMyBetBg;

  @NonNull
  public final ConstraintLayout clWaitBtnDismissContainer;

  @NonNull
  public final ConstraintLayout clWaitDismissContainer;

  /**
   * The layout's root view; the implementation fills it from slot 0.
   */
  @NonNull
  public final LinearLayout clWaitViewContainer;

  @NonNull
  public final RecyclerView rvWait;

  @NonNull
  public final TextView tvWaitViewMyBet;

  /**
   * Stores views already cast by the subclass. _localFieldCount is how many observable fields the
   * superclass tracks.
   */
  protected FragmentWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnWaitDismiss, ConstraintLayout clViewMyBetBg,
      ConstraintLayout clWaitBtnDismissContainer, ConstraintLayout clWaitDismissContainer,
      LinearLayout clWaitViewContainer, RecyclerView rvWait, TextView tvWaitViewMyBet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWaitDismiss = btnWaitDismiss;
    this.clViewMyBetBg = clViewMyBetBg;
    this.clWaitBtnDismissContainer = clWaitBtnDismissContainer;
    this.clWaitDismissContainer = clWaitDismissContainer;
    this.clWaitViewContainer = clWaitViewContainer;
    this.rvWait = rvWait;
    this.tvWaitViewMyBet = tvWaitViewMyBet;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a non-null root also supplies
   * layout params.
   */
  @NonNull
  public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingBinding>inflateInternal(inflater, R.layout.fragment_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the view stays detached.
   */
  @Deprecated
  @NonNull
  public static FragmentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingBinding>inflateInternal(inflater, R.layout.fragment_waiting, null, false, component);
  }

  public static FragmentWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static FragmentWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaitingBinding)bind(component, view, R.layout.fragment_waiting);
  }
}
