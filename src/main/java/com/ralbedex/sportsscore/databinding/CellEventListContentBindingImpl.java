/*
 * Binds the cell_event_list_content layout. The constructor maps the inflated view tree into a
 * 29-slot array, hands slots 1 to 28 to the parent class as typed views, and keeps slot 0 as the
 * root ConstraintLayout. The 64-bit mDirtyFlags field is guarded by the object's monitor and
 * records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. No variables or observed fields feed
 * this binding, so a rebind does nothing beyond resetting the flags.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class CellEventListContentBindingImpl extends CellEventListContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these
        // slots run from 1 to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sort_time_event_name, 1);
        sViewsWithIds.put(R.id.cl_time_tags, 2);
        sViewsWithIds.put(R.id.im_favorite, 3);
        sViewsWithIds.put(R.id.tv_game_part, 4);
        sViewsWithIds.put(R.id.ll_corner_container, 5);
        sViewsWithIds.put(R.id.cl_score_container, 6);
        sViewsWithIds.put(R.id.view_home_serve, 7);
        sViewsWithIds.put(R.id.tv_home_name, 8);
        sViewsWithIds.put(R.id.tv_score_team1, 9);
        sViewsWithIds.put(R.id.ll_team1_card, 10);
        sViewsWithIds.put(R.id.tv_red_team1, 11);
        sViewsWithIds.put(R.id.tv_yellow_team1, 12);
        sViewsWithIds.put(R.id.gl_team_name, 13);
        sViewsWithIds.put(R.id.barrier_team_name, 14);
        sViewsWithIds.put(R.id.view_away_serve, 15);
        sViewsWithIds.put(R.id.tv_away_name, 16);
        sViewsWithIds.put(R.id.tv_score_team2, 17);
        sViewsWithIds.put(R.id.ll_team2_card, 18);
        sViewsWithIds.put(R.id.tv_red_team2, 19);
        sViewsWithIds.put(R.id.tv_yellow_team2, 20);
        sViewsWithIds.put(R.id.tv_total_market_counts, 21);
        sViewsWithIds.put(R.id.ll_features, 22);
        sViewsWithIds.put(R.id.img_feature_fast_market, 23);
        sViewsWithIds.put(R.id.img_feature_pulse, 24);
        sViewsWithIds.put(R.id.img_feature_statistic, 25);
        sViewsWithIds.put(R.id.img_feature_stream, 26);
        sViewsWithIds.put(R.id.cl_markets_container, 27);
        sViewsWithIds.put(R.id.rv_pager_market, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellEventListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 is one more than the highest slot in sViewsWithIds (28), because slot 0 holds the
        // root. Adding a view needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CellEventListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The views follow the parent constructor's parameter order, not slot order, so
        // each cast must match the table. For example, barrier_team_name sits in slot 14 and comes
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with a single bit. hasPendingBindings
                // treats any non-zero value as pending.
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
        // Returns true for any variableId and does not store the value, because this binding holds
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
