/*
 * Gives typed access to each view of the cell_live_match layout so a live-match row can be filled
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind, which also works on a view that already exists, finds each required child by ID and
 * returns a holder whose fields never change. The root ConstraintLayout is exposed both through
 * getRoot and as clCellLiveMatch, so those two refer to the same view.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class CellLiveMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout clCellLiveMatch;

  @NonNull
  public final ImageView imMatchNext;

  @NonNull
  public final ImageView imMatchSport;

  @NonNull
  public final TextView tvMatchAwayName;

  @NonNull
  public final TextView tvMatchAwayScore;

  @NonNull
  public final TextView tvMatchHomeName;

  @NonNull
  public final TextView tvMatchHomeScore;

  @NonNull
  public final TextView tvMatchLeagueName;

  @NonNull
  public final TextView tvMatchTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private CellLiveMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCellLiveMatch, @NonNull ImageView imMatchNext,
      @NonNull ImageView imMatchSport, @NonNull TextView tvMatchAwayName,
      @NonNull TextView tvMatchAwayScore, @NonNull TextView tvMatchHomeName,
      @NonNull TextView tvMatchHomeScore, @NonNull TextView tvMatchLeagueName,
      @NonNull TextView tvMatchTime) {
    this.rootView = rootView;
    this.clCellLiveMatch = clCellLiveMatch;
    this.imMatchNext = imMatchNext;
    this.imMatchSport = imMatchSport;
    this.tvMatchAwayName = tvMatchAwayName;
    this.tvMatchAwayScore = tvMatchAwayScore;
    this.tvMatchHomeName = tvMatchHomeName;
    this.tvMatchHomeScore = tvMatchHomeScore;
    this.tvMatchLeagueName = tvMatchLeagueName;
    this.tvMatchTime = tvMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the call returns the layout's own root rather
    // than the parent, and attaching is done by hand below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.cell_live_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order. The first absent one leaves the labeled block early
   * and skips the return, so the method throws a NullPointerException naming that view. The root
   * is cast without a check, so a root that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static CellLiveMatchBinding bind(@NonNull View rootView) {
    // On the first missing child view, "id" holds its ID for the error message.
    int id;
    missingId: {
      ConstraintLayout clCellLiveMatch = (ConstraintLayout) rootView;

      id = R.id.im_match_next;
      ImageView imMatchNext = ViewBindings.findChildViewById(rootView, id);
      if (imMatchNext == null) {
        break missingId;
      }

      id = R.id.im_match_sport;
      ImageView imMatchSport = ViewBindings.findChildViewById(rootView, id);
      if (imMatchSport == null) {
        break missingId;
      }

      id = R.id.tv_match_away_name;
      TextView tvMatchAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAwayName == null) {
        break missingId;
      }

      id = R.id.tv_match_away_score;
      TextView tvMatchAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_match_home_name;
      TextView tvMatchHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHomeName == null) {
        break missingId;
      }

      id = R.id.tv_match_home_score;
      TextView tvMatchHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_match_league_name;
      TextView tvMatchLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      return new CellLiveMatchBinding((ConstraintLayout) rootView, clCellLiveMatch, imMatchNext,
          imMatchSport, tvMatchAwayName, tvMatchAwayScore, tvMatchHomeName, tvMatchHomeScore,
          tvMatchLeagueName, tvMatchTime);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" form, for example
    // ending in id/tv_match_time, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
