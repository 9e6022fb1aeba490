/*
 * Binds the single selection cell: sixteen mapped views under a LinearLayout root. They are two
 * ConstraintLayout containers, a selection ImageView, twelve TextViews and a plain View. The
 * public constructor runs mapBindings to fill a seventeen-slot array from the static id table. The
 * private constructor casts slots 1 to 16 into the superclass and keeps slot 0 as mboundView0.
 * Several TextViews come as label and value pairs, such as event time, status and result. After
 * construction, the only state is mDirtyFlags, guarded by the instance lock.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class CellSelectionSingleBindingImpl extends CellSelectionSingleBinding  {

    /**
     * Null since the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the listing, 1 to 16, and do not match the superclass argument
        // order.
        sViewsWithIds.put(R.id.cl_selection_info_container, 1);
        sViewsWithIds.put(R.id.tv_selection_live_label, 2);
        sViewsWithIds.put(R.id.tv_selection_sel_betslipline, 3);
        sViewsWithIds.put(R.id.tv_selection_odds, 4);
        sViewsWithIds.put(R.id.im_selection_selection, 5);
        sViewsWithIds.put(R.id.cl_selection_betslipline_container, 6);
        sViewsWithIds.put(R.id.tv_selection_market_betslipline, 7);
        sViewsWithIds.put(R.id.tv_selection_event_betslipline, 8);
        sViewsWithIds.put(R.id.tv_selection_league_name, 9);
        sViewsWithIds.put(R.id.view_my_bet_info_divide, 10);
        sViewsWithIds.put(R.id.tv_selection_event_time_label, 11);
        sViewsWithIds.put(R.id.tv_selection_event_time, 12);
        sViewsWithIds.put(R.id.tv_selection_status_label, 13);
        sViewsWithIds.put(R.id.tv_selection_status, 14);
        sViewsWithIds.put(R.id.tv_selection_result_label, 15);
        sViewsWithIds.put(R.id.tv_selection_result, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellSelectionSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: sixteen ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CellSelectionSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Example:
        // tv_selection_result maps to slot 16, and bindings[16] is the eleventh argument;
        // tv_selection_result_label at slot 15 comes twelfth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind. This replaces the all-ones value, which the
        // field initializer writes only after the superclass constructor returns.
        invalidateAll();
    }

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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
