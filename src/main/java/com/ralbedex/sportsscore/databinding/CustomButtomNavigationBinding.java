/*
 * Wraps the custom_buttom_navigation layout and exposes an ImageView and the LinearLayout that
 * holds the items as final fields. Static inflate and bind overloads route to ViewDataBinding with
 * this layout id and fill in the default component when the caller gives none. The library builds
 * the instance through the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class CustomButtomNavigationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imBottomSelect;
    @NonNull
    public final LinearLayout llCustomNavItemsContainer;

    protected CustomButtomNavigationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imBottomSelect, LinearLayout llCustomNavItemsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imBottomSelect = imBottomSelect;
        this.llCustomNavItemsContainer = llCustomNavItemsContainer;
    }

    @NonNull
    public static CustomButtomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root right away, so root must
        // then be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomButtomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomButtomNavigationBinding>inflateInternal(inflater, R.layout.custom_buttom_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static CustomButtomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomButtomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root comes back detached and without parent-derived layout
        // parameters.
        return ViewDataBinding.<CustomButtomNavigationBinding>inflateInternal(inflater, R.layout.custom_buttom_navigation, null, false, component);
    }

    public static CustomButtomNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomButtomNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated view; it must be the root of custom_buttom_navigation for the
        // cast to the returned binding to hold.
        return (CustomButtomNavigationBinding)bind(component, view, R.layout.custom_buttom_navigation);
    }
}
