/*
 * Holds typed references to six views of the cell_event_view_market layout: two image views, three
 * text views and a LinearLayout container. The protected constructor receives these views together
 * with the binding component and the count of observed fields, and passes those last two on to
 * ViewDataBinding. The static inflate overloads create the view tree for this layout through
 * inflateInternal. The bind overloads build a binding for a view that was already inflated. Both
 * use DataBindingUtil's default component unless one is passed in.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellEventViewMarketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imEventViewMarketArrow;

  @NonNull
  public final ImageView imEventViewMarketPin;

  @NonNull
  public final LinearLayout llEventViewListCellContainer;

  @NonNull
  public final TextView tvEventViewArrowClick;

  @NonNull
  public final TextView tvEventViewMarketName;

  @NonNull
  public final TextView tvEventViewPinClick;

  protected CellEventViewMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imEventViewMarketArrow, ImageView imEventViewMarketPin,
      LinearLayout llEventViewListCellContainer, TextView tvEventViewArrowClick,
      TextView tvEventViewMarketName, TextView tvEventViewPinClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imEventViewMarketArrow = imEventViewMarketArrow;
    this.imEventViewMarketPin = imEventViewMarketPin;
    this.llEventViewListCellContainer = llEventViewListCellContainer;
    this.tvEventViewArrowClick = tvEventViewArrowClick;
    this.tvEventViewMarketName = tvEventViewMarketName;
    this.tvEventViewPinClick = tvEventViewPinClick;
  }

  @NonNull
  public static CellEventViewMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEventViewMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads all end here. A root with attachToRoot false gives the view
    // layout params without adding it, and true adds the view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_event_view_market, root, attachToRoot, component);
  }

  @NonNull
  public static CellEventViewMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEventViewMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root has no parent and no layout params derived from
    // a parent.
    return ViewDataBinding.<CellEventViewMarketBinding>inflateInternal(inflater, R.layout.cell_event_view_market, null, false, component);
  }

  public static CellEventViewMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEventViewMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the ViewDataBinding returned for it is cast to
    // this type.
    return (CellEventViewMarketBinding)bind(component, view, R.layout.cell_event_view_market);
  }
}
