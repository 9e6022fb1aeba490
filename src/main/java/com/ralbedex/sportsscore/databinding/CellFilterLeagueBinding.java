/*
 * Wraps the cell_filter_league layout, whose ConstraintLayout root holds a checkbox and a count
 * text view. bind first looks up the checkbox, then takes the root itself as
 * clCellFilterLeagueContainer, then looks up the count view. The id of the first view not found is
 * turned into its resource name and thrown in a NullPointerException. inflate builds the tree and
 * returns the result of bind.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class CellFilterLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCellFilterLeague;

  @NonNull
  public final ConstraintLayout clCellFilterLeagueContainer;

  @NonNull
  public final TextView tvFilterLeagueCount;

  private CellFilterLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbCellFilterLeague,
      @NonNull ConstraintLayout clCellFilterLeagueContainer,
      @NonNull TextView tvFilterLeagueCount) {
    this.rootView = rootView;
    this.cbCellFilterLeague = cbCellFilterLeague;
    this.clCellFilterLeagueContainer = clCellFilterLeagueContainer;
    this.tvFilterLeagueCount = tvFilterLeagueCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFilterLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFilterLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params.
    // addView runs only when attachToParent is true, and a null parent would throw at that point.
    View root = inflater.inflate(R.layout.cell_filter_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFilterLeagueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_cell_filter_league;
      AppCompatCheckBox cbCellFilterLeague = ViewBindings.findChildViewById(rootView, id);
      if (cbCellFilterLeague == null) {
        break missingId;
      }

      // The container is the root, so this step cannot reach the missing-id path. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clCellFilterLeagueContainer = (ConstraintLayout) rootView;

      id = R.id.tv_filter_league_count;
      TextView tvFilterLeagueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLeagueCount == null) {
        break missingId;
      }

      return new CellFilterLeagueBinding((ConstraintLayout) rootView, cbCellFilterLeague,
          clCellFilterLeagueContainer, tvFilterLeagueCount);
    }
    // id holds whichever lookup failed. For example, with the checkbox present and the count view
    // missing, it is tv_filter_league_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
