/*
 * Holds final references to every identified view of the baseball scoreboard layout, and offers
 * static entry points that create a binding for it or attach one to an existing view. The inflate
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which inflate R.layout.event_view_scoreboard_baseball through
 * inflateInternal; bind follows the same pattern for an existing view. Subclasses supply the views
 * in constructor order and decide how rebinding behaves.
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
 * Data-binding base for event_view_scoreboard_baseball: team names and nine set columns, the
 * fourth to ninth in containers the scoreboards show or hide.
 */
public abstract class EventViewScoreboardBaseballBinding extends ViewDataBinding {
  /**
   * In the subclass's id table, each container comes just before the home and away TextViews of
   * its set. For this one that is slot 9, followed by slots 10 and 11 for the fourth-set views.
   */
  @NonNull
  public final LinearLayout ll4thSetContainer;

  @NonNull
  public final LinearLayout ll5thSetContainer;

  @NonNull
  public final LinearLayout ll6thSetContainer;

  @NonNull
  public final LinearLayout ll7thSetContainer;

  @NonNull
  public final LinearLayout ll8thSetContainer;

  @NonNull
  public final LinearLayout ll9thSetContainer;

  /**
   * The first three set columns have no container field, so only sets four to nine can be reached
   * as a unit.
   */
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
  public final TextView tvEventViewAway6thSet;

  @NonNull
  public final TextView tvEventViewAway7thSet;

  @NonNull
  public final TextView tvEventViewAway8thSet;

  @NonNull
  public final TextView tvEventViewAway9thSet;

  @NonNull
  public final TextView tvEventViewAwayName;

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
  public final TextView tvEventViewHome6thSet;

  @NonNull
  public final TextView tvEventViewHome7thSet;

  @NonNull
  public final TextView tvEventViewHome8thSet;

  @NonNull
  public final TextView tvEventViewHome9thSet;

  @NonNull
  public final TextView tvEventViewHomeName;

  /**
   * Parameters are in alphabetical field order: containers first, then the away views, then the
   * home views. Adjacent parameters share a type, so a swapped argument still compiles, and
   * callers must match this order exactly.
   */
  protected EventViewScoreboardBaseballBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll4thSetContainer, LinearLayout ll5thSetContainer, LinearLayout ll6thSetContainer, LinearLayout ll7thSetContainer, LinearLayout ll8thSetContainer, LinearLayout ll9thSetContainer, TextView tvEventViewAway1stSet, TextView tvEventViewAway2ndSet, TextView tvEventViewAway3rdSet, TextView tvEventViewAway4thSet, TextView tvEventViewAway5thSet, TextView tvEventViewAway6thSet, TextView tvEventViewAway7thSet, TextView tvEventViewAway8thSet, TextView tvEventViewAway9thSet, TextView tvEventViewAwayName, TextView tvEventViewHome1stSet, TextView tvEventViewHome2ndSet, TextView tvEventViewHome3rdSet, TextView tvEventViewHome4thSet, TextView tvEventViewHome5thSet, TextView tvEventViewHome6thSet, TextView tvEventViewHome7thSet, TextView tvEventViewHome8thSet, TextView tvEventViewHome9thSet, TextView tvEventViewHomeName) {
    // _localFieldCount tells the base how many observable fields to track; the baseball subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll4thSetContainer = ll4thSetContainer;
    this.ll5thSetContainer = ll5thSetContainer;
    this.ll6thSetContainer = ll6thSetContainer;
    this.ll7thSetContainer = ll7thSetContainer;
    this.ll8thSetContainer = ll8thSetContainer;
    this.ll9thSetContainer = ll9thSetContainer;
    this.tvEventViewAway1stSet = tvEventViewAway1stSet;
    this.tvEventViewAway2ndSet = tvEventViewAway2ndSet;
    this.tvEventViewAway3rdSet = tvEventViewAway3rdSet;
    this.tvEventViewAway4thSet = tvEventViewAway4thSet;
    this.tvEventViewAway5thSet = tvEventViewAway5thSet;
    this.tvEventViewAway6thSet = tvEventViewAway6thSet;
    this.tvEventViewAway7thSet = tvEventViewAway7thSet;
    this.tvEventViewAway8thSet = tvEventViewAway8thSet;
    this.tvEventViewAway9thSet = tvEventViewAway9thSet;
    this.tvEventViewAwayName = tvEventViewAwayName;
    this.tvEventViewHome1stSet = tvEventViewHome1stSet;
    this.tvEventViewHome2ndSet = tvEventViewHome2ndSet;
    this.tvEventViewHome3rdSet = tvEventViewHome3rdSet;
    this.tvEventViewHome4thSet = tvEventViewHome4thSet;
    this.tvEventViewHome5thSet = tvEventViewHome5thSet;
    this.tvEventViewHome6thSet = tvEventViewHome6thSet;
    this.tvEventViewHome7thSet = tvEventViewHome7thSet;
    this.tvEventViewHome8thSet = tvEventViewHome8thSet;
    this.tvEventViewHome9thSet = tvEventViewHome9thSet;
    this.tvEventViewHomeName = tvEventViewHomeName;
  }

  @NonNull
  public static EventViewScoreboardBaseballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventViewScoreboardBaseballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies neither.
    return ViewDataBinding.<EventViewScoreboardBaseballBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_baseball, root, attachToRoot, component);
  }

  @NonNull
  public static EventViewScoreboardBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventViewScoreboardBaseballBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the result has no parent layout parameters, and the
    // caller must add the root view to a container itself.
    return ViewDataBinding.<EventViewScoreboardBaseballBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_baseball, null, false, component);
  }

  public static EventViewScoreboardBaseballBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventViewScoreboardBaseballBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an event_view_scoreboard_baseball layout, because the lookup is
    // keyed by this layout id and the cast depends on it.
    return (EventViewScoreboardBaseballBinding)bind(component, view, R.layout.event_view_scoreboard_baseball);
  }
}
