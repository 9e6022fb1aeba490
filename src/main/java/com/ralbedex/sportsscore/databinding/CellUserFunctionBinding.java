/*
 * Exposes final, typed references to the views of the cell_user_function layout, together with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_user_function. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and only stores the views it
 * receives, so the concrete subclass that locates them decides which view fills each field.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellUserFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUserContainer;

  @NonNull
  public final ImageView imCellUser;

  @NonNull
  public final ImageView imCellUserArrow;

  @NonNull
  public final ImageView imCellUserLanguage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineCellUserFunction;

  @NonNull
  public final TextView tvCellUserSubtitle;

  @NonNull
  public final TextView tvCellUserTitle;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then assigns each view
   * once. Because the fields are final, a binding instance never points at a different view later.
   */
  protected CellUserFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUserContainer, ImageView imCellUser, ImageView imCellUserArrow,
      ImageView imCellUserLanguage, View lineCellUserFunction, TextView tvCellUserSubtitle,
      TextView tvCellUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUserContainer = clUserContainer;
    this.imCellUser = imCellUser;
    this.imCellUserArrow = imCellUserArrow;
    this.imCellUserLanguage = imCellUserLanguage;
    this.lineCellUserFunction = lineCellUserFunction;
    this.tvCellUserSubtitle = tvCellUserSubtitle;
    this.tvCellUserTitle = tvCellUserTitle;
  }

  @NonNull
  public static CellUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so all
    // parent-aware inflation goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellUserFunctionBinding>inflateInternal(inflater, R.layout.cell_user_function, root, attachToRoot, component);
  }

  @NonNull
  public static CellUserFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CellUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and LayoutInflater
    // ignores layout params declared on the layout's root element. Use the overload taking a
    // parent when those params matter.
    return ViewDataBinding.<CellUserFunctionBinding>inflateInternal(inflater, R.layout.cell_user_function, null, false, component);
  }

  /**
   * Meant for a view already inflated from cell_user_function; this overload does not inflate
   * anything.
   */
  public static CellUserFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellUserFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a general binding for the given layout id, so the result is cast to
    // this type.
    return (CellUserFunctionBinding)bind(component, view, R.layout.cell_user_function);
  }
}
