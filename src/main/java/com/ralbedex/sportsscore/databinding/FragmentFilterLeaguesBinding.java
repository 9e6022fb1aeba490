/*
 * Declares the league filter binding, holding one RecyclerView, with factories that inflate
 * R.layout.fragment_filter_leagues or wrap an existing view of it. Factories without a component
 * pass DataBindingUtil's default one to the deprecated variants, which hand the layout id to
 * ViewDataBinding to build the concrete subclass.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;

public abstract class FragmentFilterLeaguesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilterLeagues;

  /**
   * The subclass passes in the RecyclerView; _localFieldCount is its count of observable fields.
   */
  protected FragmentFilterLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilterLeagues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilterLeagues = rvFilterLeagues;
  }

  @NonNull
  public static FragmentFilterLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterLeaguesBinding>inflateInternal(inflater, R.layout.fragment_filter_leagues, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the tree detached.
    return ViewDataBinding.<FragmentFilterLeaguesBinding>inflateInternal(inflater, R.layout.fragment_filter_leagues, null, false, component);
  }

  public static FragmentFilterLeaguesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base ViewDataBinding into this type. The view must come from
    // fragment_filter_leagues.
    return (FragmentFilterLeaguesBinding)bind(component, view, R.layout.fragment_filter_leagues);
  }
}
