/*
 * Wires the views of cell_single into CellSingleBinding and runs the data-binding dirty-flag cycle
 * for a layout that has no variables. A static table gives each view id a slot in the array that
 * mapBindings fills. The private constructor casts those slots into the base fields, clears the
 * root's tag and marks everything dirty. After that, invalidateAll and executeBindings only set
 * and clear mDirtyFlags, so a rebind never changes what the views show.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class CellSingleBindingImpl extends CellSingleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout and the ids fill slots 1 to 12. For example,
        // R.id.tv_stake maps to 8, so bindings[8] becomes tvStake.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_live_label, 1);
        sViewsWithIds.put(R.id.tv_bs_sel_betslipline, 2);
        sViewsWithIds.put(R.id.av_bs_arrow, 3);
        sViewsWithIds.put(R.id.tv_single_odds, 4);
        sViewsWithIds.put(R.id.im_bs_delete_betting, 5);
        sViewsWithIds.put(R.id.tv_bs_market_betslipline, 6);
        sViewsWithIds.put(R.id.tv_bs_event_betslipline, 7);
        sViewsWithIds.put(R.id.tv_stake, 8);
        sViewsWithIds.put(R.id.tv_bs_limits, 9);
        sViewsWithIds.put(R.id.tv_bs_error_msg, 10);
        sViewsWithIds.put(R.id.custom_keyboard, 11);
        sViewsWithIds.put(R.id.view_bs_disable, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CellSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CellSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not slot order. For
        // example, avBsArrow is the first view argument but reads slot 3.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.ralbedex.sportsscore.view.BetKeyboard) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping tag on the root FrameLayout. setRootTag then stores this binding on
        // the root view so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single invalidate-all bit. requestRebind schedules executeBindings
                // for later instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because the field
            // starts with every bit set and invalidateAll then leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable is registered and no change here ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under the same lock that invalidateAll uses. Afterwards
        // hasPendingBindings reports false, and no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
