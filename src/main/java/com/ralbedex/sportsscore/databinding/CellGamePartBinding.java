/*
 * Wraps the cell_game_part layout, a ConstraintLayout root with a single text view. inflate
 * creates the tree and passes it to bind. bind finds tv_game_part by id and throws a
 * NullPointerException with its resource name if the view is absent.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class CellGamePartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGamePart;

  private CellGamePartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGamePart) {
    this.rootView = rootView;
    this.tvGamePart = tvGamePart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGamePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGamePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a given parent only supplies layout params. The view is added only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_game_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGamePartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_game_part;
      TextView tvGamePart = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePart == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a wrong root type raises ClassCastException only
      // once the text view has been found.
      return new CellGamePartBinding((ConstraintLayout) rootView, tvGamePart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
