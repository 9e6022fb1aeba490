/*
 * Holds typed references to the three views of the cell_event_list_sport layout: an expandable
 * container, an arrow button and a sport name text. A subclass passes these views in through the
 * protected constructor, together with the binding component and the count of observed fields. The
 * inflate overloads resolve a component, using DataBindingUtil's default unless one is given, and
 * end in inflateInternal with this layout's id. The bind overloads wrap a view that was already
 * inflated.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellEventListSportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clEventSportExpendable;

  @NonNull
  public final ImageButton imbSportArrow;

  @NonNull
  public final TextView tvCellSportName;

  protected CellEventListSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clEventSportExpendable, ImageButton imbSportArrow, TextView tvCellSportName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEventSportExpendable = clEventSportExpendable;
    this.imbSportArrow = imbSportArrow;
    this.tvCellSportName = tvCellSportName;
  }

  @NonNull
  public static CellEventListSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. A non-null root with attachToRoot false supplies layout
    // params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEventListSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_event_list_sport, root, attachToRoot, component);
  }

  @NonNull
  public static CellEventListSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellEventListSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellEventListSportBinding>inflateInternal(inflater, R.layout.cell_event_list_sport, null, false, component);
  }

  public static CellEventListSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEventListSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build, and the resulting
    // ViewDataBinding is cast to this type.
    return (CellEventListSportBinding)bind(component, view, R.layout.cell_event_list_sport);
  }
}
