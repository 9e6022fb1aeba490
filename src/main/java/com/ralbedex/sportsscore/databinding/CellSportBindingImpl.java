/*
 * Fills the sport cell from its StickySport variable on each rebind. setStickySport stores the
 * object, raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears the bits under a lock. If either bit is set, it reads the
 * badge, image id, selection and name, then pushes them into the icon button, badge text, name
 * text and root background. Selection drives two outputs: the name is visible only when the sport
 * is selected, and the root swaps between a selected and a transparent drawable.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.BR;
import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.util.BindingAdapterUtil;

/**
 * Binds a StickySport to the sport cell: icon, badge count and name, with the name and the
 * selected background shown only for the selected sport.
 */
public class CellSportBindingImpl extends CellSportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no view id table because all four views carry binding expressions. mapBindings
        // therefore finds them by their binding tags, with the root at slot 0 and the three
        // children at slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the children after mapping, so the markers do not stay on the
        // views as ordinary tags.
        this.imbSports.setTag(null);
        this.tvBadgeCount.setTag(null);
        this.tvSportCellName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping. executeBindings masks with
                // 0x3, so this bit forces the same full rebind as a variable change. Before this
                // call the field holds all ones, which also counts as pending.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so callers can tell that the layout has no such variable.
        if (BR.stickySport == variableId) {
            setStickySport((com.ralbedex.sportsscore.model.StickySport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickySport(@Nullable com.ralbedex.sportsscore.model.StickySport StickySport) {
        this.mStickySport = StickySport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on the binding itself before the rebind is scheduled. The
        // views change only when executeBindings runs.
        notifyPropertyChanged(BR.stickySport);
        super.requestRebind();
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
        // The variable is read once, so the whole pass works on one object even if setStickySport
        // runs in the meantime.
        com.ralbedex.sportsscore.model.StickySport stickySport = mStickySport;
        java.lang.String stickySportBadge = null;
        int stickySportImageId = 0;
        boolean stickySportIsSelected = false;
        java.lang.String stickySportName = null;
        int tvSportCellNameAndroidVisibility = 0;
        android.graphics.drawable.Drawable mboundView0Background = null;

        // With a null sport the defaults stay: null badge and name, image id 0 and not selected,
        // so the name is GONE and the background is transparent. For example, a sport whose
        // isSelected is true yields VISIBLE and the toolbar_sports_selected_background_no_boarder
        // drawable.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stickySport != null) {
                    // read stickySport.badge
                    stickySportBadge = stickySport.getBadge();
                    // read stickySport.imageId
                    stickySportImageId = stickySport.getImageId();
                    // read stickySport.isSelected
                    stickySportIsSelected = stickySport.isSelected();
                    // read stickySport.name
                    stickySportName = stickySport.getName();
                }
            // read stickySport.isSelected ? View.VISIBLE : View.GONE
            tvSportCellNameAndroidVisibility = ((stickySportIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read stickySport.isSelected ? selected background : transparent background
            mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), stickySportIsSelected ? R.drawable.toolbar_sports_selected_background_no_boarder : R.drawable.toolbar_sports_transparent);
        }
        // Both blocks use the 0x3 mask, so the views are written whenever the values were
        // computed, including after invalidateAll with no sport set.
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives image id 0 when no sport is bound.
            BindingAdapterUtil.setImageViewResource(this.imbSports, stickySportImageId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadgeCount, stickySportBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportCellName, stickySportName);
            this.tvSportCellName.setVisibility(tvSportCellNameAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stickySport
        flag 1 (0x2L): null
    flag mapping end*/
}
