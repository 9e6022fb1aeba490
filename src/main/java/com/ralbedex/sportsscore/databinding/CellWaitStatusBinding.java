/*
 * Holds the four views of the cell_wait_status layout as final fields and offers static factories.
 * Every factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_wait_status. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the data binding library builds the returned instance
 * through the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CellWaitStatusBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBsMsgContainer;
    @NonNull
    public final ProgressBar pbWaitWaiting;
    @NonNull
    public final TextView tvWaitResponseMsg;
    @NonNull
    public final View viewBsDivide;

    protected CellWaitStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBsMsgContainer, ProgressBar pbWaitWaiting, TextView tvWaitResponseMsg,
            View viewBsDivide) {
        // The local field count goes to ViewDataBinding, which keeps one observer slot per counted
        // field; the views are then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBsMsgContainer = clBsMsgContainer;
        this.pbWaitWaiting = pbWaitWaiting;
        this.tvWaitResponseMsg = tvWaitResponseMsg;
        this.viewBsDivide = viewBsDivide;
    }

    @NonNull
    public static CellWaitStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true requires a non-null root; with false the root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellWaitStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellWaitStatusBinding>inflateInternal(inflater, R.layout.cell_wait_status, root, attachToRoot, component);
    }

    @NonNull
    public static CellWaitStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellWaitStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the layout root gets no parent layout parameters until it
        // is added somewhere.
        return ViewDataBinding.<CellWaitStatusBinding>inflateInternal(inflater, R.layout.cell_wait_status, null, false, component);
    }

    public static CellWaitStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellWaitStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of cell_wait_status; the library's generic result is cast to
        // this type.
        return (CellWaitStatusBinding)bind(component, view, R.layout.cell_wait_status);
    }
}
