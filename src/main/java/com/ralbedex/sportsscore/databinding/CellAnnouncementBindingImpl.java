/*
 * Fills the announcement cell by copying the item's content text into the content view whenever
 * the item changes or a full refresh is requested. The layout has no includes and no id-only
 * views, so mapBindings finds both views by tag in two slots. setItem sets a dirty bit and
 * schedules a rebind. executeBindings takes and clears the mask under the lock and writes the text
 * only when the item bit or the full-refresh bit is set.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellAnnouncementBindingImpl extends CellAnnouncementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CellAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root container and slot 1 the content text view. The local field count is
        // 0 because nothing observable is tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llCellAnnouncementContainer.setTag(null);
        this.tvCellAnnouncementContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones mask from the field initializer with the full-refresh bit 0x4. The
        // first pass therefore writes the text even if no item was set, leaving it null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable ids 2 and 5 select the item and the view model. Any other id returns false, so
        // the caller knows the value was not taken.
        if (2 == variableId) {
            setItem((com.ralbedex.sportsscore.model.AnnouncementApiItem) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralbedex.sportsscore.model.AnnouncementApiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id setVariable accepts for the item, so observers of this
        // binding see it as the item changing.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralbedex.sportsscore.viewmodel.AnnouncementViewModel ViewModel) {
        // No dirty bit and no rebind: executeBindings never reads the view model, so setting it
        // changes nothing on screen.
        this.mViewModel = ViewModel;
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
        com.ralbedex.sportsscore.model.AnnouncementApiItem item = mItem;
        java.lang.String itemContent = null;

        // 0x5 is the item bit 0x1 plus the full-refresh bit 0x4. After setItem alone the mask is
        // 0x1, and 0x1 & 0x5 is nonzero, so the content is read. A null item leaves itemContent
        // null, and the text is then set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCellAnnouncementContent, itemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
