/*
 * Abstract binding for the bottom_filter layout. Final fields hold references to nine of its
 * views, set once by the protected constructor, and static factories either inflate the layout or
 * bind a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those call ViewDataBinding's
 * internal helpers with R.layout.bottom_filter, so every path resolves the same layout resource.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

@SuppressWarnings("unchecked")
public abstract class BottomFilterBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnFilterApply;

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbFilterLangAll;

    @NonNull
    public final android.widget.RelativeLayout clFilterLangAllContainer;

    @NonNull
    public final android.widget.FrameLayout flFilterContainer;

    /**
     * A Guideline is a ConstraintLayout positioning helper, so this field gives access to it
     * rather than to visible content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glFilterBack;

    @NonNull
    public final android.widget.ImageView imFilterBack;

    @NonNull
    public final android.widget.TextView tvFilterRestore;

    @NonNull
    public final android.widget.TextView tvFilterTitle;

    @NonNull
    public final android.view.View viewDrag;

    /**
     * _localFieldCount is the number of observed local fields given to ViewDataBinding;
     * BottomFilterBindingImpl passes 0.
     */
    protected BottomFilterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnFilterApply, androidx.appcompat.widget.AppCompatCheckBox cbFilterLangAll, android.widget.RelativeLayout clFilterLangAllContainer, android.widget.FrameLayout flFilterContainer, androidx.constraintlayout.widget.Guideline glFilterBack, android.widget.ImageView imFilterBack, android.widget.TextView tvFilterRestore, android.widget.TextView tvFilterTitle, android.view.View viewDrag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilterApply = btnFilterApply;
        this.cbFilterLangAll = cbFilterLangAll;
        this.clFilterLangAllContainer = clFilterLangAllContainer;
        this.flFilterContainer = flFilterContainer;
        this.glFilterBack = glFilterBack;
        this.imFilterBack = imFilterBack;
        this.tvFilterRestore = tvFilterRestore;
        this.tvFilterTitle = tvFilterTitle;
        this.viewDrag = viewDrag;
    }

    @NonNull
    public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the app-wide one and may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root also supplies
        // layout parameters if it is non-null.
        return ViewDataBinding.<BottomFilterBinding>inflateInternal(inflater, R.layout.bottom_filter, root, attachToRoot, component);
    }
    @NonNull
    public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return ViewDataBinding.<BottomFilterBinding>inflateInternal(inflater, R.layout.bottom_filter, null, false, component);
    }
    @NonNull
    public static BottomFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated bottom_filter layout; the result is
        // cast to this abstract type.
        return (BottomFilterBinding)bind(component, view, R.layout.bottom_filter);
    }
}
