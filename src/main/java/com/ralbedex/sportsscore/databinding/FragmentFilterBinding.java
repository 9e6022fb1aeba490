/*
 * Declares the filter fragment's binding, with ten non-null view references and static factories
 * that inflate R.layout.fragment_filter or wrap a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart calls ViewDataBinding with the layout id, which builds the
 * concrete subclass. The subclass supplies the views through the protected constructor, which only
 * stores them.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFeaturesContainer;

  @NonNull
  public final LinearLayout llLeaguesContainer;

  @NonNull
  public final LinearLayout llSortContainer;

  @NonNull
  public final TextView tvFilterSelectFeature;

  @NonNull
  public final TextView tvFilterSelectFeatureLabel;

  @NonNull
  public final TextView tvFilterSelectLeague;

  @NonNull
  public final TextView tvFilterSelectLeagueLabel;

  @NonNull
  public final TextView tvFilterSortLeague;

  @NonNull
  public final TextView tvFilterSortTime;

  @NonNull
  public final TextView tvFilterSortingByLabel;

  /**
   * Arguments arrive in the order the subclass passes them, so that order must match.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFeaturesContainer, LinearLayout llLeaguesContainer,
      LinearLayout llSortContainer, TextView tvFilterSelectFeature,
      TextView tvFilterSelectFeatureLabel, TextView tvFilterSelectLeague,
      TextView tvFilterSelectLeagueLabel, TextView tvFilterSortLeague, TextView tvFilterSortTime,
      TextView tvFilterSortingByLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFeaturesContainer = llFeaturesContainer;
    this.llLeaguesContainer = llLeaguesContainer;
    this.llSortContainer = llSortContainer;
    this.tvFilterSelectFeature = tvFilterSelectFeature;
    this.tvFilterSelectFeatureLabel = tvFilterSelectFeatureLabel;
    this.tvFilterSelectLeague = tvFilterSelectLeague;
    this.tvFilterSelectLeagueLabel = tvFilterSelectLeagueLabel;
    this.tvFilterSortLeague = tvFilterSortLeague;
    this.tvFilterSortTime = tvFilterSortTime;
    this.tvFilterSortingByLabel = tvFilterSortingByLabel;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding builds; the generic parameter
    // types the result.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets layout parameters only when a caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, inflation creates the tree without placing it
    // anywhere.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    // Wraps a view inflated from fragment_filter without inflating again, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast is needed. The view must come from
    // fragment_filter for the result to be of this type.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
