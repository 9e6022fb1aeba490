/*
 * Binds the odds type layout by putting the RadioGroup in slot 0 as the tagged root and five radio
 * buttons in slots 1 to 5 by id. There are no includes or observed fields. invalidateAll sets bit
 * 0x1, and executeBindings only clears it.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class FragmentUserOddsTypeBindingImpl extends FragmentUserOddsTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slot 0 comes from the root tag and the rest come from the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_user_decimal, 1);
        sViewsWithIds.put(R.id.rb_user_hk, 2);
        sViewsWithIds.put(R.id.rb_user_malaysian, 3);
        sViewsWithIds.put(R.id.rb_user_indonesian, 4);
        sViewsWithIds.put(R.id.rb_user_american, 5);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentUserOddsTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the group plus five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserOddsTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast follows the id table; for example, American is
        // bindings[5] because rb_user_american maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[0]
            );
        this.rgUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    /**
     * Nothing is observed, so every change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock, so hasPendingBindings returns false until the next
     * invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
