/*
 * View binding for the custom snackbar layout, whose root is a CardView holding an action button
 * and a message TextView. inflate inflates the layout, optionally adds it to a parent, then hands
 * the root to bind. bind looks up both children and throws NullPointerException naming the first
 * id it cannot find.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSnackbarAction;

  @NonNull
  public final TextView tvSnackbarMsg;

  private CustomSnackbarBinding(@NonNull CardView rootView, @NonNull Button btnSnackbarAction,
      @NonNull TextView tvSnackbarMsg) {
    this.rootView = rootView;
    this.btnSnackbarAction = btnSnackbarAction;
    this.tvSnackbarMsg = tvSnackbarMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes bind receive the layout's own
    // root; inflating with attach true would return the parent instead. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves the missing view's id in
    // place for the error message.
    missingId: {
      id = R.id.btn_snackbar_action;
      Button btnSnackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSnackbarAction == null) {
        break missingId;
      }

      id = R.id.tv_snackbar_msg;
      TextView tvSnackbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarMsg == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new CustomSnackbarBinding((CardView) rootView, btnSnackbarAction, tvSnackbarMsg);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
