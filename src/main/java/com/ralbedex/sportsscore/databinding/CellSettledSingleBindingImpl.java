/*
 * Binds the settled single bet cell, the largest layout here: twenty-seven mapped views under a
 * LinearLayout root. They are a copy Button, two ConstraintLayout containers, an ImageView,
 * twenty-one TextViews and two plain Views. mapBindings fills a twenty-eight-slot array from the
 * static id table. The private constructor casts slots 1 to 27 into the superclass in its
 * parameter order and keeps slot 0 as mboundView0. Most TextViews pair a label with a value, such
 * as stake, cost, profit, event time and purchasing time. The class holds only the lock-guarded
 * dirty flags.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class CellSettledSingleBindingImpl extends CellSettledSingleBinding  {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 27 in listing order; the superclass takes them in a different order.
        sViewsWithIds.put(R.id.tv_settled_single_ticket, 1);
        sViewsWithIds.put(R.id.btn_settled_single_copy, 2);
        sViewsWithIds.put(R.id.tv_settled_status_label, 3);
        sViewsWithIds.put(R.id.tv_settled_status, 4);
        sViewsWithIds.put(R.id.im_my_bet_selection, 5);
        sViewsWithIds.put(R.id.view_my_bet_status_divide, 6);
        sViewsWithIds.put(R.id.cl_settled_info_container, 7);
        sViewsWithIds.put(R.id.tv_settled_sel_betslipline, 8);
        sViewsWithIds.put(R.id.tv_settled_single_odds, 9);
        sViewsWithIds.put(R.id.tv_settled_single_odds_style, 10);
        sViewsWithIds.put(R.id.cl_settled_betslipline_container, 11);
        sViewsWithIds.put(R.id.tv_settled_market_betslipline, 12);
        sViewsWithIds.put(R.id.tv_settled_betslipline, 13);
        sViewsWithIds.put(R.id.tv_settled_league_name, 14);
        sViewsWithIds.put(R.id.tv_settled_result_label, 15);
        sViewsWithIds.put(R.id.tv_settled_result, 16);
        sViewsWithIds.put(R.id.tv_settled_single_stake_label, 17);
        sViewsWithIds.put(R.id.tv_settled_single_stake, 18);
        sViewsWithIds.put(R.id.tv_settled_single_cost_label, 19);
        sViewsWithIds.put(R.id.tv_settled_single_cost, 20);
        sViewsWithIds.put(R.id.tv_settled_single_profit_label, 21);
        sViewsWithIds.put(R.id.tv_settled_single_profit, 22);
        sViewsWithIds.put(R.id.view_my_bet_info_divide, 23);
        sViewsWithIds.put(R.id.tv_my_bet_event_time_label, 24);
        sViewsWithIds.put(R.id.tv_my_bet_event_time, 25);
        sViewsWithIds.put(R.id.tv_my_bet_purchasing_time_label, 26);
        sViewsWithIds.put(R.id.tv_my_bet_purchasing_time, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellSettledSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots: twenty-seven ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CellSettledSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view type at its id throws ClassCastException during
        // construction. Example of the reordering: btn_settled_single_copy is slot 2 but is passed
        // first, and tv_settled_single_ticket at slot 1 comes twenty-third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending. The check holds the lock so it cannot interleave
        // with executeBindings clearing the field.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock consumes every invalidation made before this point;
        // one made afterwards stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
