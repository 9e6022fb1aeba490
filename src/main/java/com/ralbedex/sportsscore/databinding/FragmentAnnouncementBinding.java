/*
 * Declares the data binding for the announcement screen: a toolbar, a label, a recycler view and
 * the relative-layout container, plus a bindable AnnouncementViewModel variable. The static
 * inflate and bind methods produce the concrete binding for the announcement layout. Each overload
 * without a component argument forwards DataBindingUtil's default component to the one that takes
 * it. setViewModel is left abstract so the implementation decides how a new model reaches the
 * views, while getViewModel simply returns the stored field.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel;

/**
 * Abstract: the concrete type returned by the factories supplies setViewModel and the binding
 * logic.
 */
public abstract class FragmentAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView recentAnnouncementsLabel;

  @NonNull
  public final RelativeLayout rlAnnouncementContainer;

  @NonNull
  public final RecyclerView rvAnnouncement;

  @NonNull
  public final Toolbar toolbarAnnouncement;

  /**
   * Written by the implementation's setViewModel and read back by getViewModel. It is null until a
   * model is set.
   */
  @Bindable
  protected AnnouncementViewModel mViewModel;

  /**
   * rlAnnouncementContainer is the layout root, passed in alongside the three child views the
   * caller has already resolved.
   */
  protected FragmentAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recentAnnouncementsLabel, RelativeLayout rlAnnouncementContainer,
      RecyclerView rvAnnouncement, Toolbar toolbarAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentAnnouncementsLabel = recentAnnouncementsLabel;
    this.rlAnnouncementContainer = rlAnnouncementContainer;
    this.rvAnnouncement = rvAnnouncement;
    this.toolbarAnnouncement = toolbarAnnouncement;
  }

  /**
   * Subclasses store the model here. Whether the views refresh depends on that implementation.
   */
  public abstract void setViewModel(@Nullable AnnouncementViewModel viewModel);

  /**
   * Returns whatever was last set, or null if no model has been assigned.
   */
  @Nullable
  public AnnouncementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_announcement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the announcement layout and returns the binding the library
    // registers for it. When attachToRoot is true it also adds the view to root.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_announcement, null, false, component)
   */
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the fragment gets a detached root it must return or
    // add itself.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, null, false, component);
  }

  public static FragmentAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution is keyed by the announcement layout id, so the view must come from that layout
    // for the cast to succeed.
    return (FragmentAnnouncementBinding)bind(component, view, R.layout.fragment_announcement);
  }
}
