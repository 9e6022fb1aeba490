/*
 * Concrete binding for fragment_waiting. The static table assigns six view ids to slots 1 to 6,
 * and mapBindings fills a seven-slot array with the root in slot 0. The constructor then passes
 * the slots to the parent fields. Nothing here stores variables or watches observable fields, so
 * the remaining methods only keep the dirty flag that marks a rebind as pending.
 */
package com.ralbedex.sportsscore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class FragmentWaitingBindingImpl extends FragmentWaitingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_wait, 1);
        sViewsWithIds.put(R.id.cl_wait_dismiss_container, 2);
        sViewsWithIds.put(R.id.cl_view_my_bet_bg, 3);
        sViewsWithIds.put(R.id.tv_wait_view_my_bet, 4);
        sViewsWithIds.put(R.id.cl_wait_btn_dismiss_container, 5);
        sViewsWithIds.put(R.id.btn_wait_dismiss, 6);
    }

    public FragmentWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order. The root, slot 0, becomes the public
        // clWaitViewContainer field rather than a private one.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's layout tag through its public field, and setRootTag then attaches this
        // binding to the root view.
        this.clWaitViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change triggers a rebind; 0 local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so hasPendingBindings turns false; no view
            // is changed afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
