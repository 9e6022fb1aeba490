/*
 * Abstract data binding for the custom tab layout, exposing five TextViews: the tab text and four
 * count fields. A concrete subclass passes in the resolved views. Each inflate or bind overload
 * without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(), and the twins call ViewDataBinding.inflateInternal or
 * bind with R.layout.custom_tab_textview.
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

import com.ralbedex.sportsscore.R;

public abstract class CustomTabTextviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBsTabCount;

  @NonNull
  public final TextView tvBsTabFailedCount;

  @NonNull
  public final TextView tvBsTabNewOfferCount;

  @NonNull
  public final TextView tvBsTabSucceedCount;

  @NonNull
  public final TextView tvBsTabText;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of observable fields with
   * it.
   */
  protected CustomTabTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBsTabCount, TextView tvBsTabFailedCount, TextView tvBsTabNewOfferCount,
      TextView tvBsTabSucceedCount, TextView tvBsTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBsTabCount = tvBsTabCount;
    this.tvBsTabFailedCount = tvBsTabFailedCount;
    this.tvBsTabNewOfferCount = tvBsTabNewOfferCount;
    this.tvBsTabSucceedCount = tvBsTabSucceedCount;
    this.tvBsTabText = tvBsTabText;
  }

  @NonNull
  public static CustomTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is done inside inflateInternal when attachToRoot is true, and the binding is then
    // built from the inflated layout.
    return ViewDataBinding.<CustomTabTextviewBinding>inflateInternal(inflater, R.layout.custom_tab_textview, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the view tree detached, for the caller to add later.
    return ViewDataBinding.<CustomTabTextviewBinding>inflateInternal(inflater, R.layout.custom_tab_textview, null, false, component);
  }

  public static CustomTabTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast assumes the view was
    // inflated from custom_tab_textview.
    return (CustomTabTextviewBinding)bind(component, view, R.layout.custom_tab_textview);
  }
}
