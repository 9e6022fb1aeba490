/*
 * Holds typed references to the twelve text views of the soccer scoreboard layout, six for the
 * home side and six for the away side, on top of the data binding base class. Callers get an
 * instance from a static inflate method, which builds the layout and its binding in one step, or
 * from bind, which attaches to a view already inflated from that layout. Each overload without a
 * component argument passes the default binding component to the overload that takes one. So the
 * real work happens in inflateInternal for inflation and in the base bind for existing views.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

/**
 * Abstract, so instances come only from the static factories, which return the implementation the
 * data binding library maps to this layout id.
 */
public abstract class EventViewScoreboardSoccerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEventViewAwayCorner;

  @NonNull
  public final TextView tvEventViewAwayFirstHalf;

  @NonNull
  public final TextView tvEventViewAwayName;

  @NonNull
  public final TextView tvEventViewAwayPenalties;

  @NonNull
  public final TextView tvEventViewAwayRed;

  @NonNull
  public final TextView tvEventViewAwayYellow;

  @NonNull
  public final TextView tvEventViewHomeCorner;

  @NonNull
  public final TextView tvEventViewHomeFirstHalf;

  @NonNull
  public final TextView tvEventViewHomeName;

  @NonNull
  public final TextView tvEventViewHomePenalties;

  @NonNull
  public final TextView tvEventViewHomeRed;

  @NonNull
  public final TextView tvEventViewHomeYellow;

  /**
   * Receives views the caller has already located and stores each one as given. _localFieldCount
   * tells the base class how many observable fields this binding tracks.
   */
  protected EventViewScoreboardSoccerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEventViewAwayCorner, TextView tvEventViewAwayFirstHalf,
      TextView tvEventViewAwayName, TextView tvEventViewAwayPenalties,
      TextView tvEventViewAwayRed, TextView tvEventViewAwayYellow, TextView tvEventViewHomeCorner,
      TextView tvEventViewHomeFirstHalf, TextView tvEventViewHomeName,
      TextView tvEventViewHomePenalties, TextView tvEventViewHomeRed,
      TextView tvEventViewHomeYellow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventViewAwayCorner = tvEventViewAwayCorner;
    this.tvEventViewAwayFirstHalf = tvEventViewAwayFirstHalf;
    this.tvEventViewAwayName = tvEventViewAwayName;
    this.tvEventViewAwayPenalties = tvEventViewAwayPenalties;
    this.tvEventViewAwayRed = tvEventViewAwayRed;
    this.tvEventViewAwayYellow = tvEventViewAwayYellow;
    this.tvEventViewHomeCorner = tvEventViewHomeCorner;
    this.tvEventViewHomeFirstHalf = tvEventViewHomeFirstHalf;
    this.tvEventViewHomeName = tvEventViewHomeName;
    this.tvEventViewHomePenalties = tvEventViewHomePenalties;
    this.tvEventViewHomeRed = tvEventViewHomeRed;
    this.tvEventViewHomeYellow = tvEventViewHomeYellow;
  }

  @NonNull
  public static EventViewScoreboardSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was installed through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.event_view_scoreboard_soccer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EventViewScoreboardSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it. The caller then adds the view itself.
    return ViewDataBinding.<EventViewScoreboardSoccerBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_soccer, root, attachToRoot, component);
  }

  @NonNull
  public static EventViewScoreboardSoccerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.event_view_scoreboard_soccer, null, false, component)
   */
  @Deprecated
  public static EventViewScoreboardSoccerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view stays detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<EventViewScoreboardSoccerBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_soccer, null, false, component);
  }

  public static EventViewScoreboardSoccerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EventViewScoreboardSoccerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout id, so the view must come from the soccer
    // scoreboard layout for the cast to hold.
    return (EventViewScoreboardSoccerBinding)bind(component, view, R.layout.event_view_scoreboard_soccer);
  }
}
