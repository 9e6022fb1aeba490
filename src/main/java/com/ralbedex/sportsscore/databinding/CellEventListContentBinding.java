/*
 * Gives typed access to the 28 views of the cell_event_list_content layout. These include home and
 * away names and scores, and per-team yellow and red card counts with their LinearLayout
 * containers. There are also serve-marker views, four feature ImageViews in a LinearLayout, a
 * favourite icon, a market RecyclerView, and the Barrier and Guideline the layout positions them
 * by. Instances come from inflating that layout or from binding an existing tree. Every path
 * passes the layout id to inflateInternal or the base bind, with DataBindingUtil's default
 * component when none is given. This class sets no data on any view; callers fill them after
 * obtaining the binding.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class CellEventListContentBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing; ConstraintLayout moves it to the edge of its referenced views, here
   * so other views can align after the team names.
   */
  @NonNull
  public final Barrier barrierTeamName;

  @NonNull
  public final ConstraintLayout clMarketsContainer;

  @NonNull
  public final ConstraintLayout clScoreContainer;

  @NonNull
  public final ConstraintLayout clTimeTags;

  /**
   * A Guideline is an invisible anchor, and changing its position at runtime shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline glTeamName;

  @NonNull
  public final ImageView imFavorite;

  @NonNull
  public final ImageView imgFeatureFastMarket;

  @NonNull
  public final ImageView imgFeaturePulse;

  @NonNull
  public final ImageView imgFeatureStatistic;

  @NonNull
  public final ImageView imgFeatureStream;

  /**
   * Declared as a FlexboxLayout, so its children wrap onto new lines rather than being laid out in
   * a single row.
   */
  @NonNull
  public final FlexboxLayout llCornerContainer;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final LinearLayout llTeam1Card;

  @NonNull
  public final LinearLayout llTeam2Card;

  /**
   * This class sets no adapter or layout manager. The RecyclerView shows nothing until a caller
   * attaches both.
   */
  @NonNull
  public final RecyclerView rvPagerMarket;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvGamePart;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvRedTeam1;

  @NonNull
  public final TextView tvRedTeam2;

  @NonNull
  public final TextView tvScoreTeam1;

  @NonNull
  public final TextView tvScoreTeam2;

  @NonNull
  public final TextView tvSortTimeEventName;

  @NonNull
  public final TextView tvTotalMarketCounts;

  @NonNull
  public final TextView tvYellowTeam1;

  @NonNull
  public final TextView tvYellowTeam2;

  @NonNull
  public final View viewAwayServe;

  @NonNull
  public final View viewHomeServe;

  /**
   * Parameters are in alphabetical field-name order. An implementing class must match it exactly,
   * because the eleven TextView parameters or the six ImageViews would compile if swapped and
   * silently show one value in another's view.
   */
  protected CellEventListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTeamName, ConstraintLayout clMarketsContainer, ConstraintLayout clScoreContainer,
      ConstraintLayout clTimeTags, Guideline glTeamName, ImageView imFavorite,
      ImageView imgFeatureFastMarket, ImageView imgFeaturePulse, ImageView imgFeatureStatistic,
      ImageView imgFeatureStream, FlexboxLayout llCornerContainer, LinearLayout llFeatures,
      LinearLayout llTeam1Card, LinearLayout llTeam2Card, RecyclerView rvPagerMarket,
      TextView tvAwayName, TextView tvGamePart, TextView tvHomeName, TextView tvRedTeam1,
      TextView tvRedTeam2, TextView tvScoreTeam1, TextView tvScoreTeam2, TextView tvSortTimeEventName,
      TextView tvTotalMarketCounts, TextView tvYellowTeam1, TextView tvYellowTeam2,
      View viewAwayServe, View viewHomeServe) {
    // The base class sizes its observable-field tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTeamName = barrierTeamName;
    this.clMarketsContainer = clMarketsContainer;
    this.clScoreContainer = clScoreContainer;
    this.clTimeTags = clTimeTags;
    this.glTeamName = glTeamName;
    this.imFavorite = imFavorite;
    this.imgFeatureFastMarket = imgFeatureFastMarket;
    this.imgFeaturePulse = imgFeaturePulse;
    this.imgFeatureStatistic = imgFeatureStatistic;
    this.imgFeatureStream = imgFeatureStream;
    this.llCornerContainer = llCornerContainer;
    this.llFeatures = llFeatures;
    this.llTeam1Card = llTeam1Card;
    this.llTeam2Card = llTeam2Card;
    this.rvPagerMarket = rvPagerMarket;
    this.tvAwayName = tvAwayName;
    this.tvGamePart = tvGamePart;
    this.tvHomeName = tvHomeName;
    this.tvRedTeam1 = tvRedTeam1;
    this.tvRedTeam2 = tvRedTeam2;
    this.tvScoreTeam1 = tvScoreTeam1;
    this.tvScoreTeam2 = tvScoreTeam2;
    this.tvSortTimeEventName = tvSortTimeEventName;
    this.tvTotalMarketCounts = tvTotalMarketCounts;
    this.tvYellowTeam1 = tvYellowTeam1;
    this.tvYellowTeam2 = tvYellowTeam2;
    this.viewAwayServe = viewAwayServe;
    this.viewHomeServe = viewHomeServe;
  }

  @NonNull
  public static CellEventListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEventListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params, which matters when this layout becomes a RecyclerView item, since the RecyclerView
    // must attach the view itself.
    return ViewDataBinding.<CellEventListContentBinding>inflateInternal(inflater, R.layout.cell_event_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static CellEventListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEventListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root receives no parent layout params.
    return ViewDataBinding.<CellEventListContentBinding>inflateInternal(inflater, R.layout.cell_event_list_content, null, false, component);
  }

  public static CellEventListContentBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEventListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, so the cast is valid only for a
    // view inflated from cell_event_list_content.
    return (CellEventListContentBinding)bind(component, view, R.layout.cell_event_list_content);
  }
}
