/*
 * Connects the views of a user-function cell to CellUserFunctionBinding and runs the data-binding
 * dirty-flag cycle for a layout with no variables. The id table places each child view in a slot
 * of the array that mapBindings fills. The private constructor casts the slots into the base
 * fields in parameter order and marks the binding invalid. After that, invalidateAll and
 * executeBindings only set and clear mDirtyFlags, so a rebind leaves the views as the layout drew
 * them.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class CellUserFunctionBindingImpl extends CellUserFunctionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, found through its binding tag rather than an id.
        // The ids fill slots 1 to 6; for example, R.id.im_cell_user_arrow goes to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_cell_user, 1);
        sViewsWithIds.put(R.id.tv_cell_user_title, 2);
        sViewsWithIds.put(R.id.tv_cell_user_subtitle, 3);
        sViewsWithIds.put(R.id.im_cell_user_language, 4);
        sViewsWithIds.put(R.id.line_cell_user_function, 5);
        sViewsWithIds.put(R.id.im_cell_user_arrow, 6);
    }

    public CellUserFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellUserFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. The arrow image in slot 6 is the third view
        // argument, and the title in slot 2 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root from slot 0 is the first view argument, and its mapping tag is cleared here
        // through the base field. setRootTag then links the root to this binding.
        this.clUserContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. requestRebind runs executeBindings later, not inline.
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
            // Nothing is stored, and true comes back for any id.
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
            // Clearing the flags is the whole pass, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
