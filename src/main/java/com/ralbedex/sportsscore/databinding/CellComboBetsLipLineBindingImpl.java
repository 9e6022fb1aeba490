/*
 * Holds the combo bet-slip line cell's views and binds them. The public constructor has
 * mapBindings walk the view tree into a 13-slot array, using the ID table below to choose the
 * slots. The private constructor then casts each slot into the parent's typed fields and marks the
 * binding dirty. The layout declares no variables or expressions, so setVariable, onFieldChange
 * and executeBindings update no views. The long dirty-flag word only records whether a rebind is
 * pending.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class CellComboBetsLipLineBindingImpl extends CellComboBetsLipLineBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing nested to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the
        // indices here run from 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bet_container, 1);
        sViewsWithIds.put(R.id.tv_live_label, 2);
        sViewsWithIds.put(R.id.tv_bs_sel_betslipline, 3);
        sViewsWithIds.put(R.id.av_bs_arrow, 4);
        sViewsWithIds.put(R.id.tv_bottom_sheet_odds, 5);
        sViewsWithIds.put(R.id.ll_bs_betslipline_container, 6);
        sViewsWithIds.put(R.id.tv_bs_market_betslipline, 7);
        sViewsWithIds.put(R.id.tv_bs_event_betslipline, 8);
        sViewsWithIds.put(R.id.tv_combo_error_msg, 9);
        sViewsWithIds.put(R.id.gl_combo_odds, 10);
        sViewsWithIds.put(R.id.view_combo_disable, 11);
        sViewsWithIds.put(R.id.im_bs_delete_betting, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellComboBetsLipLineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must be one more than the highest index in sViewsWithIds (12). A smaller
        // count would leave no room for slot 12 when mapBindings fills the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CellComboBetsLipLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch. The casts follow the
        // parent constructor's parameter order, not slot order: the arrow view is passed first but
        // comes from slot 4.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first pass runs even though nothing is
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here, and hasPendingBindings just tests for nonzero.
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
            // The layout has no variables, so this ignores both arguments and returns true for any
            // id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses. An invalidation
        // arriving after this block sets them again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
