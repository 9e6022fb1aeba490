/*
 * Binds one sport cell. A StickySport supplies the icon, the badge text, the name and the selected
 * state, and the selected state also decides whether the name shows and which background the root
 * gets. setData stores the item, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings later takes and clears the bits under the lock, and if
 * either bit is set it writes all five values to the views in one pass. The views are found once,
 * in the constructor, from the inflated layout.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.model.StickySport;
import com.ralbedex.sportsscore.util.BindingAdapterUtil;

public class CellSportNewBindingImpl extends CellSportNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space_cell_sport, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellSportNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the root: slot 0 holds the root layout, slots
        // 1 to 3 hold the image button and the two text views, and slot 4 holds the space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellSportNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the bound views now that they are held in fields.
        this.imbSports.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBadgeCount.setTag(null);
        this.tvSportCellName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before setData is
        // called; with no data, that pass hides the name and sets the transparent background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and it replaces the all-ones start value
                // rather than adding to it.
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
        // Id 1 is the data variable; any other id is refused with false, so the caller knows it
        // was not applied.
        if (1 == variableId) {
            setData((StickySport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StickySport Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 as changed, then schedules executeBindings; several setData calls
        // made before that pass runs fold into one pass, because the bit is only OR-ed in.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setData that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBadge = null;
        int dataImageId = 0;
        android.graphics.drawable.Drawable viewBgBackgroundDrawableMboundView0AndroidColorTransparentBackgroundColorInt = null;
        boolean dataIsSelected = false;
        com.ralbedex.sportsscore.model.StickySport data = mData;
        int tvSportCellNameAndroidVisibility = 0;
        java.lang.String dataName = null;

        // 0x3 covers both the data-changed bit and the full-rebind bit, so either one makes every
        // derived value be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stay: a null badge and name, image id 0, and not
                // selected.
                if (data != null) {
                    // read data.badge
                    dataBadge = data.getBadge();
                    // read data.imageId
                    dataImageId = data.getImageId();
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                    // read data.name
                    dataName = data.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read data.isSelected () ? View.VISIBLE : View.GONE
            tvSportCellNameAndroidVisibility = ((dataIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read data.isSelected ? selected background : transparent background
            viewBgBackgroundDrawableMboundView0AndroidColorTransparentBackgroundColorInt = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), dataIsSelected ? R.drawable.toolbar_sports_selected_background_no_boarder : R.drawable.toolbar_sports_transparent);
        }
        // All five views are written together, because no view has a flag of its own.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterUtil.setImageViewResource(this.imbSports, dataImageId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewBgBackgroundDrawableMboundView0AndroidColorTransparentBackgroundColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadgeCount, dataBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSportCellName, dataName);
            this.tvSportCellName.setVisibility(tvSportCellNameAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
