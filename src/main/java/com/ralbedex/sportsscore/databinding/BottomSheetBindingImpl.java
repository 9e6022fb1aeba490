/*
 * Connects the bottom sheet layout's views to the fields of BottomSheetBinding and drives four
 * included custom_tab_textview bindings as children. The static tables tell mapBindings where each
 * view sits in an 18-slot array. The constructor casts those slots into the parent's fields, then
 * forces a first full rebind. A long bit mask, guarded by this object's lock, records what needs
 * work: bits 0 to 3 are set when an included binding reports a change, and bit 4 marks a full
 * refresh. executeBindings takes and clears the mask, then runs each include's pending bindings.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class BottomSheetBindingImpl extends BottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 18 binding slots, the same count the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 1 holds two custom_tab_textview includes, placed in slots 3 and 4. Slot 2 below
        // holds the other pair in slots 5 and 6. The constructor casts these four slots to
        // CustomTabTextviewBinding, so the slot numbers here and there must agree.
        sIncludes.setIncludes(1, 
            new String[] {"custom_tab_textview", "custom_tab_textview"},
            new int[] {3, 4},
            new int[] {R.layout.custom_tab_textview, R.layout.custom_tab_textview});
        sIncludes.setIncludes(2, 
            new String[] {"custom_tab_textview", "custom_tab_textview"},
            new int[] {5, 6},
            new int[] {R.layout.custom_tab_textview, R.layout.custom_tab_textview});
        // Views found by resource id rather than by binding tag get slots 7 to 17. Each slot
        // number here must match the index the constructor reads for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_bottom_sheet, 7);
        sViewsWithIds.put(R.id.cl_bottom_sheet_tab_background, 8);
        sViewsWithIds.put(R.id.cl_bottom_sheet_tab_container, 9);
        sViewsWithIds.put(R.id.view_drag, 10);
        sViewsWithIds.put(R.id.tv_bs_collapsing_odds_label, 11);
        sViewsWithIds.put(R.id.tv_bs_collapsing_odds, 12);
        sViewsWithIds.put(R.id.im_setting, 13);
        sViewsWithIds.put(R.id.view_bets_under_line, 14);
        sViewsWithIds.put(R.id.view_wait_under_line, 15);
        sViewsWithIds.put(R.id.balance_view_betting, 16);
        sViewsWithIds.put(R.id.fl_fragment_container, 17);
    }

    public BottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the filled slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, one per included binding. They arrive as
        // local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ralbedex.sportsscore.view.BalanceView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) bindings[3]
            , (com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) bindings[4]
            , (com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) bindings[5]
            , (com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        // These containers were located through their binding tags, so the tags are cleared once
        // mapping is done.
        this.clBsCollapsingContainer.setTag(null);
        this.clBsTabContainer.setTag(null);
        // Marks this binding as each include's container, so the include's rebind requests are
        // routed through this parent.
        setContainedBinding(this.includeCollapsedBetting);
        setContainedBinding(this.includeCollapsedWaiting);
        setContainedBinding(this.includeTabBet);
        setContainedBinding(this.includeTabWait);
        this.llBottomSheet.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root can find it
        // instead of building a new one.
        setRootTag(root);
        // The field initializer set every bit once super returned. invalidateAll narrows that to
        // the full-refresh bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any per-include bits are replaced by the single bit 4.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so the full pass refreshes their views as well as this
        // one's.
        includeCollapsedBetting.invalidateAll();
        includeCollapsedWaiting.invalidateAll();
        includeTabBet.invalidateAll();
        includeTabWait.invalidateAll();
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked under the lock. The includes are asked outside it, in
            // order, and the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCollapsedBetting.hasPendingBindings()) {
            return true;
        }
        if (includeCollapsedWaiting.hasPendingBindings()) {
            return true;
        }
        if (includeTabBet.hasPendingBindings()) {
            return true;
        }
        if (includeTabWait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The same owner is handed to all four includes, so anything they observe follows this
     * parent's lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCollapsedBetting.setLifecycleOwner(lifecycleOwner);
        includeCollapsedWaiting.setLifecycleOwner(lifecycleOwner);
        includeTabBet.setLifecycleOwner(lifecycleOwner);
        includeTabWait.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 to 3 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCollapsedWaiting((com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTabWait((com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) object, fieldId);
            case 2 :
                return onChangeIncludeCollapsedBetting((com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) object, fieldId);
            case 3 :
                return onChangeIncludeTabBet((com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCollapsedWaiting(com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding IncludeCollapsedWaiting, int fieldId) {
        // Only property id 0 marks a change; any other property id of the include is ignored and
        // returns false. For example, with the mask at 0 this call leaves it at 0x1, and
        // hasPendingBindings then reports true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTabWait(com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding IncludeTabWait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCollapsedBetting(com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding IncludeCollapsedBetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTabBet(com.ralbedex.sportsscore.databinding.CustomTabTextviewBinding IncludeTabBet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing else is written to views here; the work is the four includes' own pending
        // bindings.
        executeBindingsOn(includeCollapsedBetting);
        executeBindingsOn(includeCollapsedWaiting);
        executeBindingsOn(includeTabBet);
        executeBindingsOn(includeTabWait);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCollapsedWaiting
        flag 1 (0x2L): includeTabWait
        flag 2 (0x4L): includeCollapsedBetting
        flag 3 (0x8L): includeTabBet
        flag 4 (0x10L): null
    flag mapping end*/
}
