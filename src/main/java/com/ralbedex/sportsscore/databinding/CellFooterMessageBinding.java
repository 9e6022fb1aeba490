/*
 * Holds typed references to the three views of the cell_footer_message layout: a ConstraintLayout
 * container, a progress bar and a message text. A subclass supplies these views through the
 * protected constructor, along with the binding component and the count of observed fields. The
 * inflate overloads create the view tree through inflateInternal with this layout's id, and the
 * bind overloads wrap a view that was already inflated. Both use DataBindingUtil's default
 * component unless one is given.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellFooterMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFooterContainer;

  @NonNull
  public final ProgressBar pbFooterMessage;

  @NonNull
  public final TextView tvFooterMessage;

  protected CellFooterMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFooterContainer, ProgressBar pbFooterMessage, TextView tvFooterMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFooterContainer = clFooterContainer;
    this.pbFooterMessage = pbFooterMessage;
    this.tvFooterMessage = tvFooterMessage;
  }

  @NonNull
  public static CellFooterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellFooterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here. root with attachToRoot false only supplies layout
    // params, and true also adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_footer_message, root, attachToRoot, component);
  }

  @NonNull
  public static CellFooterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellFooterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<CellFooterMessageBinding>inflateInternal(inflater, R.layout.cell_footer_message, null, false, component);
  }

  public static CellFooterMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellFooterMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the returned ViewDataBinding is cast to this
    // type.
    return (CellFooterMessageBinding)bind(component, view, R.layout.cell_footer_message);
  }
}
