/*
 * Builds the concrete binding for fragment_betting. mapBindings walks the inflated tree into a
 * nine-slot array, and each slot is cast and passed to FragmentBettingBinding's constructor. A
 * dirty-flag word, guarded by this object's lock, records whether a rebind is pending. The layout
 * declares no variables and no observed fields, so a rebind pass only clears the flags.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class FragmentBettingBindingImpl extends FragmentBettingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is not listed: it holds the root
    // view, which the constructor passes in as clBetViewContainer.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rv_bets, 1);
    sViewsWithIds.put(R.id.cl_bottom_sheet_combo_place, 2);
    sViewsWithIds.put(R.id.cl_join_combo_bg, 3);
    sViewsWithIds.put(R.id.im_combo, 4);
    sViewsWithIds.put(R.id.tv_combo, 5);
    sViewsWithIds.put(R.id.cl_btn_place_bet, 6);
    sViewsWithIds.put(R.id.btn_place_bet, 7);
    sViewsWithIds.put(R.id.pb_bs_place_bet, 8);
  }

  public FragmentBettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 covers slots 0 through 8 of the map above. A new view with an id needs a map
    // entry, and this count must be raised to match it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentBettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag that mapBindings read from the root. setRootTag then records this binding on
    // the root view.
    this.clBetViewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One set bit is enough because the layout has no variables; any nonzero value means a
        // rebind is pending.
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
    // Reads and clears the flags under the same lock that invalidateAll takes. An invalidation
    // that races with this pass is either consumed here or left set for the next pass. No
    // expressions follow, so nothing is written to any view.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll then resets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
