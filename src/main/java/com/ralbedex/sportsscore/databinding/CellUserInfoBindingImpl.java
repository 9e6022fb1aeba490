/*
 * Maps the inflated cell_user_info layout onto the typed view fields of its parent binding. A
 * static table assigns nine view ids to slots 1 to 9, mapBindings fills a 10-slot array from the
 * root, and the private constructor casts each slot into the parent's parameters, keeping the root
 * LinearLayout from slot 0. A single dirty-flag word, guarded by the instance monitor, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which writes no views.
 */
package com.ralbedex.sportsscore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class CellUserInfoBindingImpl extends CellUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers, not the order of these puts, decide which constructor argument each
        // view becomes; for example, btn_user_betting_history at slot 9 becomes the first
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_user_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_balance, 3);
        sViewsWithIds.put(R.id.lav_loading, 4);
        sViewsWithIds.put(R.id.im_user_refresh, 5);
        sViewsWithIds.put(R.id.view_user_info_divide_horizontal, 6);
        sViewsWithIds.put(R.id.btn_user_deposit, 7);
        sViewsWithIds.put(R.id.view_user_info_divide, 8);
        sViewsWithIds.put(R.id.btn_user_betting_history, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the highest slot, leaving slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's parameter order (9, 7, 1, 5, 4, 3, 2, 8, 6), so
        // reordering slots above without updating these indices would wire the wrong views or
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag used during mapping; setRootTag next ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is 0 while the parent constructor runs, becomes all ones when field
        // initializers run after super returns, and is then set to 1 here before the first rebind
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has one dirty state. requestRebind is
                // called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not kept, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so false is returned and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one synchronized step means an invalidateAll that
            // arrives later is not lost; it sets the flags again for a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
