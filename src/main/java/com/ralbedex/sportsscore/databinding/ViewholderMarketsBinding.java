/*
 * Looks up the views of one markets page by id and hands them out as final fields. inflate builds
 * the view tree from R.layout.viewholder_markets and passes it to bind. bind finds each of the
 * thirteen child views in turn and either returns a binding holding all of them or throws, naming
 * the first id it could not find. Nothing here changes the views themselves.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.OddsCellView;

/**
 * Binding for viewholder_markets, one page of an event card's markets: handicap, over/under and
 * 1x2 columns, each with its header and odds cells.
 */
public final class ViewholderMarketsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind needs it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMarketHdpContainer;

  @NonNull
  public final LinearLayout llMarketOuContainer;

  @NonNull
  public final OddsCellView ocvAway1x2;

  @NonNull
  public final OddsCellView ocvAwayHdp;

  @NonNull
  public final OddsCellView ocvAwayOu;

  @NonNull
  public final OddsCellView ocvExactlyOu;

  @NonNull
  public final OddsCellView ocvHome1x2;

  @NonNull
  public final OddsCellView ocvHomeHdp;

  @NonNull
  public final OddsCellView ocvHomeOu;

  @NonNull
  public final OddsCellView ocvTie1x2;

  @NonNull
  public final TextView tvMarketType1x2;

  @NonNull
  public final TextView tvMarketTypeHdp;

  @NonNull
  public final TextView tvMarketTypeOu;

  private ViewholderMarketsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMarketHdpContainer, @NonNull LinearLayout llMarketOuContainer, @NonNull OddsCellView ocvAway1x2, @NonNull OddsCellView ocvAwayHdp, @NonNull OddsCellView ocvAwayOu, @NonNull OddsCellView ocvExactlyOu, @NonNull OddsCellView ocvHome1x2, @NonNull OddsCellView ocvHomeHdp, @NonNull OddsCellView ocvHomeOu, @NonNull OddsCellView ocvTie1x2, @NonNull TextView tvMarketType1x2, @NonNull TextView tvMarketTypeHdp, @NonNull TextView tvMarketTypeOu) {
    this.rootView = rootView;
    this.llMarketHdpContainer = llMarketHdpContainer;
    this.llMarketOuContainer = llMarketOuContainer;
    this.ocvAway1x2 = ocvAway1x2;
    this.ocvAwayHdp = ocvAwayHdp;
    this.ocvAwayOu = ocvAwayOu;
    this.ocvExactlyOu = ocvExactlyOu;
    this.ocvHome1x2 = ocvHome1x2;
    this.ocvHomeHdp = ocvHomeHdp;
    this.ocvHomeOu = ocvHomeOu;
    this.ocvTie1x2 = ocvTie1x2;
    this.tvMarketType1x2 = tvMarketType1x2;
    this.tvMarketTypeHdp = tvMarketTypeHdp;
    this.tvMarketTypeOu = tvMarketTypeOu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the inflated view, not the
    // parent, is the root passed to bind, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.viewholder_markets, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMarketsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of this block; only when all thirteen views are found does the code
    // reach the return.
    missingId: {
      id = R.id.ll_market_hdp_container;
      // Searches the children of rootView for this id.
      LinearLayout llMarketHdpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarketHdpContainer == null) {
        break missingId;
      }

      id = R.id.ll_market_ou_container;
      LinearLayout llMarketOuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarketOuContainer == null) {
        break missingId;
      }

      id = R.id.ocv_away_1x2;
      OddsCellView ocvAway1x2 = ViewBindings.findChildViewById(rootView, id);
      if (ocvAway1x2 == null) {
        break missingId;
      }

      id = R.id.ocv_away_hdp;
      OddsCellView ocvAwayHdp = ViewBindings.findChildViewById(rootView, id);
      if (ocvAwayHdp == null) {
        break missingId;
      }

      id = R.id.ocv_away_ou;
      OddsCellView ocvAwayOu = ViewBindings.findChildViewById(rootView, id);
      if (ocvAwayOu == null) {
        break missingId;
      }

      id = R.id.ocv_exactly_ou;
      OddsCellView ocvExactlyOu = ViewBindings.findChildViewById(rootView, id);
      if (ocvExactlyOu == null) {
        break missingId;
      }

      id = R.id.ocv_home_1x2;
      OddsCellView ocvHome1x2 = ViewBindings.findChildViewById(rootView, id);
      if (ocvHome1x2 == null) {
        break missingId;
      }

      id = R.id.ocv_home_hdp;
      OddsCellView ocvHomeHdp = ViewBindings.findChildViewById(rootView, id);
      if (ocvHomeHdp == null) {
        break missingId;
      }

      id = R.id.ocv_home_ou;
      OddsCellView ocvHomeOu = ViewBindings.findChildViewById(rootView, id);
      if (ocvHomeOu == null) {
        break missingId;
      }

      id = R.id.ocv_tie_1x2;
      OddsCellView ocvTie1x2 = ViewBindings.findChildViewById(rootView, id);
      if (ocvTie1x2 == null) {
        break missingId;
      }

      id = R.id.tv_market_type_1x2;
      TextView tvMarketType1x2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketType1x2 == null) {
        break missingId;
      }

      id = R.id.tv_market_type_hdp;
      TextView tvMarketTypeHdp = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTypeHdp == null) {
        break missingId;
      }

      id = R.id.tv_market_type_ou;
      TextView tvMarketTypeOu = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTypeOu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewholderMarketsBinding((LinearLayout) rootView, llMarketHdpContainer, llMarketOuContainer, ocvAway1x2, ocvAwayHdp, ocvAwayOu, ocvExactlyOu, ocvHome1x2, ocvHomeHdp, ocvHomeOu, ocvTie1x2, tvMarketType1x2, tvMarketTypeHdp, tvMarketTypeOu);
    }
    // Example: if ocv_exactly_ou is absent, id still holds R.id.ocv_exactly_ou, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
