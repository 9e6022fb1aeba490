/*
 * Connects the tennis scoreboard layout to its binding. The id table puts 23 views into slots 1 to
 * 23. These are a team-name container, five set containers each followed by home and away score
 * views, the labels tv_event_view_3rd_or_1half_label and tv_event_view_4th_or_2nd_label, and an
 * overtime container followed by home and away point views. The constructor passes seven
 * LinearLayouts and sixteen TextViews to the base class, then marks the binding dirty and requests
 * a rebind. The dirty flag, guarded by synchronized(this), is the only state, and executeBindings
 * clears it.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

/**
 * This binding has no variables, so executeBindings only clears the dirty flags.
 */
public class EventViewScoreboardTennisBindingImpl extends EventViewScoreboardTennisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids follow the layout's order, and each container's slot comes just before the views
        // after it. For example, ll_3rd_set_container is 10, its label is 11, and home and away
        // are 12 and 13.
        sViewsWithIds.put(R.id.ll_team_name_container, 1);
        sViewsWithIds.put(R.id.tv_event_view_home_name, 2);
        sViewsWithIds.put(R.id.tv_event_view_away_name, 3);
        sViewsWithIds.put(R.id.ll_1st_set_container, 4);
        sViewsWithIds.put(R.id.tv_event_view_home_1st_set, 5);
        sViewsWithIds.put(R.id.tv_event_view_away_1st_set, 6);
        sViewsWithIds.put(R.id.ll_2nd_set_container, 7);
        sViewsWithIds.put(R.id.tv_event_view_home_2nd_set, 8);
        sViewsWithIds.put(R.id.tv_event_view_away_2nd_set, 9);
        sViewsWithIds.put(R.id.ll_3rd_set_container, 10);
        sViewsWithIds.put(R.id.tv_event_view_3rd_or_1half_label, 11);
        sViewsWithIds.put(R.id.tv_event_view_home_3rd_set, 12);
        sViewsWithIds.put(R.id.tv_event_view_away_3rd_set, 13);
        sViewsWithIds.put(R.id.ll_4th_set_container, 14);
        sViewsWithIds.put(R.id.tv_event_view_4th_or_2nd_label, 15);
        sViewsWithIds.put(R.id.tv_event_view_home_4th_set, 16);
        sViewsWithIds.put(R.id.tv_event_view_away_4th_set, 17);
        sViewsWithIds.put(R.id.ll_5th_set_container, 18);
        sViewsWithIds.put(R.id.tv_event_view_home_5th_set, 19);
        sViewsWithIds.put(R.id.tv_event_view_away_5th_set, 20);
        sViewsWithIds.put(R.id.ll_over_time_container, 21);
        sViewsWithIds.put(R.id.tv_event_view_home_points, 22);
        sViewsWithIds.put(R.id.tv_event_view_away_points, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EventViewScoreboardTennisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private EventViewScoreboardTennisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven LinearLayout casts (slots 4, 7, 10, 14, 18, 21 and 1) come first, followed by
        // the TextViews. A cast fails at run time if the layout's view with that id has a
        // different type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        // The layout root itself must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Accepts any id without storing the value, so these calls never fail and never change the
        // views.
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
