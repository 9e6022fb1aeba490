/*
 * Holds final references to each identified view of the basketball scoreboard layout, including
 * four column containers and two column label TextViews, and provides static inflate and bind
 * entry points for that layout. The overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call inflateInternal or bind
 * with R.layout.event_view_scoreboard_basketball. Subclasses pass the located views through the
 * constructor.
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
 * Data-binding base for event_view_scoreboard_basketball: team names and a column per quarter,
 * half and overtime, with the shared third and fourth columns labelled by the scoreboard.
 */
public abstract class EventViewScoreboardBasketballBinding extends ViewDataBinding {
  /**
   * In the subclass's id table, this container sits with the first- and second-quarter containers.
   * Each is followed by its home and away TextViews in the next two slots.
   */
  @NonNull
  public final LinearLayout ll1stHalfContainer;

  @NonNull
  public final LinearLayout ll1stQuarterContainer;

  @NonNull
  public final LinearLayout ll2ndQuarterContainer;

  @NonNull
  public final LinearLayout llOverTimeContainer;

  /**
   * Listed in the id table just before tvEventViewHome3rdOr1half and tvEventViewAway3rdOr1half,
   * the two values of the shared third column.
   */
  @NonNull
  public final TextView tvEventView3rdOr1halfLabel;

  /**
   * Listed just before the home and away values of the shared fourth column.
   */
  @NonNull
  public final TextView tvEventView4thOr2ndLabel;

  @NonNull
  public final TextView tvEventViewAway1stHalf;

  @NonNull
  public final TextView tvEventViewAway1stQuarter;

  @NonNull
  public final TextView tvEventViewAway2ndQuarter;

  @NonNull
  public final TextView tvEventViewAway3rdOr1half;

  @NonNull
  public final TextView tvEventViewAway4thOr2nd;

  @NonNull
  public final TextView tvEventViewAwayName;

  @NonNull
  public final TextView tvEventViewAwayOverTime;

  @NonNull
  public final TextView tvEventViewHome1stHalf;

  @NonNull
  public final TextView tvEventViewHome1stQuarter;

  @NonNull
  public final TextView tvEventViewHome2ndQuarter;

  @NonNull
  public final TextView tvEventViewHome3rdOr1half;

  @NonNull
  public final TextView tvEventViewHome4thOr2nd;

  @NonNull
  public final TextView tvEventViewHomeName;

  @NonNull
  public final TextView tvEventViewHomeOverTime;

  /**
   * Parameters follow alphabetical field order, and most share the TextView type. Swapping two
   * still compiles, so the subclass's argument list must be kept in step with this order.
   */
  protected EventViewScoreboardBasketballBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll1stHalfContainer, LinearLayout ll1stQuarterContainer, LinearLayout ll2ndQuarterContainer, LinearLayout llOverTimeContainer, TextView tvEventView3rdOr1halfLabel, TextView tvEventView4thOr2ndLabel, TextView tvEventViewAway1stHalf, TextView tvEventViewAway1stQuarter, TextView tvEventViewAway2ndQuarter, TextView tvEventViewAway3rdOr1half, TextView tvEventViewAway4thOr2nd, TextView tvEventViewAwayName, TextView tvEventViewAwayOverTime, TextView tvEventViewHome1stHalf, TextView tvEventViewHome1stQuarter, TextView tvEventViewHome2ndQuarter, TextView tvEventViewHome3rdOr1half, TextView tvEventViewHome4thOr2nd, TextView tvEventViewHomeName, TextView tvEventViewHomeOverTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1stHalfContainer = ll1stHalfContainer;
    this.ll1stQuarterContainer = ll1stQuarterContainer;
    this.ll2ndQuarterContainer = ll2ndQuarterContainer;
    this.llOverTimeContainer = llOverTimeContainer;
    this.tvEventView3rdOr1halfLabel = tvEventView3rdOr1halfLabel;
    this.tvEventView4thOr2ndLabel = tvEventView4thOr2ndLabel;
    this.tvEventViewAway1stHalf = tvEventViewAway1stHalf;
    this.tvEventViewAway1stQuarter = tvEventViewAway1stQuarter;
    this.tvEventViewAway2ndQuarter = tvEventViewAway2ndQuarter;
    this.tvEventViewAway3rdOr1half = tvEventViewAway3rdOr1half;
    this.tvEventViewAway4thOr2nd = tvEventViewAway4thOr2nd;
    this.tvEventViewAwayName = tvEventViewAwayName;
    this.tvEventViewAwayOverTime = tvEventViewAwayOverTime;
    this.tvEventViewHome1stHalf = tvEventViewHome1stHalf;
    this.tvEventViewHome1stQuarter = tvEventViewHome1stQuarter;
    this.tvEventViewHome2ndQuarter = tvEventViewHome2ndQuarter;
    this.tvEventViewHome3rdOr1half = tvEventViewHome3rdOr1half;
    this.tvEventViewHome4thOr2nd = tvEventViewHome4thOr2nd;
    this.tvEventViewHomeName = tvEventViewHomeName;
    this.tvEventViewHomeOverTime = tvEventViewHomeOverTime;
  }

  @NonNull
  public static EventViewScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that this overload and the deprecated one share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventViewScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters; when it is
    // true, the inflated layout is added to root.
    return ViewDataBinding.<EventViewScoreboardBasketballBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_basketball, root, attachToRoot, component);
  }

  @NonNull
  public static EventViewScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventViewScoreboardBasketballBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view stays unattached and has no parent layout
    // parameters until a caller adds it.
    return ViewDataBinding.<EventViewScoreboardBasketballBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_basketball, null, false, component);
  }

  public static EventViewScoreboardBasketballBinding bind(@NonNull View view) {
    // The view must be the root of an event_view_scoreboard_basketball layout, because the lookup
    // is keyed by that layout id and the cast depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventViewScoreboardBasketballBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventViewScoreboardBasketballBinding)bind(component, view, R.layout.event_view_scoreboard_basketball);
  }
}
