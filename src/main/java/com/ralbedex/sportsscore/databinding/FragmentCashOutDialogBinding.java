/*
 * Gives typed access to the seven views of the fragment_cash_out_dialog layout: four TextViews, a
 * Guideline, a ProgressBar and a Space. A caller either inflates the layout through an inflate
 * overload, or passes an inflated view to bind. Every overload reaches ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_cash_out_dialog. Overloads without a component
 * substitute DataBindingUtil's default one. A subclass supplies the real views through the
 * protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentCashOutDialogBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, not a Button, so any click handling depends on the listeners attached to
   * it.
   */
  @NonNull
  public final TextView btnDialogCashOutCancel;

  @NonNull
  public final TextView btnDialogCashOutOk;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline glDialogCashOut;

  @NonNull
  public final ProgressBar pbDialogCashOut;

  @NonNull
  public final Space spaceDialog;

  @NonNull
  public final TextView tvDialogCashOutMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Four parameters are TextViews, so callers must keep this exact order. A swap compiles and then
   * binds the wrong text views to the fields.
   */
  protected FragmentCashOutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogCashOutCancel, TextView btnDialogCashOutOk, Guideline glDialogCashOut,
      ProgressBar pbDialogCashOut, Space spaceDialog, TextView tvDialogCashOutMsg,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCashOutCancel = btnDialogCashOutCancel;
    this.btnDialogCashOutOk = btnDialogCashOutOk;
    this.glDialogCashOut = glDialogCashOut;
    this.pbDialogCashOut = pbDialogCashOut;
    this.spaceDialog = spaceDialog;
    this.tvDialogCashOutMsg = tvDialogCashOutMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * attachToRoot decides whether the result is added to root or only takes layout parameters from
   * it. A null root is accepted.
   */
  @NonNull
  public static FragmentCashOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashOutDialogBinding>inflateInternal(inflater, R.layout.fragment_cash_out_dialog, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the result stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCashOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashOutDialogBinding>inflateInternal(inflater, R.layout.fragment_cash_out_dialog, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component.
   */
  @NonNull
  public static FragmentCashOutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashOutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_cash_out_dialog.
    return (FragmentCashOutDialogBinding)bind(component, view, R.layout.fragment_cash_out_dialog);
  }
}
