/*
 * Binds the cell_outright_league layout: a ConstraintLayout root with an arrow image and a name
 * text. inflate builds the tree and hands its root to bind, which looks up the two children in
 * order and throws a NullPointerException naming the first one missing. clCellLiveMatch and
 * getRoot both return the root view.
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

public final class CellOutrightLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the same cast root as rootView, so the two fields hold one view.
   */
  @NonNull
  public final ConstraintLayout clCellLiveMatch;

  @NonNull
  public final ImageView imMatchNext;

  @NonNull
  public final TextView tvOutrightName;

  private CellOutrightLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCellLiveMatch, @NonNull ImageView imMatchNext,
      @NonNull TextView tvOutrightName) {
    this.rootView = rootView;
    this.clCellLiveMatch = clCellLiveMatch;
    this.imMatchNext = imMatchNext;
    this.tvOutrightName = tvOutrightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOutrightLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOutrightLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent afterward,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.cell_outright_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOutrightLeagueBinding bind(@NonNull View rootView) {
    // On the first missing child view, "id" holds its ID for the error message.
    int id;
    // Leaving this block skips the return and falls through to the throw, with id holding the
    // lookup that failed, for example R.id.tv_outright_name when only the arrow is present.
    missingId: {
      ConstraintLayout clCellLiveMatch = (ConstraintLayout) rootView;

      id = R.id.im_match_next;
      ImageView imMatchNext = ViewBindings.findChildViewById(rootView, id);
      if (imMatchNext == null) {
        break missingId;
      }

      id = R.id.tv_outright_name;
      TextView tvOutrightName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutrightName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new CellOutrightLeagueBinding((ConstraintLayout) rootView, clCellLiveMatch, imMatchNext,
          tvOutrightName);
    }
    // The resource name makes the message point at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
