/*
 * Connects the inflated unsettled-single cell layout to typed view references. A static table
 * gives each of 25 id-bearing views a slot from 1 to 25, and mapBindings fills a 26-slot array by
 * walking the root once. The private constructor then casts every slot and hands it to the parent
 * binding, while the root LinearLayout in slot 0 is kept here. mDirtyFlags, guarded by the
 * instance monitor, is the only mutable state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, and no view is written during a rebind.
 */
package com.ralbedex.sportsscore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class CellUnsettledSingleBindingImpl extends CellUnsettledSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unsettled_single_ticket, 1);
        sViewsWithIds.put(R.id.btn_unsettled_single_copy, 2);
        sViewsWithIds.put(R.id.view_my_bet_status_divide, 3);
        sViewsWithIds.put(R.id.cl_unsettled_single_container, 4);
        sViewsWithIds.put(R.id.tv_unsettled_single_live_label, 5);
        sViewsWithIds.put(R.id.tv_unsettled_single_sel_betslipline, 6);
        sViewsWithIds.put(R.id.tv_unsettled_single_odds, 7);
        sViewsWithIds.put(R.id.tv_unsettled_single_odds_style, 8);
        sViewsWithIds.put(R.id.cl_unsettled_single_betslipline_container, 9);
        sViewsWithIds.put(R.id.tv_unsettled_single_market_betslipline, 10);
        sViewsWithIds.put(R.id.tv_unsettled_event_betslipline, 11);
        sViewsWithIds.put(R.id.tv_unsettled_league_name, 12);
        sViewsWithIds.put(R.id.tv_unsettled_single_stake_label, 13);
        sViewsWithIds.put(R.id.tv_unsettled_single_stake, 14);
        sViewsWithIds.put(R.id.tv_unsettled_single_cost_label, 15);
        sViewsWithIds.put(R.id.tv_unsettled_single_cost, 16);
        sViewsWithIds.put(R.id.tv_unsettled_single_return_label, 17);
        sViewsWithIds.put(R.id.tv_unsettled_single_return, 18);
        sViewsWithIds.put(R.id.view_my_bet_info_divide, 19);
        sViewsWithIds.put(R.id.tv_unsettled_single_event_time_label, 20);
        sViewsWithIds.put(R.id.tv_unsettled_single_event_time, 21);
        sViewsWithIds.put(R.id.tv_unsettled_single_purchasing_time_label, 22);
        sViewsWithIds.put(R.id.tv_unsettled_single_purchasing_time, 23);
        sViewsWithIds.put(R.id.im_unsettled_single_selection, 24);
        sViewsWithIds.put(R.id.btn_unsettled_single_cashout, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellUnsettledSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once to collect the views listed in sViewsWithIds into an Object
        // array indexed by slot, then delegates to the private constructor that casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CellUnsettledSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched. Each cast must line up with the
        // parent constructor's parameter order, not with slot order: slot 25 becomes the first
        // argument as a MaterialButton and slot 2 the second as a Button. A mismatched slot fails
        // with ClassCastException or wires the wrong view into a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root carried while its views were being mapped; setRootTag then
        // links the root view to this binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is 0 during the parent
        // constructor, all ones once it returns, 1 after this call, and 0 again after the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the whole layout has a single dirty state.
                // requestRebind runs outside the synchronized block, so scheduling never holds
                // this monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the parent, no observable is registered, so false tells
        // the base class that no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so an invalidateAll arriving after this
        // point sets them again and causes another pass instead of being lost. Nothing in the
        // method reads the copy afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
