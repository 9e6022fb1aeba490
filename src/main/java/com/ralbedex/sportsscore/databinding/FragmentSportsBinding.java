/*
 * Gives typed access to the views the fragment_sports layout names: an AppBarLayout with a
 * CollapsingToolbarLayout and Toolbar, a CoordinatorLayout, a TabLayout with TabItems, several
 * RecyclerViews, ConstraintLayout, LinearLayout and RelativeLayout groups, images, labels, buttons
 * and a BalanceView. Two fields, includeLeft and includeRight, hold nested CellSportBinding
 * objects for included layouts rather than views. inflate builds the tree from fragment_sports and
 * bind wraps one already built. Each overload ends in ViewDataBinding, which supplies a concrete
 * subclass that passes every located view to the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.BalanceView;
import com.ralbedex.sportsscore.view.MoreDataRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSportsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BalanceView balanceViewSports;

  @NonNull
  public final MaterialButton btnRedirectToLive;

  @NonNull
  public final MaterialButton btnSportsDeposit;

  @NonNull
  public final ConstraintLayout clCollapsingBg;

  @NonNull
  public final ConstraintLayout clEventsEmpty;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final ConstraintLayout clSwitcher;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imEventsEmpty;

  @NonNull
  public final ImageView imFilter;

  @NonNull
  public final ImageView imSwitcher;

  @NonNull
  public final ImageView imSwitcherIcon;

  @NonNull
  public final ImageButton imbAllCollapse;

  /**
   * includeLeft and includeRight are bindings, not views, so widgets inside each included layout
   * are read through these objects. The two are separate instances even though they share a type.
   */
  @NonNull
  public final CellSportBinding includeLeft;

  @NonNull
  public final CellSportBinding includeRight;

  @NonNull
  public final LinearLayout llOptionsContainer;

  @NonNull
  public final LinearLayout llSelectedItem;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * rvEvents is declared as MoreDataRecyclerView rather than RecyclerView, so callers can use that
   * type's own members without casting.
   */
  @NonNull
  public final MoreDataRecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvGamePartContainer;

  @NonNull
  public final RecyclerView rvSports;

  @NonNull
  public final RecyclerView rvTagTimes;

  /**
   * A Space draws nothing; it only takes up room in its parent.
   */
  @NonNull
  public final Space spaceSportFragment;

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
   * This is the androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar
   * accepts; a platform android.widget.Toolbar would not fit that call.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout toolbarTabLayout;

  @NonNull
  public final TextView tvEventsEmpty;

  @NonNull
  public final TextView tvSelectedSport;

  @NonNull
  public final TextView tvSelectedTab;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvSwitchLabel;

  /**
   * viewDivide is typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewDivide;

  /**
   * Parameters follow the fields' alphabetical order, which does not match layout order. Views of
   * the same type, such as the four ConstraintLayouts, the five TabItems or the five TextViews,
   * can be swapped without a compile error, so a subclass must pass each one in its own position.
   */
  protected FragmentSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, BalanceView balanceViewSports, MaterialButton btnRedirectToLive,
      MaterialButton btnSportsDeposit, ConstraintLayout clCollapsingBg,
      ConstraintLayout clEventsEmpty, ConstraintLayout clProgressBar, ConstraintLayout clSwitcher,
      CollapsingToolbarLayout collapsing, CoordinatorLayout coordinator, ImageView imEventsEmpty,
      ImageView imFilter, ImageView imSwitcher, ImageView imSwitcherIcon,
      ImageButton imbAllCollapse, CellSportBinding includeLeft, CellSportBinding includeRight,
      LinearLayout llOptionsContainer, LinearLayout llSelectedItem, ProgressBar progressBarLoading,
      RelativeLayout rlLeft, RelativeLayout rlRight, MoreDataRecyclerView rvEvents,
      RecyclerView rvGamePartContainer, RecyclerView rvSports, RecyclerView rvTagTimes,
      Space spaceSportFragment, TabItem tabEarly, TabItem tabFavorite, TabItem tabLive,
      TabItem tabOutright, TabItem tabUpcoming, Toolbar toolbar, TabLayout toolbarTabLayout,
      TextView tvEventsEmpty, TextView tvSelectedSport, TextView tvSelectedTab,
      TextView tvSelectedTime, TextView tvSwitchLabel, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.balanceViewSports = balanceViewSports;
    this.btnRedirectToLive = btnRedirectToLive;
    this.btnSportsDeposit = btnSportsDeposit;
    this.clCollapsingBg = clCollapsingBg;
    this.clEventsEmpty = clEventsEmpty;
    this.clProgressBar = clProgressBar;
    this.clSwitcher = clSwitcher;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.imEventsEmpty = imEventsEmpty;
    this.imFilter = imFilter;
    this.imSwitcher = imSwitcher;
    this.imSwitcherIcon = imSwitcherIcon;
    this.imbAllCollapse = imbAllCollapse;
    // The nested bindings are stored exactly as handed in; this class never creates them itself.
    this.includeLeft = includeLeft;
    this.includeRight = includeRight;
    this.llOptionsContainer = llOptionsContainer;
    this.llSelectedItem = llSelectedItem;
    this.progressBarLoading = progressBarLoading;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rvEvents = rvEvents;
    this.rvGamePartContainer = rvGamePartContainer;
    this.rvSports = rvSports;
    this.rvTagTimes = rvTagTimes;
    this.spaceSportFragment = spaceSportFragment;
    this.tabEarly = tabEarly;
    this.tabFavorite = tabFavorite;
    this.tabLive = tabLive;
    this.tabOutright = tabOutright;
    this.tabUpcoming = tabUpcoming;
    this.toolbar = toolbar;
    this.toolbarTabLayout = toolbarTabLayout;
    this.tvEventsEmpty = tvEventsEmpty;
    this.tvSelectedSport = tvSelectedSport;
    this.tvSelectedTab = tvSelectedTab;
    this.tvSelectedTime = tvSelectedTime;
    this.tvSwitchLabel = tvSwitchLabel;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree's root, and
    // the tree is not added to it.
    return ViewDataBinding.<FragmentSportsBinding>inflateInternal(inflater, R.layout.fragment_sports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // This leads to inflateInternal with no parent and attachToRoot false, so the returned root is
    // detached and has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSportsBinding>inflateInternal(inflater, R.layout.fragment_sports, null, false, component);
  }

  public static FragmentSportsBinding bind(@NonNull View view) {
    // Use this when the views already exist; view must be the root of a fragment_sports tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from fragment_sports; the layout id passed here selects
    // which binding class is produced.
    return (FragmentSportsBinding)bind(component, view, R.layout.fragment_sports);
  }
}
