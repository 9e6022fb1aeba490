/*
 * Binds the alert error dialog layout: a constraint-layout root holding an OK button and an error
 * message text view. bind finds the button first, then the message. If either is absent it throws
 * a NullPointerException that names the missing id. inflate creates the view detached, adds it to
 * the parent only when asked, then delegates to bind.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class FragmentAlertErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvErrorMsg;

  private FragmentAlertErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done by hand afterwards so
    // the returned view is always the dialog root.
    View root = inflater.inflate(R.layout.fragment_alert_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id and is reported below.
    int id;
    // Lookup order matters for the error: if both views are missing, the message names btn_ok,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // Builds the binding only after every required child is found. The root is cast to
      // ConstraintLayout, so a different root type throws ClassCastException.
      return new FragmentAlertErrorDialogBinding((ConstraintLayout) rootView, btnOk, tvErrorMsg);
    }
    // Runs only after a break, when id holds the id of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
