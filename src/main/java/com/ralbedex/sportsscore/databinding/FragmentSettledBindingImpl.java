/*
 * Builds the settled-screen binding by collecting the layout's views into an array in one pass and
 * casting them into the base fields. Slot 0 is the root ConstraintLayout, kept here as
 * mboundView0; the other slots come from the id table. The dirty-flag methods share mDirtyFlags
 * under this object's lock, and since no values are bound, each pass only clears the flag.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class FragmentSettledBindingImpl extends FragmentSettledBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering from 1 leaves slot 0 for the root. Seven ids plus the root give the 8 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.rv_settled_time_container, 1);
        sViewsWithIds.put(R.id.rv_settled, 2);
        sViewsWithIds.put(R.id.cl_settled_no_ticket, 3);
        sViewsWithIds.put(R.id.gl_settled, 4);
        sViewsWithIds.put(R.id.im_settled_no_ticket, 5);
        sViewsWithIds.put(R.id.tv_settled_no_ticket, 6);
        sViewsWithIds.put(R.id.btn_settled_no_ticket, 7);
    }
    /**
     * The root has no public field in the base class, so it is held here; the constructor uses it
     * to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag before setRootTag lets the root's tag carry this binding instead of the
        // marker read during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 and then requesting a rebind schedules one pass. Until
                // executeBindings zeroes the field, hasPendingBindings returns true.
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
        // With zero local fields handed to the base constructor there is nothing to observe, so
        // returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the reset, so a pass only moves the flags from 1 to 0 and updates no
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
