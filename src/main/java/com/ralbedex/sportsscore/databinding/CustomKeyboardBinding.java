/*
 * Holds the views of the custom_keyboard layout as 24 final fields: eighteen keys (seventeen
 * TextViews plus the ImageView btnKeyDel), five ConstraintLayouts and a FrameLayout. It also
 * carries one bindable variable, a BetKeyboard listener. The concrete subclass supplies the
 * setter, while the getter reads mListener here. All inflate and bind overloads reach
 * ViewDataBinding with R.layout.custom_keyboard and use the default component unless one is given.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.BetKeyboard;

public abstract class CustomKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnKey0;
    @NonNull
    public final TextView btnKey1;
    @NonNull
    public final TextView btnKey2;
    @NonNull
    public final TextView btnKey3;
    @NonNull
    public final TextView btnKey4;
    @NonNull
    public final TextView btnKey5;
    @NonNull
    public final TextView btnKey6;
    @NonNull
    public final TextView btnKey7;
    @NonNull
    public final TextView btnKey8;
    @NonNull
    public final TextView btnKey9;
    @NonNull
    public final TextView btnKeyClear;
    /**
     * The only key held as an ImageView rather than a TextView, so text APIs do not apply to it.
     */
    @NonNull
    public final ImageView btnKeyDel;
    @NonNull
    public final TextView btnKeyMax;
    @NonNull
    public final TextView btnKeyPoint;
    @NonNull
    public final TextView btnKeyShort1;
    @NonNull
    public final TextView btnKeyShort2;
    @NonNull
    public final TextView btnKeyShort3;
    @NonNull
    public final TextView btnKeyShort4;
    @NonNull
    public final ConstraintLayout clKeyFifthRow;
    @NonNull
    public final ConstraintLayout clKeyFirstRow;
    @NonNull
    public final ConstraintLayout clKeyFourthRow;
    @NonNull
    public final ConstraintLayout clKeySecondRow;
    @NonNull
    public final ConstraintLayout clKeyThirdRow;
    @NonNull
    public final FrameLayout flKeyClear;
    @Bindable
    protected BetKeyboard mListener;

    protected CustomKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnKey0, TextView btnKey1, TextView btnKey2, TextView btnKey3,
            TextView btnKey4, TextView btnKey5, TextView btnKey6, TextView btnKey7,
            TextView btnKey8, TextView btnKey9, TextView btnKeyClear, ImageView btnKeyDel,
            TextView btnKeyMax, TextView btnKeyPoint, TextView btnKeyShort1, TextView btnKeyShort2,
            TextView btnKeyShort3, TextView btnKeyShort4, ConstraintLayout clKeyFifthRow,
            ConstraintLayout clKeyFirstRow, ConstraintLayout clKeyFourthRow,
            ConstraintLayout clKeySecondRow, ConstraintLayout clKeyThirdRow,
            FrameLayout flKeyClear) {
        // The counted local fields are those the subclass observes; the 24 views are stored by
        // parameter position, so callers must pass them in exactly this sequence, with the
        // ImageView twelfth, right after btnKeyClear.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKey0 = btnKey0;
        this.btnKey1 = btnKey1;
        this.btnKey2 = btnKey2;
        this.btnKey3 = btnKey3;
        this.btnKey4 = btnKey4;
        this.btnKey5 = btnKey5;
        this.btnKey6 = btnKey6;
        this.btnKey7 = btnKey7;
        this.btnKey8 = btnKey8;
        this.btnKey9 = btnKey9;
        this.btnKeyClear = btnKeyClear;
        this.btnKeyDel = btnKeyDel;
        this.btnKeyMax = btnKeyMax;
        this.btnKeyPoint = btnKeyPoint;
        this.btnKeyShort1 = btnKeyShort1;
        this.btnKeyShort2 = btnKeyShort2;
        this.btnKeyShort3 = btnKeyShort3;
        this.btnKeyShort4 = btnKeyShort4;
        this.clKeyFifthRow = clKeyFifthRow;
        this.clKeyFirstRow = clKeyFirstRow;
        this.clKeyFourthRow = clKeyFourthRow;
        this.clKeySecondRow = clKeySecondRow;
        this.clKeyThirdRow = clKeyThirdRow;
        this.flKeyClear = flKeyClear;
    }

    /**
     * Abstract so the concrete binding decides how a new listener is stored and when views are
     * rebound; null is accepted.
     */
    public abstract void setListener(@Nullable BetKeyboard listener);

    @Nullable
    public BetKeyboard getListener() {
        // Returns null until a listener has been stored, because the field has no initial value.
        return mListener;
    }

    @NonNull
    public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomKeyboardBinding>inflateInternal(inflater, R.layout.custom_keyboard, root, attachToRoot, component);
    }

    @NonNull
    public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation with no parent and no attach, so the caller adds the root wherever
        // the keyboard is shown.
        return ViewDataBinding.<CustomKeyboardBinding>inflateInternal(inflater, R.layout.custom_keyboard, null, false, component);
    }

    public static CustomKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the custom_keyboard root; the library's result is cast to this type.
        return (CustomKeyboardBinding)bind(component, view, R.layout.custom_keyboard);
    }
}
