/*
 * Declares the three views of the cell_sport layout and the bindable stickySport variable, plus
 * static factories that inflate the layout or bind an existing view through ViewDataBinding
 * helpers. The subclass implements setStickySport, which stores mStickySport and schedules the
 * rebind that copies the sport's icon, badge, name and selection state into the views.
 * getStickySport only returns that stored value.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.model.StickySport;

/**
 * Data-binding base for cell_sport, the sport cell of the sports bar, bound to a StickySport
 * through the stickySport variable.
 */
public abstract class CellSportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imbSports;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvSportCellName;

  @Bindable
  protected StickySport mStickySport;

  protected CellSportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imbSports, TextView tvBadgeCount, TextView tvSportCellName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imbSports = imbSports;
    this.tvBadgeCount = tvBadgeCount;
    this.tvSportCellName = tvSportCellName;
  }

  /**
   * Implementations must keep the value in mStickySport, because getStickySport reads only that
   * field.
   */
  public abstract void setStickySport(@Nullable StickySport stickySport);

  @Nullable
  public StickySport getStickySport() {
    // Returns the last value passed to setStickySport, or null before any call.
    return mStickySport;
  }

  @NonNull
  public static CellSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_sport. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<CellSportBinding>inflateInternal(inflater, R.layout.cell_sport, root, attachToRoot, component);
  }

  @NonNull
  public static CellSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellSportBinding>inflateInternal(inflater, R.layout.cell_sport, null, false, component);
  }

  public static CellSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from cell_sport, because the cast relies on that layout's binding being
    // this type.
    return (CellSportBinding)bind(component, view, R.layout.cell_sport);
  }
}
