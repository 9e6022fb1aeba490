/*
 * Binds the event view fragment's layout. A static table maps 43 view ids to slots 1 to 43 of an
 * object array. mapBindings fills a 44-slot array from the root view, and the private constructor
 * casts each slot into the typed field its parent declares. Slot 0 is the root CoordinatorLayout,
 * which needs no id entry. The layout declares no variables or expressions, so the dirty-flag
 * cycle has nothing to apply. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class FragmentEventViewBindingImpl extends com.ralbedex.sportsscore.databinding.FragmentEventViewBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include tags to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Each slot must be unique and below the
     * count of 44 passed to mapBindings, or the constructor's casts read the wrong view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class and shared by all instances. For example, R.id.web_streaming goes
        // to slot 31, which the constructor casts to WebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_event_view, 1);
        sViewsWithIds.put(R.id.collapsing, 2);
        sViewsWithIds.put(R.id.ll_event_view_collapsing_container, 3);
        sViewsWithIds.put(R.id.space_event_view, 4);
        sViewsWithIds.put(R.id.tv_event_view_league_name, 5);
        sViewsWithIds.put(R.id.rl_event_view_team_name_container, 6);
        sViewsWithIds.put(R.id.tv_event_view_home_name_b, 7);
        sViewsWithIds.put(R.id.ll_event_view_score_container, 8);
        sViewsWithIds.put(R.id.tv_event_view_total_score, 9);
        sViewsWithIds.put(R.id.tv_event_view_game_part, 10);
        sViewsWithIds.put(R.id.tv_event_view_away_name_b, 11);
        sViewsWithIds.put(R.id.fl_scoreboard, 12);
        sViewsWithIds.put(R.id.space_scoreboard, 13);
        sViewsWithIds.put(R.id.toolbar_event_view, 14);
        sViewsWithIds.put(R.id.cl_toolbar_container, 15);
        sViewsWithIds.put(R.id.ll_event_view_tool_features_container, 16);
        sViewsWithIds.put(R.id.im_event_view_scoreboard, 17);
        sViewsWithIds.put(R.id.im_event_view_visualization, 18);
        sViewsWithIds.put(R.id.im_event_view_streaming, 19);
        sViewsWithIds.put(R.id.rl_event_view_tool_collapsed, 20);
        sViewsWithIds.put(R.id.tv_event_view_tool_home_name, 21);
        sViewsWithIds.put(R.id.tv_event_view_tool_home_score, 22);
        sViewsWithIds.put(R.id.tv_event_view_tool_game_part, 23);
        sViewsWithIds.put(R.id.tv_event_view_tool_away_score, 24);
        sViewsWithIds.put(R.id.tv_event_view_tool_away_name, 25);
        sViewsWithIds.put(R.id.balance_view_event_view, 26);
        sViewsWithIds.put(R.id.rl_event_view_functions_container, 27);
        sViewsWithIds.put(R.id.im_event_view_statics, 28);
        sViewsWithIds.put(R.id.im_event_view_my_bet, 29);
        sViewsWithIds.put(R.id.cl_streaming_container, 30);
        sViewsWithIds.put(R.id.web_streaming, 31);
        sViewsWithIds.put(R.id.im_event_view_close_stream, 32);
        sViewsWithIds.put(R.id.im_event_view_expand_stream, 33);
        sViewsWithIds.put(R.id.im_event_view_pin_stream, 34);
        sViewsWithIds.put(R.id.cl_event_view_market_group_container, 35);
        sViewsWithIds.put(R.id.rv_event_view_market_group, 36);
        sViewsWithIds.put(R.id.cl_event_view_collapsing_bg, 37);
        sViewsWithIds.put(R.id.imb_event_view_all_collapse, 38);
        sViewsWithIds.put(R.id.rv_event_view_markets, 39);
        sViewsWithIds.put(R.id.cl_markets_empty, 40);
        sViewsWithIds.put(R.id.im_markets_empty, 41);
        sViewsWithIds.put(R.id.cl_progressBar, 42);
        sViewsWithIds.put(R.id.progressBar_loading, 43);
    }

    /**
     * Starts at -1L, every bit set, so a binding reports pending work even before the
     * constructor's invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * The public constructor cannot build the array itself before calling super. It computes the
     * array inline and hands it to the private constructor.
     */
    public FragmentEventViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentEventViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly. Swapping two
        // entries puts a view into a field of another type and throws ClassCastException. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.ralbedex.sportsscore.view.BalanceView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageButton) bindings[38]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ProgressBar) bindings[43]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[39]
                , (android.widget.Space) bindings[4]
                , (android.widget.Space) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9]
                , (android.webkit.WebView) bindings[31]
        );
        // Clears the tag the layout put on the root coordinator, then setRootTag records this
        // binding on the root so it can later be found from that view.
        this.coordinatorEventView.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit, meaning the whole layout, because there are no variables
            // to give bits of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock executeBindings writes under, so it sees a consistent value.
        // It stays true from construction until a rebind clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so every variable looks accepted, yet nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observable fields, so a field change never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so hasPendingBindings turns false once a
        // rebind has run. No bound expressions follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
