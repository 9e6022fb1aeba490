/*
 * Holds the waiting combo cell's views. The public constructor has mapBindings collect them into a
 * 19-slot array, placed by the ID table, and the private constructor casts each slot into the
 * parent's typed fields. It then clears the root tag, stores itself as the root tag and requests a
 * first rebind. The layout has no variables or expressions, so executeBindings only consumes the
 * dirty flags and sets no view properties. The flags exist so hasPendingBindings and the rebind
 * cycle behave as the base class expects.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class CellComboWaitBindingImpl extends CellComboWaitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the views in sViewsWithIds plus the
        // root.
        sIncludes = null;
        // Slots 1 to 18 hold the views with IDs; slot 0 is the root, which is why mapBindings is
        // asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_wait_combo_msg_container, 1);
        sViewsWithIds.put(R.id.pb_wait_combo_waiting, 2);
        sViewsWithIds.put(R.id.tv_wait_combo_response_msg, 3);
        sViewsWithIds.put(R.id.view_wait_combo_divide, 4);
        sViewsWithIds.put(R.id.cl_wait_combo_bg, 5);
        sViewsWithIds.put(R.id.tv_wait_combo_type, 6);
        sViewsWithIds.put(R.id.tv_wait_combo_number_bets, 7);
        sViewsWithIds.put(R.id.tv_wait_combo_odds, 8);
        sViewsWithIds.put(R.id.cl_wait_combo_stake_container, 9);
        sViewsWithIds.put(R.id.tv_wait_combo_stake_label, 10);
        sViewsWithIds.put(R.id.tv_wait_combo_stake, 11);
        sViewsWithIds.put(R.id.tv_wait_combo_pot_return_label, 12);
        sViewsWithIds.put(R.id.tv_wait_combo_pot_return, 13);
        sViewsWithIds.put(R.id.view_combo_line, 14);
        sViewsWithIds.put(R.id.bonus_combo_waiting, 15);
        sViewsWithIds.put(R.id.cl_wait_combo_new_offer_btn_cont, 16);
        sViewsWithIds.put(R.id.btn_wait_combo_new_offer_cancel, 17);
        sViewsWithIds.put(R.id.btn_wait_combo_new_offer_accept, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellComboWaitBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest index (18) plus one. Adding an ID with index 19 without raising this
        // count would overflow the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CellComboWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump around.
        // The BonusView is first but sits in slot 15, and the accept button (slot 18) comes before
        // cancel (slot 17).
        super(bindingComponent, root, 0
            , (com.ralbedex.sportsscore.view.BonusView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflated root's tag so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single bit 0x1 is used, since there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock so it sees writes made by invalidateAll or executeBindings on
            // another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts and ignores every variable id, returning true, since the layout declares
            // none.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field changed; there are no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so an invalidation made after
        // this point is not lost and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
