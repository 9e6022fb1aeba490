/*
 * Binds the cell_market_group layout, whose root is a RelativeLayout holding one TextView. inflate
 * creates the view tree and passes its root to bind, which looks up tv_market_group and either
 * returns the holder or throws naming the missing ID.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class CellMarketGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMarketGroup;

  private CellMarketGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMarketGroup) {
    this.rootView = rootView;
    this.tvMarketGroup = tvMarketGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMarketGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMarketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false, so root is the layout's own RelativeLayout; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_market_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMarketGroupBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds its ID for the error message.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.tv_market_group;
      TextView tvMarketGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new CellMarketGroupBinding((RelativeLayout) rootView, tvMarketGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
