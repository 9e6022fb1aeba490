/*
 * Holds the views of a cell whose layout is a single TextView, so the root and tvTagTimeName are
 * the same object. inflate builds the cell from cell_tag_time, and bind wraps a view that already
 * exists.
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

public final class CellTagTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTagTimeName;

  private CellTagTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTagTimeName) {
    this.rootView = rootView;
    this.tvTagTimeName = tvTagTimeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTagTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTagTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view by
    // hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_tag_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTagTimeBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTagTimeName = (TextView) rootView;

    return new CellTagTimeBinding((TextView) rootView, tvTagTimeName);
  }
}
