/*
 * Holds a typed, non-null reference to each view that activity_main names. The references are set
 * once through the protected constructor by the concrete subclass that inflateInternal or bind
 * returns. Every inflate and bind overload ends in ViewDataBinding with R.layout.activity_main.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.databinding.BottomSheetBinding;
import com.ralbedex.sportsscore.view.LottieBottomNavbar;
import com.ralbedex.sportsscore.view.WindowInsetsFrameLayout;

/**
 * Data-binding base for activity_main: the fragment and event-view containers, the betting sheet
 * included in the coordinator, the outside-of-sheet overlay and the bottom navigation bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The included sheet comes as its own binding, so its views are reached through bettingSheet's
   * fields rather than as views here.
   */
  @NonNull
  public final BottomSheetBinding bettingSheet;

  @NonNull
  public final LottieBottomNavbar bottomNavbar;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final WindowInsetsFrameLayout eventViewContainer;

  @NonNull
  public final WindowInsetsFrameLayout fragmentContainer;

  @NonNull
  public final View viewBottomSheetOutside;

  /**
   * The fields are final, so a binding keeps the views it was built with for its whole life.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetBinding bettingSheet, LottieBottomNavbar bottomNavbar, ConstraintLayout clMainContainer, CoordinatorLayout coordinatorMain, WindowInsetsFrameLayout eventViewContainer, WindowInsetsFrameLayout fragmentContainer, View viewBottomSheetOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bettingSheet = bettingSheet;
    this.bottomNavbar = bottomNavbar;
    this.clMainContainer = clMainContainer;
    this.coordinatorMain = coordinatorMain;
    this.eventViewContainer = eventViewContainer;
    this.fragmentContainer = fragmentContainer;
    this.viewBottomSheetOutside = viewBottomSheetOutside;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type; the view is expected to be the root
    // of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
