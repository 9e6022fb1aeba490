/*
 * Concrete binding for the unsettled combo cell: it finds every view once by its layout id and
 * passes them to the parent's fields, but it binds no data. invalidateAll sets its single dirty
 * bit and requests a rebind, and executeBindings only takes and clears that bit, so
 * hasPendingBindings turns false after each pass without any view being touched. Any content on
 * these views must therefore be set through the public fields.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class CellUnsettledComboBindingImpl extends CellUnsettledComboBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each layout id to a slot index; slot 0 is kept for the root, which is found without
        // an id.
        sViewsWithIds.put(R.id.tv_unsettled_combo_ticket, 1);
        sViewsWithIds.put(R.id.btn_unsettled_combo_copy, 2);
        sViewsWithIds.put(R.id.view_my_bet_status_divide, 3);
        sViewsWithIds.put(R.id.cl_unsettled_combo_container, 4);
        sViewsWithIds.put(R.id.tv_unsettled_combo_type, 5);
        sViewsWithIds.put(R.id.tv_unsettled_combo_number_bets, 6);
        sViewsWithIds.put(R.id.tv_unsettled_combo_odds, 7);
        sViewsWithIds.put(R.id.tv_unsettled_combo_odds_style, 8);
        sViewsWithIds.put(R.id.tv_unsettled_combo_stake_label, 9);
        sViewsWithIds.put(R.id.tv_unsettled_combo_stake, 10);
        sViewsWithIds.put(R.id.tv_unsettled_combo_return_label, 11);
        sViewsWithIds.put(R.id.tv_unsettled_combo_return, 12);
        sViewsWithIds.put(R.id.view_combo_line, 13);
        sViewsWithIds.put(R.id.bonus_combo_unsettled, 14);
        sViewsWithIds.put(R.id.view_my_bet_info_divide, 15);
        sViewsWithIds.put(R.id.tv_unsettled_combo_purchasing_time_label, 16);
        sViewsWithIds.put(R.id.tv_unsettled_combo_purchasing_time, 17);
        sViewsWithIds.put(R.id.btn_unsettled_combo_cashout, 18);
        sViewsWithIds.put(R.id.tv_unsettled_combo_show_selections, 19);
        sViewsWithIds.put(R.id.im_unsettled_combo_expand, 20);
        sViewsWithIds.put(R.id.ll_unsettled_combo_selections_container, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellUnsettledComboBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root in slot 0 and the 21 id-mapped views in slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CellUnsettledComboBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order; for example, the
        // bonus view comes first but sits in slot 14. The 0 means no observable fields, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.ralbedex.sportsscore.view.BonusView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that it is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which clears the flag without binding anything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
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
        // Takes and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // use, so another thread never sees a half-updated value; nothing is written to the views
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
