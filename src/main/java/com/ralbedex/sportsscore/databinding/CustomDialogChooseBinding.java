/*
 * Binds the custom_dialog_choose layout with plain view binding. bind looks up seven children by
 * id (two buttons, three radio buttons, a radio group and a title) and builds the immutable holder
 * only when all of them are found. inflate creates the layout detached, attaches it to the parent
 * itself when asked, and then calls bind, so both entry points share the same checks. A missing
 * view ends in a NullPointerException that names the resource rather than leaving a null field.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbedex.sportsscore.R;

public final class CustomDialogChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDialogCancel;
    @NonNull
    public final Button btnDialogOk;
    @NonNull
    public final RadioButton rbAcceptAll;
    @NonNull
    public final RadioButton rbAcceptBetter;
    @NonNull
    public final RadioButton rbNotAccept;
    @NonNull
    public final RadioGroup rgDialog;
    @NonNull
    public final TextView tvDialogTitle;

    private CustomDialogChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDialogCancel, @NonNull Button btnDialogOk,
            @NonNull RadioButton rbAcceptAll, @NonNull RadioButton rbAcceptBetter,
            @NonNull RadioButton rbNotAccept, @NonNull RadioGroup rgDialog,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogOk = btnDialogOk;
        this.rbAcceptAll = rbAcceptAll;
        this.rbAcceptBetter = rbAcceptBetter;
        this.rbNotAccept = rbNotAccept;
        this.rgDialog = rgDialog;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps root as the layout's own top
        // view for bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_dialog_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogChooseBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check breaks out it still holds the id
        // that was not found.
        int id;
        // Checks run in declaration order and stop at the first missing view, so only that one is
        // reported.
        missingId: {
            id = R.id.btn_dialog_cancel;
            Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_ok;
            Button btnDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogOk == null) {
                break missingId;
            }

            id = R.id.rb_accept_all;
            RadioButton rbAcceptAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAcceptAll == null) {
                break missingId;
            }

            id = R.id.rb_accept_better;
            RadioButton rbAcceptBetter = ViewBindings.findChildViewById(rootView, id);
            if (rbAcceptBetter == null) {
                break missingId;
            }

            id = R.id.rb_not_accept;
            RadioButton rbNotAccept = ViewBindings.findChildViewById(rootView, id);
            if (rbNotAccept == null) {
                break missingId;
            }

            id = R.id.rg_dialog;
            RadioGroup rgDialog = ViewBindings.findChildViewById(rootView, id);
            if (rgDialog == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new CustomDialogChooseBinding((ConstraintLayout) rootView, btnDialogCancel,
                    btnDialogOk, rbAcceptAll, rbAcceptBetter, rbNotAccept, rgDialog, tvDialogTitle);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // com.ralbedex.sportsscore:id/rg_dialog when the radio group is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
