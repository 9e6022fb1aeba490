/*
 * Gives typed access to the five views of the combo_bouns layout through final fields set once in
 * the constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.combo_bouns. The default binding component is used unless the caller passes one.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class ComboBounsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBonusContainer;
    @NonNull
    public final LinearLayout llBonusPercentContainer;
    @NonNull
    public final TextView tvBonusMsg;
    @NonNull
    public final TextView tvBonusTitle;
    @NonNull
    public final TextView tvBonusValue;

    protected ComboBounsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBonusContainer, LinearLayout llBonusPercentContainer,
            TextView tvBonusMsg, TextView tvBonusTitle, TextView tvBonusValue) {
        // The base class records the root and component; the five view references are kept as
        // given and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBonusContainer = clBonusContainer;
        this.llBonusPercentContainer = llBonusPercentContainer;
        this.tvBonusMsg = tvBonusMsg;
        this.tvBonusTitle = tvBonusTitle;
        this.tvBonusValue = tvBonusValue;
    }

    @NonNull
    public static ComboBounsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so the default component is resolved in one
        // place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComboBounsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComboBounsBinding>inflateInternal(inflater, R.layout.combo_bouns, root, attachToRoot, component);
    }

    @NonNull
    public static ComboBounsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComboBounsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent null and attach false: the caller gets an unattached root and must add it to a
        // hierarchy itself.
        return ViewDataBinding.<ComboBounsBinding>inflateInternal(inflater, R.layout.combo_bouns, null, false, component);
    }

    public static ComboBounsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComboBounsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of combo_bouns; the library's generic result is narrowed to this
        // type by the cast.
        return (ComboBounsBinding)bind(component, view, R.layout.combo_bouns);
    }
}
