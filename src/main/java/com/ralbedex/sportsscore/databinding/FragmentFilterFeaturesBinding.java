/*
 * Declares the filter features binding, holding five check boxes, with factories that inflate
 * R.layout.fragment_filter_features or wrap a view of it. The factories without a component supply
 * DataBindingUtil's default one and defer to the deprecated variants. Those pass the layout id to
 * ViewDataBinding, which builds the subclass that fills the fields through the protected
 * constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentFilterFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbFilterEventWithout;

  @NonNull
  public final AppCompatCheckBox cbFilterFastMarket;

  @NonNull
  public final AppCompatCheckBox cbFilterPulseBetting;

  @NonNull
  public final AppCompatCheckBox cbFilterStreaming;

  @NonNull
  public final AppCompatCheckBox cbFilterVisualization;

  /**
   * Stores each check box in the order the subclass passes them. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected FragmentFilterFeaturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbFilterEventWithout,
      AppCompatCheckBox cbFilterFastMarket, AppCompatCheckBox cbFilterPulseBetting,
      AppCompatCheckBox cbFilterStreaming, AppCompatCheckBox cbFilterVisualization) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilterEventWithout = cbFilterEventWithout;
    this.cbFilterFastMarket = cbFilterFastMarket;
    this.cbFilterPulseBetting = cbFilterPulseBetting;
    this.cbFilterStreaming = cbFilterStreaming;
    this.cbFilterVisualization = cbFilterVisualization;
  }

  @NonNull
  public static FragmentFilterFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is built, and the generic parameter types the
    // result.
    return ViewDataBinding.<FragmentFilterFeaturesBinding>inflateInternal(inflater, R.layout.fragment_filter_features, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters come only once the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the new tree detached.
    return ViewDataBinding.<FragmentFilterFeaturesBinding>inflateInternal(inflater, R.layout.fragment_filter_features, null, false, component);
  }

  public static FragmentFilterFeaturesBinding bind(@NonNull View view) {
    // Reuses a view already inflated from fragment_filter_features, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The view has to come from
    // this layout for the result to be of this type.
    return (FragmentFilterFeaturesBinding)bind(component, view, R.layout.fragment_filter_features);
  }
}
