/*
 * Wraps the cell_event_market layout, a LinearLayout root holding three OddsCellView children for
 * away, home and tie odds. bind casts the root, which also serves as llMarketContainer. It then
 * finds each odds view by id and throws a NullPointerException naming the first one missing.
 * inflate builds the tree and passes it to bind.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.OddsCellView;

public final class CellEventMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMarketContainer;

  @NonNull
  public final OddsCellView oddAway;

  @NonNull
  public final OddsCellView oddHome;

  @NonNull
  public final OddsCellView oddTie;

  private CellEventMarketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMarketContainer, @NonNull OddsCellView oddAway,
      @NonNull OddsCellView oddHome, @NonNull OddsCellView oddTie) {
    this.rootView = rootView;
    this.llMarketContainer = llMarketContainer;
    this.oddAway = oddAway;
    this.oddHome = oddHome;
    this.oddTie = oddTie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEventMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEventMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params. Adding happens on
    // the next line, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_event_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEventMarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException rather
      // than with the missing-view message.
      LinearLayout llMarketContainer = (LinearLayout) rootView;

      // Views are checked in the order away, home, tie. If odd_away is present but odd_home and
      // odd_tie are both missing, id holds odd_home's id at the break, and the message names
      // odd_home.
      id = R.id.odd_away;
      OddsCellView oddAway = ViewBindings.findChildViewById(rootView, id);
      if (oddAway == null) {
        break missingId;
      }

      id = R.id.odd_home;
      OddsCellView oddHome = ViewBindings.findChildViewById(rootView, id);
      if (oddHome == null) {
        break missingId;
      }

      id = R.id.odd_tie;
      OddsCellView oddTie = ViewBindings.findChildViewById(rootView, id);
      if (oddTie == null) {
        break missingId;
      }

      // rootView and llMarketContainer are the same object, passed twice.
      return new CellEventMarketBinding((LinearLayout) rootView, llMarketContainer, oddAway,
          oddHome, oddTie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
