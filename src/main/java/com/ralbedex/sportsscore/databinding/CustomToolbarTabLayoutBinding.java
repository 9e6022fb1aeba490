/*
 * View binding for a TabLayout that contains five TabItems: early, favorite, live, outright and
 * upcoming. inflate inflates the layout, optionally adds it to a parent and calls bind. bind
 * resolves each tab by id in a fixed order and throws NullPointerException naming the first one it
 * cannot find. The root is exposed twice, through getRoot and through toolbarTabLayout.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class CustomToolbarTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabItem tabEarly;

  @NonNull
  public final TabItem tabFavorite;

  @NonNull
  public final TabItem tabLive;

  @NonNull
  public final TabItem tabOutright;

  @NonNull
  public final TabItem tabUpcoming;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final TabLayout toolbarTabLayout;

  private CustomToolbarTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabItem tabEarly,
      @NonNull TabItem tabFavorite, @NonNull TabItem tabLive, @NonNull TabItem tabOutright,
      @NonNull TabItem tabUpcoming, @NonNull TabLayout toolbarTabLayout) {
    this.rootView = rootView;
    this.tabEarly = tabEarly;
    this.tabFavorite = tabFavorite;
    this.tabLive = tabLive;
    this.tabOutright = tabOutright;
    this.tabUpcoming = tabUpcoming;
    this.toolbarTabLayout = toolbarTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root is not attached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated TabLayout itself, not the parent, is what reaches
    // bind. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_toolbar_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the tab that was missing. Tabs are
    // checked in the order early, favorite, live, outright, upcoming, so if both live and upcoming
    // are absent, live is the one named.
    missingId: {
      id = R.id.tab_early;
      TabItem tabEarly = ViewBindings.findChildViewById(rootView, id);
      if (tabEarly == null) {
        break missingId;
      }

      id = R.id.tab_favorite;
      TabItem tabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorite == null) {
        break missingId;
      }

      id = R.id.tab_live;
      TabItem tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_outright;
      TabItem tabOutright = ViewBindings.findChildViewById(rootView, id);
      if (tabOutright == null) {
        break missingId;
      }

      id = R.id.tab_upcoming;
      TabItem tabUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tabUpcoming == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; the cast fails with ClassCastException
      // if the root is not a TabLayout.
      TabLayout toolbarTabLayout = (TabLayout) rootView;

      return new CustomToolbarTabLayoutBinding((TabLayout) rootView, tabEarly, tabFavorite, tabLive,
          tabOutright, tabUpcoming, toolbarTabLayout);
    }
    // Converts the id of the first missing tab into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
