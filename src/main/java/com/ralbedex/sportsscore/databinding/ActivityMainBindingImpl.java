/*
 * Binds the main activity layout. Static tables map the included bottom_sheet layout and four view
 * ids to slots of a seven-element array, which mapBindings fills from the root, and the private
 * constructor hands those slots to the superclass. The layout has no variables of its own. Its one
 * observed field, local field 0, is the nested sheet binding, and a full-change notification from
 * it sets a dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on that nested binding, so the sheet rebinds along with the main layout.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.BR;
import com.ralbedex.sportsscore.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 the CoordinatorLayout holding the
        // include, 2 the included sheet's binding, and 3 to 6 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The bottom_sheet layout sits inside the view at slot 1, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.event_view_container, 4);
        sViewsWithIds.put(R.id.view_bottom_sheet_outside, 5);
        sViewsWithIds.put(R.id.bottom_navbar, 6);
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used by the nested sheet binding; the cast
        // order must match the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (com.ralbedex.sportsscore.databinding.BottomSheetBinding) bindings[2]
            , (com.ralbedex.sportsscore.view.LottieBottomNavbar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.ralbedex.sportsscore.view.WindowInsetsFrameLayout) bindings[4]
            , (com.ralbedex.sportsscore.view.WindowInsetsFrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            );

        setContainedBinding(bettingSheet);
        // Clears the marker tags mapBindings used to find these views.
        clMainContainer.setTag(null);
        coordinatorMain.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from a sheet change is folded into
                // this full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested sheet too keeps both bindings rebinding together.
        bettingSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either a bit set here or pending work in the nested sheet
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bettingSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the nested sheet binding.
        bettingSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false, so it schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBettingSheet((com.ralbedex.sportsscore.databinding.BottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBettingSheet(com.ralbedex.sportsscore.databinding.BottomSheetBinding BettingSheet, int fieldId) {
        // Only an all-fields notification sets bit 0x1 and returns true; a specific field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(bettingSheet);
    }
}
