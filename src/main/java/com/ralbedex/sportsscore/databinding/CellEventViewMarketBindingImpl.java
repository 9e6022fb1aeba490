/*
 * Binds the market row of the event view: pin and arrow ImageViews, a name TextView and two
 * TextViews named for pin and arrow clicks, all under a LinearLayout root. The public constructor
 * passes a six-slot array from mapBindings to the private one, which casts each slot into the
 * superclass. The root goes there too, as llEventViewListCellContainer. The lock-guarded
 * mDirtyFlags field is the only state this class adds.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class CellEventViewMarketBindingImpl extends CellEventViewMarketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow listing order 1 to 5. The superclass receives them as 3, 1, 0, 5, 2,
        // 4.
        sViewsWithIds.put(R.id.im_event_view_market_pin, 1);
        sViewsWithIds.put(R.id.tv_event_view_market_name, 2);
        sViewsWithIds.put(R.id.im_event_view_market_arrow, 3);
        sViewsWithIds.put(R.id.tv_event_view_pin_click, 4);
        sViewsWithIds.put(R.id.tv_event_view_arrow_click, 5);
    }

    public CellEventViewMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellEventViewMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.llEventViewListCellContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind, so hasPendingBindings reports true until that
        // pass runs.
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
