/*
 * Abstract binding for the cell_announcement layout: a container, a content text view, and two
 * bindable variables, an announcement item and a view model. Subclasses implement the setters and
 * decide whether a change schedules a rebind; the getters here return the last value stored.
 * Static factories inflate the layout or bind an existing root, and the default-component
 * overloads delegate to the deprecated ones.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.model.AnnouncementApiItem;
import com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel;

public abstract class CellAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCellAnnouncementContainer;

  @NonNull
  public final TextView tvCellAnnouncementContent;

  /**
   * Null until setItem is called. The subclass setter stores here, and its executeBindings reads
   * this value on each pass.
   */
  @Bindable
  protected AnnouncementApiItem mItem;

  /**
   * Null until setViewModel is called. The subclass stores it, but no view reads it while
   * rebinding.
   */
  @Bindable
  protected AnnouncementViewModel mViewModel;

  protected CellAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCellAnnouncementContainer, TextView tvCellAnnouncementContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCellAnnouncementContainer = llCellAnnouncementContainer;
    this.tvCellAnnouncementContent = tvCellAnnouncementContent;
  }

  /**
   * Implementations store the item and decide whether a rebind follows.
   */
  public abstract void setItem(@Nullable AnnouncementApiItem item);

  @Nullable
  public AnnouncementApiItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AnnouncementViewModel viewModel);

  @Nullable
  public AnnouncementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root still receives the parent's layout params but
    // is left unattached for the caller to add.
    return ViewDataBinding.<CellAnnouncementBinding>inflateInternal(inflater, R.layout.cell_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static CellAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAnnouncementBinding>inflateInternal(inflater, R.layout.cell_announcement, null, false, component);
  }

  public static CellAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a root inflated from cell_announcement; the result is cast to this type.
    return (CellAnnouncementBinding)bind(component, view, R.layout.cell_announcement);
  }
}
