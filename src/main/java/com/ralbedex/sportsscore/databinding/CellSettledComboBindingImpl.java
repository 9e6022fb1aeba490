/*
 * Builds the cell_settled_combo binding by locating all of its views in one pass over the inflated
 * tree, passing them to the base constructor, and marking the binding dirty. sViewsWithIds maps
 * each view id to a fixed slot in the array that mapBindings fills, and the private constructor
 * reads the slots back by the same numbers. Binding state is a single dirty-flag word guarded by
 * this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. No variables or observable fields are wired in, so rebinding only
 * clears the flag.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

@SuppressWarnings("unchecked")
public class CellSettledComboBindingImpl extends CellSettledComboBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind as separate bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a unique slot from 1 to 23, and slot 0 holds the root. Changing a
        // number here means changing the matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_settled_combo_ticket, 1);
        sViewsWithIds.put(R.id.btn_settled_combo_copy, 2);
        sViewsWithIds.put(R.id.view_my_bet_status_divide, 3);
        sViewsWithIds.put(R.id.cl_settled_combo_info_container, 4);
        sViewsWithIds.put(R.id.tv_settled_combo_type, 5);
        sViewsWithIds.put(R.id.tv_settled_combo_number_bets, 6);
        sViewsWithIds.put(R.id.tv_settled_combo_odds, 7);
        sViewsWithIds.put(R.id.tv_settled_combo_odds_style, 8);
        sViewsWithIds.put(R.id.tv_settled_combo_stake_label, 9);
        sViewsWithIds.put(R.id.tv_settled_combo_stake, 10);
        sViewsWithIds.put(R.id.tv_settled_combo_profit_label, 11);
        sViewsWithIds.put(R.id.tv_settled_combo_profit, 12);
        sViewsWithIds.put(R.id.view_combo_line, 13);
        sViewsWithIds.put(R.id.bonus_combo_settled, 14);
        sViewsWithIds.put(R.id.view_my_bet_info_divide, 15);
        sViewsWithIds.put(R.id.tv_settled_combo_purchasing_time_label, 16);
        sViewsWithIds.put(R.id.tv_settled_combo_purchasing_time, 17);
        sViewsWithIds.put(R.id.tv_settled_combo_status_label, 18);
        sViewsWithIds.put(R.id.tv_settled_combo_status, 19);
        sViewsWithIds.put(R.id.tv_settled_combo_show_selections_label, 20);
        sViewsWithIds.put(R.id.im_settled_combo_expand, 21);
        sViewsWithIds.put(R.id.im_settled_combo_selection, 22);
        sViewsWithIds.put(R.id.ll_settled_combo_selections_container, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellSettledComboBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 array slots is the root in slot 0 plus the 23 ids mapped above. A slot number of 24
        // or more in the table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CellSettledComboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast reads the slot
        // assigned above; for example, R.id.bonus_combo_settled maps to 14, so bindings[14]
        // becomes bonusComboSettled.
        super(bindingComponent, root, 0
            , (com.ralbedex.sportsscore.view.BonusView) bindings[14]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the root of the inflated tree. It must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find the existing
        // binding for that view instead of building another.
        setRootTag(root);
        // Runs last, after every field is set. It replaces the initial all-ones flags with 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit in use. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings rather than running bindings
        // inline.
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
        // Accepts any variableId, stores nothing, and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, which matches the local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. An invalidateAll that arrives afterwards
        // sets a fresh flag and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
