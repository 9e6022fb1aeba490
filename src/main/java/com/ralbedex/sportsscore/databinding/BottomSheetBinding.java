/*
 * Abstract binding for the bottom_sheet layout, which ActivityMainBindingImpl includes and stores
 * in slot 2 of its bindings array. Eighteen final fields, fourteen views and four nested
 * CustomTabTextviewBinding instances for included tab layouts, are set once by the protected
 * constructor. Static factories inflate bottom_sheet or bind an existing root view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding's internal helpers with R.layout.bottom_sheet.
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
public abstract class BottomSheetBinding extends ViewDataBinding {

    /**
     * Uses the app's own BalanceView type, so a layout change to this element also changes this
     * field's declared type.
     */
    @NonNull
    public final com.ralbedex.sportsscore.view.BalanceView balanceViewBetting;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomSheetTabBackground;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomSheetTabContainer;

    /**
     * Declared as a LinearLayout, so its type here follows the layout element and not its name.
     */
    @NonNull
    public final android.widget.LinearLayout clBsCollapsingContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBsTabContainer;

    @NonNull
    public final android.widget.FrameLayout flFragmentContainer;

    @NonNull
    public final android.widget.ImageView imSetting;

    /**
     * Nested binding for an included layout; its views are reached through that binding's own
     * fields, not directly from here.
     */
    @NonNull
    public final com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeCollapsedBetting;

    @NonNull
    public final com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeCollapsedWaiting;

    /**
     * A tab entry is a nested binding of the same CustomTabTextviewBinding type as the
     * collapsed-state entries above.
     */
    @NonNull
    public final com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeTabBet;

    @NonNull
    public final com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeTabWait;

    @NonNull
    public final android.widget.LinearLayout llBottomSheet;

    /**
     * A Space only takes up room in the layout and draws nothing.
     */
    @NonNull
    public final android.widget.Space spaceBottomSheet;

    @NonNull
    public final android.widget.TextView tvBsCollapsingOdds;

    @NonNull
    public final android.widget.TextView tvBsCollapsingOddsLabel;

    @NonNull
    public final android.view.View viewBetsUnderLine;

    @NonNull
    public final android.view.View viewDrag;

    @NonNull
    public final android.view.View viewWaitUnderLine;

    /**
     * Each argument is stored in the field of the same name; the parameter order is the order in
     * which concrete subclasses must pass views.
     */
    protected BottomSheetBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.ralbedex.sportsscore.view.BalanceView balanceViewBetting, androidx.constraintlayout.widget.ConstraintLayout clBottomSheetTabBackground, androidx.constraintlayout.widget.ConstraintLayout clBottomSheetTabContainer, android.widget.LinearLayout clBsCollapsingContainer, androidx.constraintlayout.widget.ConstraintLayout clBsTabContainer, android.widget.FrameLayout flFragmentContainer, android.widget.ImageView imSetting, com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeCollapsedBetting, com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeCollapsedWaiting, com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeTabBet, com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding includeTabWait, android.widget.LinearLayout llBottomSheet, android.widget.Space spaceBottomSheet, android.widget.TextView tvBsCollapsingOdds, android.widget.TextView tvBsCollapsingOddsLabel, android.view.View viewBetsUnderLine, android.view.View viewDrag, android.view.View viewWaitUnderLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceViewBetting = balanceViewBetting;
        this.clBottomSheetTabBackground = clBottomSheetTabBackground;
        this.clBottomSheetTabContainer = clBottomSheetTabContainer;
        this.clBsCollapsingContainer = clBsCollapsingContainer;
        this.clBsTabContainer = clBsTabContainer;
        this.flFragmentContainer = flFragmentContainer;
        this.imSetting = imSetting;
        this.includeCollapsedBetting = includeCollapsedBetting;
        this.includeCollapsedWaiting = includeCollapsedWaiting;
        this.includeTabBet = includeTabBet;
        this.includeTabWait = includeTabWait;
        this.llBottomSheet = llBottomSheet;
        this.spaceBottomSheet = spaceBottomSheet;
        this.tvBsCollapsingOdds = tvBsCollapsingOdds;
        this.tvBsCollapsingOddsLabel = tvBsCollapsingOddsLabel;
        this.viewBetsUnderLine = viewBetsUnderLine;
        this.viewDrag = viewDrag;
        this.viewWaitUnderLine = viewWaitUnderLine;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default component, which may be null, and delegates to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated sheet is added to root; otherwise root, if
        // non-null, only supplies layout parameters.
        return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must place the returned binding's root view.
        return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, null, false, component);
    }
    @NonNull
    public static BottomSheetBinding bind(@NonNull View view) {
        // Convenience overload that binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated bottom_sheet layout; the result is
        // cast to this abstract type.
        return (BottomSheetBinding)bind(component, view, R.layout.bottom_sheet);
    }
}
