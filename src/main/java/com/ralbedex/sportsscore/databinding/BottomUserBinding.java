/*
 * Abstract holder for the bottom_user layout: five final view references, set once by a subclass
 * constructor, plus static factories that either inflate the layout or attach to an already
 * inflated root. The inflate and bind overloads without a component delegate to the deprecated
 * ones, passing DataBindingUtil's default component.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomUserBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUserDone;

  @NonNull
  public final FrameLayout flUserContainer;

  @NonNull
  public final TextView tvUserCancel;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final View viewDrag;

  /**
   * Arguments are assigned by position, so a subclass that swaps two TextViews still compiles but
   * wires the cancel and title fields to the wrong views.
   */
  protected BottomUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUserDone, FrameLayout flUserContainer, TextView tvUserCancel,
      TextView tvUserTitle, View viewDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserDone = btnUserDone;
    this.flUserContainer = flUserContainer;
    this.tvUserCancel = tvUserCancel;
    this.tvUserTitle = tvUserTitle;
    this.viewDrag = viewDrag;
  }

  @NonNull
  public static BottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. With true, the new root is added to the parent; with
    // false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomUserBinding>inflateInternal(inflater, R.layout.bottom_user, root, attachToRoot, component);
  }

  @NonNull
  public static BottomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the layout's root element are not resolved, so the
    // caller must supply them when adding the view.
    return ViewDataBinding.<BottomUserBinding>inflateInternal(inflater, R.layout.bottom_user, null, false, component);
  }

  public static BottomUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from bottom_user instead of inflating a new one. The cast
    // assumes the layout id matches.
    return (BottomUserBinding)bind(component, view, R.layout.bottom_user);
  }
}
