/*
 * Declares the my-bet event view binding, holding a dismiss button, a FrameLayout container, a
 * TabLayout with two TabItem fields and a drag view. Its factories inflate
 * R.layout.fragment_my_bet_event_view or wrap an existing view of it. Factories without a
 * component hand DataBindingUtil's default one to the deprecated variants. Those pass the layout
 * id to ViewDataBinding, which builds the subclass that fills the fields.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyBetEventViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMyBetDismiss;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final TabLayout tabMyBetEventView;

  /**
   * Typed as TabItem, the layout element for a tab, as passed in by the subclass.
   */
  @NonNull
  public final TabItem tabSettled;

  @NonNull
  public final TabItem tabUnsettled;

  @NonNull
  public final View viewDrag;

  /**
   * Fields are stored in the order the subclass passes them. _localFieldCount is its count of
   * observable fields.
   */
  protected FragmentMyBetEventViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnMyBetDismiss, FrameLayout flFragmentContainer,
      TabLayout tabMyBetEventView, TabItem tabSettled, TabItem tabUnsettled, View viewDrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyBetDismiss = btnMyBetDismiss;
    this.flFragmentContainer = flFragmentContainer;
    this.tabMyBetEventView = tabMyBetEventView;
    this.tabSettled = tabSettled;
    this.tabUnsettled = tabUnsettled;
    this.viewDrag = viewDrag;
  }

  @NonNull
  public static FragmentMyBetEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBetEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is built.
    return ViewDataBinding.<FragmentMyBetEventViewBinding>inflateInternal(inflater, R.layout.fragment_my_bet_event_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBetEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBetEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the tree detached.
    return ViewDataBinding.<FragmentMyBetEventViewBinding>inflateInternal(inflater, R.layout.fragment_my_bet_event_view, null, false, component);
  }

  public static FragmentMyBetEventViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBetEventViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding. The view has to come from
    // fragment_my_bet_event_view.
    return (FragmentMyBetEventViewBinding)bind(component, view, R.layout.fragment_my_bet_event_view);
  }
}
