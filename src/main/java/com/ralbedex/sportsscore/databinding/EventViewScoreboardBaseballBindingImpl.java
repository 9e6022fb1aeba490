/*
 * Finds the twenty-six identified views of the baseball scoreboard plus its root LinearLayout and
 * passes them to the base constructor, which stores them as public fields. The id table fixes each
 * view's slot in the array built by mapBindings, and the private constructor turns those slots
 * into constructor arguments. Construction ends with invalidateAll, and every later rebind only
 * resets mDirtyFlags.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class EventViewScoreboardBaseballBindingImpl extends EventViewScoreboardBaseballBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run home then away for each column: the names at 1 and 2, the first set at 3 and
        // 4. From the fourth set on, a container slot precedes its pair, so set n (n ≥ 4) has
        // container 3n − 3, home 3n − 2 and away 3n − 1. The fourth set gives 9, 10 and 11; the
        // ninth gives 24, 25 and 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_event_view_home_name, 1);
        sViewsWithIds.put(R.id.tv_event_view_away_name, 2);
        sViewsWithIds.put(R.id.tv_event_view_home_1st_set, 3);
        sViewsWithIds.put(R.id.tv_event_view_away_1st_set, 4);
        sViewsWithIds.put(R.id.tv_event_view_home_2nd_set, 5);
        sViewsWithIds.put(R.id.tv_event_view_away_2nd_set, 6);
        sViewsWithIds.put(R.id.tv_event_view_home_3rd_set, 7);
        sViewsWithIds.put(R.id.tv_event_view_away_3rd_set, 8);
        sViewsWithIds.put(R.id.ll_4th_set_container, 9);
        sViewsWithIds.put(R.id.tv_event_view_home_4th_set, 10);
        sViewsWithIds.put(R.id.tv_event_view_away_4th_set, 11);
        sViewsWithIds.put(R.id.ll_5th_set_container, 12);
        sViewsWithIds.put(R.id.tv_event_view_home_5th_set, 13);
        sViewsWithIds.put(R.id.tv_event_view_away_5th_set, 14);
        sViewsWithIds.put(R.id.ll_6th_set_container, 15);
        sViewsWithIds.put(R.id.tv_event_view_home_6th_set, 16);
        sViewsWithIds.put(R.id.tv_event_view_away_6th_set, 17);
        sViewsWithIds.put(R.id.ll_7th_set_container, 18);
        sViewsWithIds.put(R.id.tv_event_view_home_7th_set, 19);
        sViewsWithIds.put(R.id.tv_event_view_away_7th_set, 20);
        sViewsWithIds.put(R.id.ll_8th_set_container, 21);
        sViewsWithIds.put(R.id.tv_event_view_home_8th_set, 22);
        sViewsWithIds.put(R.id.tv_event_view_away_8th_set, 23);
        sViewsWithIds.put(R.id.ll_9th_set_container, 24);
        sViewsWithIds.put(R.id.tv_event_view_home_9th_set, 25);
        sViewsWithIds.put(R.id.tv_event_view_away_9th_set, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EventViewScoreboardBaseballBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 27 is the 26 listed ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private EventViewScoreboardBaseballBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's alphabetical parameters. The
        // containers come first (9, 12, 15, 18, 21, 24), then the away slots 4, 6, 8, 11 up to 26
        // and the away name at 2, then the home slots 3, 5, 7, 10 up to 25 and the home name at 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, which lasts only until the constructor
                // makes this call.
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
            // The copy is taken and the field zeroed under the same lock as invalidateAll. A
            // concurrent invalidation therefore either gets cleared here or sets the flag again
            // afterwards with its own rebind request.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
