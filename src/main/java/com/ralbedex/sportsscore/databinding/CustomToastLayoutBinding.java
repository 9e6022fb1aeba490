/*
 * Abstract data binding for the custom toast layout, holding an icon ImageView and a message
 * TextView set by a concrete subclass. The component-free inflate and bind overloads forward to
 * their component-taking versions with DataBindingUtil.getDefaultComponent(), and those versions
 * call ViewDataBinding.inflateInternal or bind with R.layout.custom_toast_layout.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CustomToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imToastIcon;

  @NonNull
  public final TextView tvToastMessage;

  protected CustomToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imToastIcon, TextView tvToastMessage) {
    // The local field count tells the base class how many observable fields it may have to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imToastIcon = imToastIcon;
    this.tvToastMessage = tvToastMessage;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true.
    return ViewDataBinding.<CustomToastLayoutBinding>inflateInternal(inflater, R.layout.custom_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces an unattached view tree, with no parent to take layout parameters from.
    return ViewDataBinding.<CustomToastLayoutBinding>inflateInternal(inflater, R.layout.custom_toast_layout, null, false, component);
  }

  public static CustomToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from custom_toast_layout; a view from another layout would
    // fail the cast.
    return (CustomToastLayoutBinding)bind(component, view, R.layout.custom_toast_layout);
  }
}
