/*
 * Wraps the cell_event_list_title layout, a LinearLayout root with a favorite checkbox and an
 * arrow button. inflate creates the view tree and hands it to bind. bind looks up both children by
 * id and throws a NullPointerException naming the first one not found; otherwise it builds the
 * binding. llEventContainer is the root view itself, not a child.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CellEventListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbGroupFavorite;

  @NonNull
  public final ImageButton imbSportArrow;

  @NonNull
  public final LinearLayout llEventContainer;

  private CellEventListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbGroupFavorite, @NonNull ImageButton imbSportArrow,
      @NonNull LinearLayout llEventContainer) {
    this.rootView = rootView;
    this.cbGroupFavorite = cbGroupFavorite;
    this.imbSportArrow = imbSportArrow;
    this.llEventContainer = llEventContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEventListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEventListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. The view is added below only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.cell_event_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEventListTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in field order, so if both views are missing the message names
      // cb_group_favorite.
      id = R.id.cb_group_favorite;
      MaterialCheckBox cbGroupFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbGroupFavorite == null) {
        break missingId;
      }

      id = R.id.imb_sport_arrow;
      ImageButton imbSportArrow = ViewBindings.findChildViewById(rootView, id);
      if (imbSportArrow == null) {
        break missingId;
      }

      // The container is the root, so no lookup can fail at this step. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llEventContainer = (LinearLayout) rootView;

      return new CellEventListTitleBinding((LinearLayout) rootView, cbGroupFavorite, imbSportArrow,
          llEventContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.ralbedex.sportsscore:id/imb_sport_arrow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
