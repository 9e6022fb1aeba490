/*
 * Holds typed references to the four text views of the event_view_scoreboard_prematch layout and
 * offers static factories that either inflate that layout or attach to a view already inflated.
 * Every inflate and bind path ends in a ViewDataBinding call with
 * R.layout.event_view_scoreboard_prematch, which returns the concrete binding. The constructor
 * only stores the views it is handed.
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
 * Data-binding base for event_view_scoreboard_prematch: team names and the start date and time.
 */
public abstract class EventViewScoreboardPrematchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEventViewAwayName;

  @NonNull
  public final TextView tvEventViewDate;

  @NonNull
  public final TextView tvEventViewHomeName;

  @NonNull
  public final TextView tvEventViewTime;

  /**
   * Subclasses pass views already looked up from the layout, so each field refers to one view for
   * the binding's lifetime. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected EventViewScoreboardPrematchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEventViewAwayName, TextView tvEventViewDate, TextView tvEventViewHomeName, TextView tvEventViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventViewAwayName = tvEventViewAwayName;
    this.tvEventViewDate = tvEventViewDate;
    this.tvEventViewHomeName = tvEventViewHomeName;
    this.tvEventViewTime = tvEventViewTime;
  }

  @NonNull
  public static EventViewScoreboardPrematchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventViewScoreboardPrematchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // returned root to a parent.
    return ViewDataBinding.<EventViewScoreboardPrematchBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_prematch, root, attachToRoot, component);
  }

  @NonNull
  public static EventViewScoreboardPrematchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventViewScoreboardPrematchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view tree, so no parent layout
    // params are applied.
    return ViewDataBinding.<EventViewScoreboardPrematchBinding>inflateInternal(inflater, R.layout.event_view_scoreboard_prematch, null, false, component);
  }

  public static EventViewScoreboardPrematchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventViewScoreboardPrematchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by this layout's id, so view should be the root
    // inflated from event_view_scoreboard_prematch.
    return (EventViewScoreboardPrematchBinding)bind(component, view, R.layout.event_view_scoreboard_prematch);
  }
}
