/*
 * Supplies the concrete binding for fragment_user_preset_stake. A static table assigns each
 * identified view a slot, mapBindings fills a 21-slot array from the inflated tree, and the
 * constructor hands those slots to the parent class fields. Slot 0 is the root LinearLayout, which
 * is kept privately. Nothing here stores variables or watches observable fields, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings updates no views.
 */
package com.ralbedex.sportsscore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class FragmentUserPresetStakeBindingImpl extends FragmentUserPresetStakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_preset_stake_1_container, 1);
        sViewsWithIds.put(R.id.tv_preset_stake_1_label, 2);
        sViewsWithIds.put(R.id.ed_preset_stake_1, 3);
        sViewsWithIds.put(R.id.view_under_line_1, 4);
        sViewsWithIds.put(R.id.tv_preset_stake_1_empty, 5);
        sViewsWithIds.put(R.id.cl_preset_stake_2_container, 6);
        sViewsWithIds.put(R.id.tv_preset_stake_2_label, 7);
        sViewsWithIds.put(R.id.ed_preset_stake_2, 8);
        sViewsWithIds.put(R.id.view_under_line_2, 9);
        sViewsWithIds.put(R.id.tv_preset_stake_2_empty, 10);
        sViewsWithIds.put(R.id.cl_preset_stake_3_container, 11);
        sViewsWithIds.put(R.id.tv_preset_stake_3_label, 12);
        sViewsWithIds.put(R.id.ed_preset_stake_3, 13);
        sViewsWithIds.put(R.id.view_under_line_3, 14);
        sViewsWithIds.put(R.id.tv_preset_stake_3_empty, 15);
        sViewsWithIds.put(R.id.cl_preset_stake_4_container, 16);
        sViewsWithIds.put(R.id.tv_preset_stake_4_label, 17);
        sViewsWithIds.put(R.id.ed_preset_stake_4, 18);
        sViewsWithIds.put(R.id.view_under_line_4, 19);
        sViewsWithIds.put(R.id.tv_preset_stake_4_empty, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserPresetStakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root at 0 plus the 20 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentUserPresetStakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. For example,
        // tvPresetStake1Empty receives slot 5 while tvPresetStake1Label, declared after it,
        // receives slot 2. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout, after mapBindings has read it.
        // setRootTag then records this binding on the root view so it can be retrieved from that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, like executeBindings, so setting and clearing the flags never interleave.
        synchronized(this) {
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
        // Returning false reports that no change requires a rebind; the constructor registered 0
        // local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step so hasPendingBindings turns false; no
            // view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
