/*
 * Declares the live matches binding, holding a dismiss button, two lists, a title and a drag view.
 * Its factories inflate R.layout.fragment_live_matches or wrap a view already inflated from it.
 * Factories without a component pass DataBindingUtil's default one to the deprecated variants.
 * Those call ViewDataBinding with the layout id to build the concrete subclass, which passes the
 * views to the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.MoreDataRecyclerView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentLiveMatchesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLiveMatchesDismiss;

  /**
   * A custom RecyclerView subclass from the app's view package, typed here so callers can reach
   * its own members without a cast.
   */
  @NonNull
  public final MoreDataRecyclerView rvLiveMatchesEvents;

  @NonNull
  public final RecyclerView rvSportOptions;

  @NonNull
  public final TextView tvLiveMatchesTitle;

  @NonNull
  public final View viewDrag;

  /**
   * Views arrive in the order the subclass passes them. _localFieldCount is its count of
   * observable fields.
   */
  protected FragmentLiveMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLiveMatchesDismiss, MoreDataRecyclerView rvLiveMatchesEvents,
      RecyclerView rvSportOptions, TextView tvLiveMatchesTitle, View viewDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveMatchesDismiss = btnLiveMatchesDismiss;
    this.rvLiveMatchesEvents = rvLiveMatchesEvents;
    this.rvSportOptions = rvSportOptions;
    this.tvLiveMatchesTitle = tvLiveMatchesTitle;
    this.viewDrag = viewDrag;
  }

  @NonNull
  public static FragmentLiveMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding builds.
    return ViewDataBinding.<FragmentLiveMatchesBinding>inflateInternal(inflater, R.layout.fragment_live_matches, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree.
    return ViewDataBinding.<FragmentLiveMatchesBinding>inflateInternal(inflater, R.layout.fragment_live_matches, null, false, component);
  }

  public static FragmentLiveMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding. The view must come from fragment_live_matches.
    return (FragmentLiveMatchesBinding)bind(component, view, R.layout.fragment_live_matches);
  }
}
