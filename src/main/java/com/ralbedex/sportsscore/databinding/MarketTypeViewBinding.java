/*
 * Wraps the market_type_view layout, whose root is itself a TextView, in a ViewBinding. Both
 * inflate overloads end in bind, which casts the root and keeps it as both rootView and
 * tvMarketType.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbedex.sportsscore.R;

public final class MarketTypeViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMarketType;

  /**
   * rootView and tvMarketType are the same object, since bind passes one view for both.
   */
  private MarketTypeViewBinding(@NonNull TextView rootView, @NonNull TextView tvMarketType) {
    this.rootView = rootView;
    this.tvMarketType = tvMarketType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added here only when attachToParent
   * is true. A null parent with attachToParent true therefore throws NullPointerException at
   * addView.
   */
  @NonNull
  public static MarketTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTypeViewBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root of the given view is not a TextView.
    TextView tvMarketType = (TextView) rootView;

    return new MarketTypeViewBinding((TextView) rootView, tvMarketType);
  }
}
