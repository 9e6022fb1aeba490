/*
 * Connects the fragment_unsettle view tree to its binding base class. Ten ids map to slots 1 to 10
 * of an eleven-slot array, and the root ConstraintLayout sits in slot 0 and is kept privately. The
 * private constructor hands the base class the filter row, its three filter texts, the list and
 * the empty-state group, made of an inner ConstraintLayout, a Guideline, an image, a text and a
 * button. As in the other bindings here, the only mutable state is a dirty-flag word shared, under
 * the object's lock, by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentUnsettleBindingImpl extends FragmentUnsettleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes a slot from 1 (the filter row) to 10 (the no-ticket button); the highest
        // slot must stay below the count passed to mapBindings.
        sViewsWithIds.put(R.id.ll_my_bet_filter_container, 1);
        sViewsWithIds.put(R.id.tv_my_bet_unsettled_all, 2);
        sViewsWithIds.put(R.id.tv_my_bet_unsettled_live, 3);
        sViewsWithIds.put(R.id.tv_my_bet_unsettled_cash_out, 4);
        sViewsWithIds.put(R.id.rv_my_bet_unsettled, 5);
        sViewsWithIds.put(R.id.cl_unsettled_no_ticket, 6);
        sViewsWithIds.put(R.id.gl_unsettled, 7);
        sViewsWithIds.put(R.id.im_unsettled_no_ticket, 8);
        sViewsWithIds.put(R.id.tv_unsettled_no_ticket, 9);
        sViewsWithIds.put(R.id.btn_unsettled_no_ticket, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUnsettleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = ten id'd views plus the root; mapBindings sizes its result array from this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUnsettleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 10, 6, 7, 8, 1, 5, 2, 4, 3, 9 to match the base parameters; the
        // Guideline in slot 7 is cast to its own type.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Called last, after every view reference is set, so the first pass runs against fully
        // wired views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since there is no variable to track separately.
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
        // Returns true for every call, even though no variable is bound.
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
            // Zeroing here is the only step of a pass; afterward hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
