/*
 * Connects the wait-cell layout's views to the fields declared by CellWaitBinding. A static table
 * gives each view id a slot in the array that mapBindings fills. The private constructor casts
 * those slots in the order the superclass constructor expects, then takes slot 0 as the root. The
 * layout has no variables or observed fields, so its only state is mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class CellWaitBindingImpl extends CellWaitBinding  {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 in the order listed; slot 0 is left for the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bs_msg_container, 1);
        sViewsWithIds.put(R.id.pb_wait_waiting, 2);
        sViewsWithIds.put(R.id.tv_wait_response_msg, 3);
        sViewsWithIds.put(R.id.view_bs_divide, 4);
        sViewsWithIds.put(R.id.cl_bs_sel_cont, 5);
        sViewsWithIds.put(R.id.tv_wait_live_label, 6);
        sViewsWithIds.put(R.id.tv_wait_sel_betslipline, 7);
        sViewsWithIds.put(R.id.tv_wait_odds, 8);
        sViewsWithIds.put(R.id.ll_wait_betslipline_container, 9);
        sViewsWithIds.put(R.id.tv_wait_market_betslipline, 10);
        sViewsWithIds.put(R.id.tv_wait_event_betslipline, 11);
        sViewsWithIds.put(R.id.cl_bs_stack_return_cont, 12);
        sViewsWithIds.put(R.id.tv_wait_stake_label, 13);
        sViewsWithIds.put(R.id.tv_wait_stake, 14);
        sViewsWithIds.put(R.id.tv_wait_cost_label, 15);
        sViewsWithIds.put(R.id.tv_wait_cost, 16);
        sViewsWithIds.put(R.id.tv_wait_pot_return_label, 17);
        sViewsWithIds.put(R.id.tv_wait_pot_return, 18);
        sViewsWithIds.put(R.id.cl_wait_new_offer_btn_cont, 19);
        sViewsWithIds.put(R.id.btn_wait_new_offer_cancel, 20);
        sViewsWithIds.put(R.id.btn_wait_new_offer_accept, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is one more than the highest slot, so the array holds indices 0 to 21; a
        // new view needs both a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CellWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type at that slot and the parameter position in the
        // superclass constructor: slot 21, the accept button, goes first, and slot 4 goes last as
        // a plain View. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, which is how ViewDataBinding ties a root view to its
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Pairs with the locks in hasPendingBindings and executeBindings so a flag set here is not
        // lost while a rebind clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; no view is updated afterwards because the
        // layout has no binding expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set as an initial value; the constructor's invalidateAll then replaces it with 0x1
     * before the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
