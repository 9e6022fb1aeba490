/*
 * Binds the tennis scoreboard layout: seven linear-layout containers, for the first to fifth sets,
 * overtime and team names, plus sixteen text views. The text views are two labels and, for each of
 * home and away, five set scores, a name and a points value. The constructor only stores the views
 * it is handed. Callers get an instance from the static inflate methods, which create the layout
 * and binding together, or from bind on a view already inflated from this layout. Each overload
 * without a component argument forwards the default binding component to the overload that takes
 * one.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

/**
 * Abstract; concrete instances come from the static factories, which pick the implementation
 * registered for the tennis scoreboard layout id.
 */
public abstract class EventViewScoreboardTennisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1stSetContainer;

  @NonNull
  public final LinearLayout ll2ndSetContainer;

  @NonNull
  public final LinearLayout ll3rdSetContainer;

  @NonNull
  public final LinearLayout ll4thSetContainer;

  @NonNull
  public final LinearLayout ll5thSetContainer;

  @NonNull
  public final LinearLayout llOverTimeContainer;

  @NonNull
  public final LinearLayout llTeamNameContainer;

  @NonNull
  public final TextView tvEventView3rdOr1halfLabel;

  @NonNull
  public final TextView tvEventView4thOr2ndLabel;

  @NonNull
  public final TextView tvEventViewAway1stSet;

  @NonNull
  public final TextView tvEventViewAway2ndSet;

  @NonNull
  public final TextView tvEventViewAway3rdSet;

  @NonNull
  public final TextView tvEventViewAway4thSet;

  @NonNull
  public final TextView tvEventViewAway5thSet;

  @NonNull
  public final TextView tvEventViewAwayName;

  @NonNull
  public final TextView tvEventViewAwayPoints;

  @NonNull
  public final TextView tvEventViewHome1stSet;

  @NonNull
  public final TextView tvEventViewHome2ndSet;

  @NonNull
  public final TextView tvEventViewHome3rdSet;

  @NonNull
  public final TextView tvEventViewHome4thSet;

  @NonNull
  public final TextView tvEventViewHome5thSet;

  @NonNull
  public final TextView tvEventViewHomeName;

  @NonNull
  public final TextView tvEventViewHomePoints;

  /**
   * The caller passes the twenty-three views in this fixed order. Swapping two arguments of the
   * same type would still compile, so a wrong order would silently connect a field to the wrong
   * view.
   */
  protected EventViewScoreboardTennisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll1stSetContainer, LinearLayout ll2ndSetContainer,
      LinearLayout ll3rdSetContainer, LinearLayout ll4thSetContainer, LinearLayout ll5thSetContainer,
      LinearLayout llOverTimeContainer, LinearLayout llTeamNameContainer,
      TextView tvEventView3rdOr1halfLabel, TextView tvEventView4thOr2ndLabel,
      TextView tvEventViewAway1stSet, TextView tvEventViewAway2ndSet,
      TextView tvEventViewAway3rdSet, TextView tvEventViewAway4thSet,
      TextView tvEventViewAway5thSet, TextView tvEventViewAwayName,
      TextView tvEventViewAwayPoints, TextView tvEventViewHome1stSet,
      TextView tvEventViewHome2ndSet, TextView tvEventViewHome3rdSet,
      TextView tvEventViewHome4thSet, TextView tvEventViewHome5thSet,
      TextView tvEventViewHomeName, TextView tvEventViewHomePoints) {
    // The base class records the component and root and allocates tracking for _localFieldCount
    // observable fields before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1stSetContainer = ll1stSetContainer;
    this.ll2ndSetContainer = ll2ndSetContainer;
    this.ll3rdSetContainer = ll3rdSetContainer;
    this.ll4thSetContainer = ll4thSetContainer;
    this.ll5thSetContainer = ll5thSetContainer;
    this.llOverTimeContainer = llOverTimeContainer;
    this.llTeamNameContainer = llTeamNameContainer;
    this.tvEventView3rdOr1halfLabel = tvEventView3rdOr1halfLabel;
    this.tvEventView4thOr2ndLabel = tvEventView4thOr2ndLabel;
    this.tvEventViewAway1stSet = tvEventViewAway1stSet;
    this.tvEventViewAway2ndSet = tvEventViewAway2ndSet;
    this.tvEventViewAway3rdSet = tvEventViewAway3rdSet;
    this.tvEventViewAway4thSet = tvEventViewAway4thSet;
    this.tvEventViewAway5thSet = tvEventViewAway5thSet;
    this.tvEventViewAwayName = tvEventViewAwayName;
    this.tvEventViewAwayPoints = tvEventViewAwayPoints;
    this.tvEventViewHome1stSet = tvEventViewHome1stSet;
    this.tvEventViewHome2ndSet = tvEventViewHome2ndSet;
    this.tvEventViewHome3rdSet = tvEventViewHome3rdSet;
    this.tvEventViewHome4thSet = tvEventViewHome4thSet;
    this.tvEventViewHome5thSet = tvEventViewHome5thSet;
    this.tvEventViewHomeName = tvEventViewHomeName;
    this.tvEventViewHomePoints = tvEventViewHomePoints;
  }

  @NonNull
  public static EventViewScoreboardTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.event_view_scoreboard_tennis, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EventViewScoreboardTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<EventViewScoreboardTennisBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_tennis, root, attachToRoot, component);
  }

  @NonNull
  public static EventViewScoreboardTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, so both paths end in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.event_view_scoreboard_tennis, null, false, component)
   */
  @Deprecated
  public static EventViewScoreboardTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<EventViewScoreboardTennisBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_tennis, null, false, component);
  }

  public static EventViewScoreboardTennisBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component argument
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EventViewScoreboardTennisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the tennis scoreboard layout id, so the view must have been inflated
    // from that layout for the cast to succeed.
    return (EventViewScoreboardTennisBinding)bind(component, view, R.layout.event_view_scoreboard_tennis);
  }
}
