/*
 * Concrete binding for cell_outright_event that maps the layout's views into a nine-element array
 * and passes them, cast, to CellOutrightEventBinding. Slot 0 is the root LinearLayout, and slots 1
 * to 8 come from the ID table. Beyond view lookup, it tracks only a dirty-flag word, set by
 * invalidateAll and cleared by executeBindings. No variables or observed fields are bound.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class CellOutrightEventBindingImpl extends CellOutrightEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID's slot must match its cast in the private constructor; for example,
        // R.id.btn_outright_detail_more_selections maps to 8, and bindings[8] is cast to
        // MaterialButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_outright_detail_pin, 1);
        sViewsWithIds.put(R.id.tv_outright_detail_time, 2);
        sViewsWithIds.put(R.id.tv_outright_market_name, 3);
        sViewsWithIds.put(R.id.im_outright_detail_arrow, 4);
        sViewsWithIds.put(R.id.tv_outright_detail_pin_click, 5);
        sViewsWithIds.put(R.id.tv_outright_detail_arrow_click, 6);
        sViewsWithIds.put(R.id.ll_outright_detail_selections_container, 7);
        sViewsWithIds.put(R.id.btn_outright_detail_more_selections, 8);
    }

    public CellOutrightEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root in slot 0 plus the eight mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellOutrightEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers; for example, the
        // second view passed is bindings[4], the arrow image.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the mapping tag from the root container, then setRootTag records this binding on
        // the root.
        this.llOutrightDetailContainer.setTag(null);
        setRootTag(root);
        // The binding starts dirty with a rebind already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag bit under the lock that hasPendingBindings and
                // executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags under the lock; there are no variable-driven view updates
        // to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
