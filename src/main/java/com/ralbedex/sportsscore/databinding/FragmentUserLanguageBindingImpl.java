/*
 * Binds the user language layout by placing the RadioGroup in slot 0 as the tagged root and the
 * eight radio buttons in slots 1 to 8 by id. With no includes and no observed fields,
 * onFieldChange always returns false. executeBindings only clears mDirtyFlags, where bit 0x1 is
 * set by invalidateAll.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class FragmentUserLanguageBindingImpl extends FragmentUserLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills every slot from the root tag and
        // sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_user_lang_english, 1);
        sViewsWithIds.put(R.id.rb_user_lang_chinese, 2);
        sViewsWithIds.put(R.id.rb_user_lang_japanese, 3);
        sViewsWithIds.put(R.id.rb_user_lang_korean, 4);
        sViewsWithIds.put(R.id.rb_user_lang_vietnamese, 5);
        sViewsWithIds.put(R.id.rb_user_lang_indonesia, 6);
        sViewsWithIds.put(R.id.rb_user_lang_thai, 7);
        sViewsWithIds.put(R.id.rb_user_lang_khmer, 8);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentUserLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the group at 0 plus eight buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts follow the id table rather than the parameter
        // order; for example, Chinese is bindings[2] because rb_user_lang_chinese maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[0]
            );
        // The group is slot 0 and root; its binding tag is cleared after capture, and setRootTag
        // stores this binding on root.
        this.rgUserLang.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 and schedules a pass.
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
     * No field is observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock, which ends hasPendingBindings reporting true
     * until the next invalidateAll.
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
