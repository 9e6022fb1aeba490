/*
 * Attaches one click handler, built from a BetKeyboard listener, to every key of the keyboard
 * layout. The constructor maps the view tree into a 25-slot array, passes the key views and row
 * containers to the base class, clears the key tags and calls invalidateAll to schedule a first
 * bind. setListener and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and, when either bit is
 * set, puts one shared OnClickListenerImpl on all eighteen clickable keys, or null when there is
 * no listener. Each click then goes to the listener's onKeyClick.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbedex.sportsscore.R;

public class CustomKeyboardBindingImpl extends CustomKeyboardBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag and land in slots 19 to 24
        // of the array that mapBindings fills, the same slots the constructor casts to the five
        // row containers and btnKeyClear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_key_first_row, 19);
        sViewsWithIds.put(R.id.cl_key_second_row, 20);
        sViewsWithIds.put(R.id.cl_key_third_row, 21);
        sViewsWithIds.put(R.id.cl_key_fourth_row, 22);
        sViewsWithIds.put(R.id.cl_key_fifth_row, 23);
        // btnKeyClear is handed to the base class but never gets a click listener; clear clicks
        // are wired through flKeyClear instead.
        sViewsWithIds.put(R.id.btnKeyClear, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created lazily on the first bind with a listener and reused afterwards, so a new listener
     * only swaps the target inside this one instance.
     */
    @Nullable
    private OnClickListenerImpl mListenerOnKeyClickAndroidViewViewOnClickListener;

    public CustomKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, covering slots 0 (the root) to 24 (btnKeyClear).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CustomKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false. The casts must follow the base constructor's parameter order, not
        // slot order; the first key view, for example, comes from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.btnKey0.setTag(null);
        this.btnKey1.setTag(null);
        this.btnKey2.setTag(null);
        this.btnKey3.setTag(null);
        this.btnKey4.setTag(null);
        this.btnKey5.setTag(null);
        this.btnKey6.setTag(null);
        this.btnKey7.setTag(null);
        this.btnKey8.setTag(null);
        this.btnKey9.setTag(null);
        this.btnKeyDel.setTag(null);
        this.btnKeyMax.setTag(null);
        this.btnKeyPoint.setTag(null);
        this.btnKeyShort1.setTag(null);
        this.btnKeyShort2.setTag(null);
        this.btnKeyShort3.setTag(null);
        this.btnKeyShort4.setTag(null);
        this.flKeyClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so later lookups on the root return this instance.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so listeners are applied even if setListener
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is assigned, not OR-ed. That can drop a pending 0x1, but
                // executeBindings tests both bits with the same mask, so the result is the same
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from invalidateAll or from setListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted and routed to setListener, and setListener sends the same id to
        // notifyPropertyChanged. A value that is not a BetKeyboard fails the cast with
        // ClassCastException. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setListener((com.ralbedex.sportsscore.view.BetKeyboard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.ralbedex.sportsscore.view.BetKeyboard Listener) {
        // The field is written before the dirty bit is set, so the bind that the bit triggers sees
        // the new listener.
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps any other pending bit, such as the 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is only requested here; views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setListener that runs during
            // this bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listenerOnKeyClickAndroidViewViewOnClickListener = null;
        com.ralbedex.sportsscore.view.BetKeyboard listener = mListener;

        // Mask 0x3 covers both flags. After setListener alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the handler is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener the local stays null, and the block below removes the click
                // listener from every key.
                if (listener != null) {
                    // read listener::onKeyClick
                    listenerOnKeyClickAndroidViewViewOnClickListener = (((mListenerOnKeyClickAndroidViewViewOnClickListener == null) ? (mListenerOnKeyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnKeyClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Same mask as above, so the views are updated exactly when the handler was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnKey0.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey1.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey2.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey3.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey4.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey5.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey6.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey7.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey8.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKey9.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyDel.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyMax.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyPoint.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyShort1.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyShort2.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyShort3.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            this.btnKeyShort4.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
            // The clear key's click is handled by this container, not by btnKeyClear.
            this.flKeyClear.setOnClickListener(listenerOnKeyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; it is replaced on each bind that has a
         * non-null listener.
         */
        private com.ralbedex.sportsscore.view.BetKeyboard value;
        /**
         * Returning null for a null value lets a caller pass the result straight to
         * setOnClickListener to clear it; executeBindings only calls this with a non-null
         * listener, so there it always gets this instance back.
         */
        public OnClickListenerImpl setValue(com.ralbedex.sportsscore.view.BetKeyboard value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view that was clicked is passed through, so onKeyClick can tell the keys apart
            // by the view it receives.
            this.value.onKeyClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
