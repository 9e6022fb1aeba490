/*
 * Fills the outright-detail binding by walking the inflated tree once, then runs ViewDataBinding's
 * dirty-flag cycle with no values to apply. The static table gives each view id a slot in the
 * array that mapBindings fills, and the private constructor casts those slots into the base-class
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this
 * object's lock.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class FragmentOutrightDetailBindingImpl extends FragmentOutrightDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. Ten ids plus the root make the 11
        // entries requested from mapBindings, and that count must stay one above the highest slot
        // here.
        sViewsWithIds.put(R.id.imb_outright_detail_back, 1);
        sViewsWithIds.put(R.id.tv_outright_detail_title, 2);
        sViewsWithIds.put(R.id.balance_view_outright, 3);
        sViewsWithIds.put(R.id.im_outright_detail_my_bet, 4);
        sViewsWithIds.put(R.id.rv_outright_detail, 5);
        sViewsWithIds.put(R.id.cl_outright_detail_collapsing_bg, 6);
        sViewsWithIds.put(R.id.imb_outright_detail_all_collapse, 7);
        sViewsWithIds.put(R.id.pb_outright_detail, 8);
        sViewsWithIds.put(R.id.cl_outright_detail_events_empty, 9);
        sViewsWithIds.put(R.id.im_events_empty, 10);
    }

    public FragmentOutrightDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOutrightDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralbedex.sportsscore.view.BalanceView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag, which was used to find the root during mapping, before setRootTag
        // stores this binding on the root.
        this.llOutrightDetailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed because nothing is observed. After construction
                // hasPendingBindings reports true; once executeBindings runs, the flags drop to 0
                // and it reports false.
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
        // The base constructor was given zero local fields, so nothing is observed and no field
        // change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll that arrives afterwards
            // sets a fresh bit for the next pass. No view update follows because this layout binds
            // no values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
