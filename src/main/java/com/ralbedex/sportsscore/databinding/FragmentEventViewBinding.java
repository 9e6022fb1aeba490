/*
 * Collects every view of the fragment_event_view layout into typed final fields. The fields cover
 * the app bar and collapsing toolbar, the scoreboard and streaming containers, the market lists
 * and the text views for names, scores and game parts. Callers obtain an instance either by
 * inflating the layout or by binding a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_event_view.
 * Overloads without a component use DataBindingUtil's default component. The class is abstract: a
 * concrete subclass finds each view in the inflated tree and passes it to the protected
 * constructor in a fixed order.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentEventViewBinding extends ViewDataBinding {
  /**
   * A Material AppBarLayout. With collapsing and coordinatorEventView below, it is one of the
   * views involved in this screen's scrolling header.
   */
  @NonNull
  public final AppBarLayout appbarEventView;

  /**
   * BalanceView is a custom view type from com.ralbedex.sportsscore.view. Its behaviour is defined
   * there, not in this binding.
   */
  @NonNull
  public final BalanceView balanceViewEventView;

  @NonNull
  public final ConstraintLayout clEventViewCollapsingBg;

  @NonNull
  public final ConstraintLayout clEventViewMarketGroupContainer;

  @NonNull
  public final ConstraintLayout clMarketsEmpty;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final ConstraintLayout clStreamingContainer;

  @NonNull
  public final ConstraintLayout clToolbarContainer;

  /**
   * A Material CollapsingToolbarLayout. Its field name has no prefix, unlike the other container
   * fields.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * A CoordinatorLayout, imported from androidx.coordinatorlayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorEventView;

  /**
   * A FrameLayout, the only one among the fields.
   */
  @NonNull
  public final FrameLayout flScoreboard;

  /**
   * The fields from here through imMarketsEmpty are all ImageViews, so nothing in their types
   * tells them apart.
   */
  @NonNull
  public final ImageView imEventViewCloseStream;

  @NonNull
  public final ImageView imEventViewExpandStream;

  @NonNull
  public final ImageView imEventViewMyBet;

  @NonNull
  public final ImageView imEventViewPinStream;

  @NonNull
  public final ImageView imEventViewScoreboard;

  @NonNull
  public final ImageView imEventViewStatics;

  @NonNull
  public final ImageView imEventViewStreaming;

  @NonNull
  public final ImageView imEventViewVisualization;

  @NonNull
  public final ImageView imMarketsEmpty;

  /**
   * An ImageButton, unlike the ImageView fields above it that share the im prefix.
   */
  @NonNull
  public final ImageButton imbEventViewAllCollapse;

  @NonNull
  public final LinearLayout llEventViewCollapsingContainer;

  @NonNull
  public final LinearLayout llEventViewScoreContainer;

  @NonNull
  public final LinearLayout llEventViewToolFeaturesContainer;

  /**
   * A ProgressBar. clProgressBar above is a separate ConstraintLayout field.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Declared as a LinearLayout even though its name starts with rl. Code that uses it must treat
   * it as a LinearLayout, not a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlEventViewFunctionsContainer;

  @NonNull
  public final RelativeLayout rlEventViewTeamNameContainer;

  @NonNull
  public final RelativeLayout rlEventViewToolCollapsed;

  /**
   * Both RecyclerViews are plain fields. Adapters and layout managers for them must be set by the
   * code using this binding.
   */
  @NonNull
  public final RecyclerView rvEventViewMarketGroup;

  @NonNull
  public final RecyclerView rvEventViewMarkets;

  /**
   * The two Space fields are empty spacer views with nothing to populate.
   */
  @NonNull
  public final Space spaceEventView;

  @NonNull
  public final Space spaceScoreboard;

  /**
   * This is AppCompat's androidx Toolbar, as imported, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarEventView;

  /**
   * The TextView fields from here down to tvEventViewTotalScore share one type, so only their
   * names tell them apart.
   */
  @NonNull
  public final TextView tvEventViewAwayNameB;

  @NonNull
  public final TextView tvEventViewGamePart;

  @NonNull
  public final TextView tvEventViewHomeNameB;

  @NonNull
  public final TextView tvEventViewLeagueName;

  @NonNull
  public final TextView tvEventViewToolAwayName;

  @NonNull
  public final TextView tvEventViewToolAwayScore;

  @NonNull
  public final TextView tvEventViewToolGamePart;

  @NonNull
  public final TextView tvEventViewToolHomeName;

  @NonNull
  public final TextView tvEventViewToolHomeScore;

  @NonNull
  public final TextView tvEventViewTotalScore;

  /**
   * A WebView, the last field in name order.
   */
  @NonNull
  public final WebView webStreaming;

  /**
   * The 44 view parameters appear in the character order of the field names, from appbarEventView
   * to webStreaming. A new view therefore belongs at its name's position, in both this list and
   * the assignments below. Many parameters share a type: there are six ConstraintLayouts, nine
   * ImageViews and ten TextViews. A misplaced argument among them still compiles and silently
   * binds the wrong view to a field.
   */
  protected FragmentEventViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarEventView, BalanceView balanceViewEventView,
      ConstraintLayout clEventViewCollapsingBg, ConstraintLayout clEventViewMarketGroupContainer,
      ConstraintLayout clMarketsEmpty, ConstraintLayout clProgressBar,
      ConstraintLayout clStreamingContainer, ConstraintLayout clToolbarContainer,
      CollapsingToolbarLayout collapsing, CoordinatorLayout coordinatorEventView,
      FrameLayout flScoreboard, ImageView imEventViewCloseStream, ImageView imEventViewExpandStream,
      ImageView imEventViewMyBet, ImageView imEventViewPinStream, ImageView imEventViewScoreboard,
      ImageView imEventViewStatics, ImageView imEventViewStreaming,
      ImageView imEventViewVisualization, ImageView imMarketsEmpty,
      ImageButton imbEventViewAllCollapse, LinearLayout llEventViewCollapsingContainer,
      LinearLayout llEventViewScoreContainer, LinearLayout llEventViewToolFeaturesContainer,
      ProgressBar progressBarLoading, LinearLayout rlEventViewFunctionsContainer,
      RelativeLayout rlEventViewTeamNameContainer, RelativeLayout rlEventViewToolCollapsed,
      RecyclerView rvEventViewMarketGroup, RecyclerView rvEventViewMarkets, Space spaceEventView,
      Space spaceScoreboard, Toolbar toolbarEventView, TextView tvEventViewAwayNameB,
      TextView tvEventViewGamePart, TextView tvEventViewHomeNameB, TextView tvEventViewLeagueName,
      TextView tvEventViewToolAwayName, TextView tvEventViewToolAwayScore,
      TextView tvEventViewToolGamePart, TextView tvEventViewToolHomeName,
      TextView tvEventViewToolHomeScore, TextView tvEventViewTotalScore, WebView webStreaming) {
    // The base constructor runs before any field is assigned, so no view field is usable until the
    // assignments below complete.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarEventView = appbarEventView;
    this.balanceViewEventView = balanceViewEventView;
    this.clEventViewCollapsingBg = clEventViewCollapsingBg;
    this.clEventViewMarketGroupContainer = clEventViewMarketGroupContainer;
    this.clMarketsEmpty = clMarketsEmpty;
    this.clProgressBar = clProgressBar;
    this.clStreamingContainer = clStreamingContainer;
    this.clToolbarContainer = clToolbarContainer;
    this.collapsing = collapsing;
    this.coordinatorEventView = coordinatorEventView;
    this.flScoreboard = flScoreboard;
    this.imEventViewCloseStream = imEventViewCloseStream;
    this.imEventViewExpandStream = imEventViewExpandStream;
    this.imEventViewMyBet = imEventViewMyBet;
    this.imEventViewPinStream = imEventViewPinStream;
    this.imEventViewScoreboard = imEventViewScoreboard;
    this.imEventViewStatics = imEventViewStatics;
    this.imEventViewStreaming = imEventViewStreaming;
    this.imEventViewVisualization = imEventViewVisualization;
    this.imMarketsEmpty = imMarketsEmpty;
    this.imbEventViewAllCollapse = imbEventViewAllCollapse;
    this.llEventViewCollapsingContainer = llEventViewCollapsingContainer;
    this.llEventViewScoreContainer = llEventViewScoreContainer;
    this.llEventViewToolFeaturesContainer = llEventViewToolFeaturesContainer;
    this.progressBarLoading = progressBarLoading;
    this.rlEventViewFunctionsContainer = rlEventViewFunctionsContainer;
    this.rlEventViewTeamNameContainer = rlEventViewTeamNameContainer;
    this.rlEventViewToolCollapsed = rlEventViewToolCollapsed;
    this.rvEventViewMarketGroup = rvEventViewMarketGroup;
    this.rvEventViewMarkets = rvEventViewMarkets;
    this.spaceEventView = spaceEventView;
    this.spaceScoreboard = spaceScoreboard;
    this.toolbarEventView = toolbarEventView;
    this.tvEventViewAwayNameB = tvEventViewAwayNameB;
    this.tvEventViewGamePart = tvEventViewGamePart;
    this.tvEventViewHomeNameB = tvEventViewHomeNameB;
    this.tvEventViewLeagueName = tvEventViewLeagueName;
    this.tvEventViewToolAwayName = tvEventViewToolAwayName;
    this.tvEventViewToolAwayScore = tvEventViewToolAwayScore;
    this.tvEventViewToolGamePart = tvEventViewToolGamePart;
    this.tvEventViewToolHomeName = tvEventViewToolHomeName;
    this.tvEventViewToolHomeScore = tvEventViewToolHomeScore;
    this.tvEventViewTotalScore = tvEventViewTotalScore;
    this.webStreaming = webStreaming;
  }

  /**
   * Forwards with DataBindingUtil's default component. When attachToRoot is false, root, which may
   * be null, only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static FragmentEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked Deprecated, and it is the component-taking form that the three-argument overload calls.
   * Every inflation with a parent reaches inflateInternal through here.
   */
  @Deprecated
  @NonNull
  public static FragmentEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventViewBinding>inflateInternal(inflater, R.layout.fragment_event_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static FragmentEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false to inflateInternal. This is the path the one-argument inflate
   * takes.
   */
  @Deprecated
  @NonNull
  public static FragmentEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventViewBinding>inflateInternal(inflater, R.layout.fragment_event_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_event_view, using the default component.
   */
  @NonNull
  public static FragmentEventViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding built for fragment_event_view, which
    // holds only when the view was inflated from that layout.
    return (FragmentEventViewBinding)bind(component, view, R.layout.fragment_event_view);
  }
}
