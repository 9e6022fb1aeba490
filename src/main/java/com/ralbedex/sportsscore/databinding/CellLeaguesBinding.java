/*
 * Holds typed references to the three views of the cell_leagues layout: a ConstraintLayout
 * container, an arrow button and a league name text. A subclass passes these views in through the
 * protected constructor, along with the binding component and the count of observed fields. The
 * inflate overloads resolve a component, using DataBindingUtil's default unless one is given, and
 * end in inflateInternal with this layout's id. The bind overloads wrap a view that was already
 * inflated.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellLeaguesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLeagueContainer;

  @NonNull
  public final ImageButton imbLeagueArrow;

  @NonNull
  public final TextView tvLeagueName;

  protected CellLeaguesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeagueContainer, ImageButton imbLeagueArrow, TextView tvLeagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeagueContainer = clLeagueContainer;
    this.imbLeagueArrow = imbLeagueArrow;
    this.tvLeagueName = tvLeagueName;
  }

  @NonNull
  public static CellLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here. With attachToRoot false, root only supplies layout
    // params; with true, the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_leagues, root, attachToRoot, component);
  }

  @NonNull
  public static CellLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is not in any view group yet.
    return ViewDataBinding.<CellLeaguesBinding>inflateInternal(inflater, R.layout.cell_leagues, null, false, component);
  }

  public static CellLeaguesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLeaguesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the returned ViewDataBinding is cast to this
    // type.
    return (CellLeaguesBinding)bind(component, view, R.layout.cell_leagues);
  }
}
