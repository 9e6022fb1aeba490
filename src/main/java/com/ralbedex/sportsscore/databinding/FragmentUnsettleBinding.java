/*
 * Exposes the views of the fragment_unsettle layout as final fields and offers static factories
 * that inflate or bind it. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. The inflate twins call inflateInternal with
 * R.layout.fragment_unsettle, and the bind twin calls the base bind with that same layout. A
 * concrete subclass supplies the views through the protected constructor, so every field is set
 * once when the binding is built.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentUnsettleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUnsettledNoTicket;

  @NonNull
  public final ConstraintLayout clUnsettledNoTicket;

  @NonNull
  public final Guideline glUnsettled;

  @NonNull
  public final ImageView imUnsettledNoTicket;

  @NonNull
  public final LinearLayout llMyBetFilterContainer;

  @NonNull
  public final RecyclerView rvMyBetUnsettled;

  @NonNull
  public final TextView tvMyBetUnsettledAll;

  @NonNull
  public final TextView tvMyBetUnsettledCashOut;

  @NonNull
  public final TextView tvMyBetUnsettledLive;

  @NonNull
  public final TextView tvUnsettledNoTicket;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track. Arguments are
   * stored by position, so a subclass must pass the views in exactly this parameter order, or a
   * view lands in the wrong field.
   */
  protected FragmentUnsettleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUnsettledNoTicket, ConstraintLayout clUnsettledNoTicket, Guideline glUnsettled,
      ImageView imUnsettledNoTicket, LinearLayout llMyBetFilterContainer,
      RecyclerView rvMyBetUnsettled, TextView tvMyBetUnsettledAll, TextView tvMyBetUnsettledCashOut,
      TextView tvMyBetUnsettledLive, TextView tvUnsettledNoTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnsettledNoTicket = btnUnsettledNoTicket;
    this.clUnsettledNoTicket = clUnsettledNoTicket;
    this.glUnsettled = glUnsettled;
    this.imUnsettledNoTicket = imUnsettledNoTicket;
    this.llMyBetFilterContainer = llMyBetFilterContainer;
    this.rvMyBetUnsettled = rvMyBetUnsettled;
    this.tvMyBetUnsettledAll = tvMyBetUnsettledAll;
    this.tvMyBetUnsettledCashOut = tvMyBetUnsettledCashOut;
    this.tvMyBetUnsettledLive = tvMyBetUnsettledLive;
    this.tvUnsettledNoTicket = tvUnsettledNoTicket;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentUnsettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnsettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnsettleBinding>inflateInternal(inflater, R.layout.fragment_unsettle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentUnsettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnsettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnsettleBinding>inflateInternal(inflater, R.layout.fragment_unsettle, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view is expected to be the root of a
   * fragment_unsettle layout.
   */
  public static FragmentUnsettleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnsettleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUnsettleBinding)bind(component, view, R.layout.fragment_unsettle);
  }
}
