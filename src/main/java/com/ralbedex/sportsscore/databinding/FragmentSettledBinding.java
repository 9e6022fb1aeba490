/*
 * Gives typed access to the fragment_settled layout's views: two RecyclerViews, a Guideline, a
 * ConstraintLayout, an ImageView, a TextView and a MaterialButton. inflate builds them from the
 * layout and bind wraps a tree already built. Both are resolved through ViewDataBinding to a
 * subclass such as FragmentSettledBindingImpl, which keeps the root view privately instead of
 * exposing it as a field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSettledBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSettledNoTicket;

  @NonNull
  public final ConstraintLayout clSettledNoTicket;

  /**
   * A Guideline draws nothing; it only gives the ConstraintLayout a line to constrain other views
   * against.
   */
  @NonNull
  public final Guideline glSettled;

  @NonNull
  public final ImageView imSettledNoTicket;

  /**
   * Neither RecyclerView shows any rows until an adapter is attached to it.
   */
  @NonNull
  public final RecyclerView rvSettled;

  @NonNull
  public final RecyclerView rvSettledTimeContainer;

  @NonNull
  public final TextView tvSettledNoTicket;

  /**
   * Arguments arrive in field order. rvSettled and rvSettledTimeContainer share a type, so
   * swapping them would compile but bind each field to the other list.
   */
  protected FragmentSettledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSettledNoTicket, ConstraintLayout clSettledNoTicket, Guideline glSettled,
      ImageView imSettledNoTicket, RecyclerView rvSettled, RecyclerView rvSettledTimeContainer,
      TextView tvSettledNoTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettledNoTicket = btnSettledNoTicket;
    this.clSettledNoTicket = clSettledNoTicket;
    this.glSettled = glSettled;
    this.imSettledNoTicket = imSettledNoTicket;
    this.rvSettled = rvSettled;
    this.rvSettledTimeContainer = rvSettledTimeContainer;
    this.tvSettledNoTicket = tvSettledNoTicket;
  }

  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and, only when attachToRoot is true, as the parent the
    // new tree is added to.
    return ViewDataBinding.<FragmentSettledBinding>inflateInternal(inflater, R.layout.fragment_settled, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller places it.
    return ViewDataBinding.<FragmentSettledBinding>inflateInternal(inflater, R.layout.fragment_settled, null, false, component);
  }

  public static FragmentSettledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettledBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_settled tree.
    return (FragmentSettledBinding)bind(component, view, R.layout.fragment_settled);
  }
}
