/*
 * Wraps the expandable group layout: a root linear layout that also serves as llEventContainer,
 * with a favorite checkbox and an arrow image button inside. bind looks up the two children by id
 * in order and builds the binding only when both are found. A missing child ends in a
 * NullPointerException naming its resource. inflate creates the view detached, adds it to the
 * parent on request, then calls bind.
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

public final class ExpandableGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbGroupFavorite;

  @NonNull
  public final ImageButton imbSportArrow;

  @NonNull
  public final LinearLayout llEventContainer;

  private ExpandableGroupBinding(@NonNull LinearLayout rootView,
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
  public static ExpandableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the group root, which is then added to
    // parent by hand. That addView throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id left on
    // the view that was missing. For example, if the checkbox is found but the arrow is not, id is
    // R.id.imb_sport_arrow and the message names that resource.
    missingId: {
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

      // The event container is the root itself rather than a child, so it needs no lookup and can
      // never be the missing view.
      LinearLayout llEventContainer = (LinearLayout) rootView;

      return new ExpandableGroupBinding((LinearLayout) rootView, cbGroupFavorite, imbSportArrow,
          llEventContainer);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
