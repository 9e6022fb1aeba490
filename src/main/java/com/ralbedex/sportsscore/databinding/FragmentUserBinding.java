/*
 * Gives ways to obtain a FragmentUserBinding from the fragment_user layout: inflate it, with or
 * without a parent, or bind an existing root view. Overloads without a component argument use
 * DataBindingUtil's default component and call the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_user. The two public final fields
 * are set once by the constructor, so callers can read the container and list directly after
 * inflating.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;

/**
 * Data-binding base for fragment_user: the container and the list of user rows.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUserFragmentContainer;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Stores both view references after ViewDataBinding's constructor has run; neither can be
   * reassigned later.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llUserFragmentContainer, RecyclerView rvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUserFragmentContainer = llUserFragmentContainer;
    this.rvUser = rvUser;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    // Gets a binding for a view that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to produce, and the cast narrows the general
    // result to FragmentUserBinding.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
