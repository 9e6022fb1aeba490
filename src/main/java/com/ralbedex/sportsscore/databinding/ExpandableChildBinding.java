/*
 * Wraps the expandable child layout, whose root is itself a single text view, so the same view is
 * exposed both as the root and as tvChildTitle. inflate creates the view detached, adds it to the
 * parent only when asked, and then calls bind, which checks for null before casting.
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

public final class ExpandableChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChildTitle;

  private ExpandableChildBinding(@NonNull TextView rootView, @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view as the
    // text view itself, not the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.expandable_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableChildBinding bind(@NonNull View rootView) {
    // Gives a named exception even though the parameter is marked non-null, since the annotation
    // is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the title view. A view that is not a TextView
    // fails here with ClassCastException.
    TextView tvChildTitle = (TextView) rootView;

    return new ExpandableChildBinding((TextView) rootView, tvChildTitle);
  }
}
