/*
 * Binds the sports fragment layout by taking 41 view slots from the inflated tree and handing them
 * to the abstract base. Two nested cell_sport bindings sit inside the relative layouts in slots 1
 * and 2. mDirtyFlags records pending work: bit 0x1 and bit 0x2 come from the left and right
 * includes, and bit 0x4 is set by invalidateAll. Invalidation, lifecycle owner and binding
 * execution are passed on to both includes, so the three bindings refresh together. setVariable
 * stores nothing, so the includes are the only moving parts.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public class FragmentSportsBindingImpl extends FragmentSportsBinding  {

    /**
     * Describes which layouts are included under which parent slot. 41 is the total slot count,
     * the same number that is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"cell_sport"},
            new int[] {3},
            new int[] {R.layout.cell_sport});
        sIncludes.setIncludes(2, 
            new String[] {"cell_sport"},
            new int[] {4},
            new int[] {R.layout.cell_sport});
        // Maps plain view ids to fixed slots 5 through 40, so mapBindings can place views that
        // have an id but no binding of their own. Slots 0 to 2 are the tagged root and the two
        // relative layouts, and slots 3 and 4 are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing, 7);
        sViewsWithIds.put(R.id.space_sport_fragment, 8);
        sViewsWithIds.put(R.id.rv_sports, 9);
        sViewsWithIds.put(R.id.rv_tag_times, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.im_filter, 12);
        sViewsWithIds.put(R.id.ll_selected_item, 13);
        sViewsWithIds.put(R.id.tv_selected_tab, 14);
        sViewsWithIds.put(R.id.tv_selected_sport, 15);
        sViewsWithIds.put(R.id.tv_selected_time, 16);
        sViewsWithIds.put(R.id.toolbar_tab_layout, 17);
        sViewsWithIds.put(R.id.tab_live, 18);
        sViewsWithIds.put(R.id.tab_upcoming, 19);
        sViewsWithIds.put(R.id.tab_early, 20);
        sViewsWithIds.put(R.id.tab_favorite, 21);
        sViewsWithIds.put(R.id.tab_outright, 22);
        sViewsWithIds.put(R.id.btn_sports_deposit, 23);
        sViewsWithIds.put(R.id.balance_view_sports, 24);
        sViewsWithIds.put(R.id.ll_options_container, 25);
        sViewsWithIds.put(R.id.cl_switcher, 26);
        sViewsWithIds.put(R.id.im_switcher_icon, 27);
        sViewsWithIds.put(R.id.tv_switch_label, 28);
        sViewsWithIds.put(R.id.im_switcher, 29);
        sViewsWithIds.put(R.id.view_divide, 30);
        sViewsWithIds.put(R.id.rv_game_part_container, 31);
        sViewsWithIds.put(R.id.cl_collapsing_bg, 32);
        sViewsWithIds.put(R.id.imb_all_collapse, 33);
        sViewsWithIds.put(R.id.rv_events, 34);
        sViewsWithIds.put(R.id.cl_events_empty, 35);
        sViewsWithIds.put(R.id.im_events_empty, 36);
        sViewsWithIds.put(R.id.tv_events_empty, 37);
        sViewsWithIds.put(R.id.btn_redirect_to_live, 38);
        sViewsWithIds.put(R.id.cl_progressBar, 39);
        sViewsWithIds.put(R.id.progressBar_loading, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): includeLeft
        flag 1 (0x2L): includeRight
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentSportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[41] indexed by slot. The private
        // constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentSportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; ids 0 and 1 are the left and right
        // includes, as onFieldChange expects. Each cast takes a view by slot, so R.id.appbar
        // mapped to 6 means bindings[6] is the AppBarLayout. The order of arguments must match the
        // base constructor's parameters.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.ralbedex.sportsscore.view.BalanceView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageButton) bindings[33]
            , (com.ralbedex.sportsscore.databinding.CellSportBinding) bindings[3]
            , (com.ralbedex.sportsscore.databinding.CellSportBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ralbedex.sportsscore.view.MoreDataRecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Space) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[20]
            , (com.google.android.material.tabs.TabItem) bindings[21]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (com.google.android.material.tabs.TabItem) bindings[22]
            , (com.google.android.material.tabs.TabItem) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[30]
            );
        // Makes this binding the container of each include, so the includes are handled as part of
        // this binding.
        setContainedBinding(this.includeLeft);
        setContainedBinding(this.includeRight);
        // Slot 0 is the root ConstraintLayout. The setTag(null) calls that follow clear the
        // binding tags on the three tagged views once they have been captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLeft.setTag(null);
        this.rlRight.setTag(null);
        // Stores this binding on root, so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces any pending child bits with 0x4 under the lock. It invalidates both includes before
     * requestRebind, so one pass refreshes the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeLeft.invalidateAll();
        includeRight.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if its own flags are non-zero, then checks the left and right includes
     * in turn; it returns false only when all three are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLeft.hasPendingBindings()) {
            return true;
        }
        if (includeRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments. Nothing is stored and no rebind is scheduled, whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Forwards the owner to both includes so they follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLeft.setLifecycleOwner(lifecycleOwner);
        includeRight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, 0 for the left include and 1 for the right. Any other id
     * returns false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLeft((com.ralbedex.sportsscore.databinding.CellSportBinding) object, fieldId);
            case 1 :
                return onChangeIncludeRight((com.ralbedex.sportsscore.databinding.CellSportBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. Any other property id of the left include
     * returns false.
     */
    private boolean onChangeIncludeLeft(com.ralbedex.sportsscore.databinding.CellSportBinding IncludeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the left handler for the right include, using bit 0x2.
     */
    private boolean onChangeIncludeRight(com.ralbedex.sportsscore.databinding.CellSportBinding IncludeRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags under the lock, so bits set during this pass remain for the
     * next one. It then runs the pending bindings of both includes, left first.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLeft);
        executeBindingsOn(includeRight);
    }
}
