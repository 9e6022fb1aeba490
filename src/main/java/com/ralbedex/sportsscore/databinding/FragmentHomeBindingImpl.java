/*
 * Binds the home layout. Eleven view ids map to slots 1 to 11 of a 12-slot array filled by
 * mapBindings. The private constructor casts them into the parent's fields in the parent's
 * parameter order. Slot 0 is the root ConstraintLayout, kept in mboundView0 because the parent has
 * no field for it. The layout has no variables or expressions: flags start fully set,
 * invalidateAll narrows them to one bit, and executeBindings clears them with nothing to apply.
 */
package com.ralbedex.sportsscore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot. Slots must be unique and below 12. For example, R.id.btn_login
     * goes to slot 5, which becomes a MaterialButton.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_home_logo, 1);
        sViewsWithIds.put(R.id.im_intro, 2);
        sViewsWithIds.put(R.id.ed_account, 3);
        sViewsWithIds.put(R.id.ed_password, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.ll_short_login, 6);
        sViewsWithIds.put(R.id.btn_account_1, 7);
        sViewsWithIds.put(R.id.btn_account_2, 8);
        sViewsWithIds.put(R.id.btn_account_3, 9);
        sViewsWithIds.put(R.id.view_home_divide, 10);
        sViewsWithIds.put(R.id.view_home_response_divide, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1L sets every bit, so work counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    /**
     * Computes the bindings array inline because it must exist before the parent constructor runs.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts must stay in the parent's parameter order,
        // or a view lands in a field of another type and throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
        );
        // The root is read from slot 0 and its layout tag cleared. setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag because there are no variables to give bits of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together so that hasPendingBindings turns false once a rebind
        // runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
