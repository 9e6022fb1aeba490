/*
 * Declares the four views of the cell_sport_new layout, a Space among them, and the bindable data
 * variable that holds a StickySport. It also provides static factories that inflate that layout or
 * bind an existing view. A concrete subclass implements setData and keeps the value in mData for
 * getData. Every factory goes through a ViewDataBinding helper given R.layout.cell_sport_new.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.model.StickySport;

/**
 * Data-binding base for cell_sport_new, bound to a StickySport through the data variable.
 */
public abstract class CellSportNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imbSports;

  @NonNull
  public final Space spaceCellSport;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvSportCellName;

  /**
   * This holds the same StickySport type as cell_sport but is exposed under the name data, so
   * BR.data is the id used for setVariable and change notifications.
   */
  @Bindable
  protected StickySport mData;

  protected CellSportNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imbSports, Space spaceCellSport, TextView tvBadgeCount, TextView tvSportCellName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imbSports = imbSports;
    this.spaceCellSport = spaceCellSport;
    this.tvBadgeCount = tvBadgeCount;
    this.tvSportCellName = tvSportCellName;
  }

  /**
   * Implementations must keep the value in mData, because getData reads only that field.
   */
  public abstract void setData(@Nullable StickySport data);

  @Nullable
  public StickySport getData() {
    // Returns null until setData is first called, and null remains a legal value afterwards.
    return mData;
  }

  @NonNull
  public static CellSportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<CellSportNewBinding>inflateInternal(inflater, R.layout.cell_sport_new, root, attachToRoot, component);
  }

  @NonNull
  public static CellSportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<CellSportNewBinding>inflateInternal(inflater, R.layout.cell_sport_new, null, false, component);
  }

  public static CellSportNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSportNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from cell_sport_new.
    return (CellSportNewBinding)bind(component, view, R.layout.cell_sport_new);
  }
}
