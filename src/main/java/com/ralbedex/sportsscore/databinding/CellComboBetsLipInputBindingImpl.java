/*
 * Gives typed access to the views of the combo bet input cell, among them a BonusView, a
 * BetKeyboard and a constraint Barrier. Construction runs mapBindings over the inflated root to
 * fill a fourteen-slot array from the id table in the static block. It then casts each slot into
 * the superclass fields. The root is one of those fields, so no private root field is kept. Later
 * calls only set, test or clear mDirtyFlags under the instance lock.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class CellComboBetsLipInputBindingImpl extends CellComboBetsLipInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings reserves no slots for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 13 in the order the ids are listed. A slot whose id is absent from the
        // inflated tree stays null, and casting null succeeds.
        sViewsWithIds.put(R.id.tv_combo_type, 1);
        sViewsWithIds.put(R.id.tv_combo_number_bets, 2);
        sViewsWithIds.put(R.id.tv_combo_odds, 3);
        sViewsWithIds.put(R.id.barrier_bet, 4);
        sViewsWithIds.put(R.id.tv_combo_stake, 5);
        sViewsWithIds.put(R.id.tv_combo_pot_return_label, 6);
        sViewsWithIds.put(R.id.tv_combo_pot_return, 7);
        sViewsWithIds.put(R.id.tv_combo_limits_label, 8);
        sViewsWithIds.put(R.id.tv_combo_limits, 9);
        sViewsWithIds.put(R.id.tv_combo_input_error_msg, 10);
        sViewsWithIds.put(R.id.view_combo_line, 11);
        sViewsWithIds.put(R.id.bonus_combo_bet, 12);
        sViewsWithIds.put(R.id.combo_keyboard, 13);
    }

    public CellComboBetsLipInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CellComboBetsLipInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if a view with a mapped id is not of the stated
        // type. Example of the reordering: tv_combo_stake maps to slot 5, and bindings[5] is the
        // twelfth argument here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.ralbedex.sportsscore.view.BonusView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ralbedex.sportsscore.view.BetKeyboard) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // The root is slot 0 and the superclass stores it as clBsComboBg, so its tag is cleared
        // through that field.
        this.clBsComboBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; 1 is the single bit this binding uses.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
