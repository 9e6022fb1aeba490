/*
 * Holds typed references to the views of the fragment_home layout: four buttons, two edit texts,
 * two images, a LinearLayout container and two plain dividing views. The static inflate and bind
 * factories all end in ViewDataBinding calls with R.layout.fragment_home, which return the
 * concrete binding. The constructor only stores what it is given, so each field refers to one view
 * for the binding's lifetime.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralbedex.sportsscore.R;

/**
 * Data-binding base for fragment_home: logo, account and password fields, the log-in button and
 * the three short log-in buttons.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAccount1;

  @NonNull
  public final MaterialButton btnAccount2;

  @NonNull
  public final MaterialButton btnAccount3;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView imHomeLogo;

  @NonNull
  public final ImageView imIntro;

  @NonNull
  public final LinearLayout llShortLogin;

  /**
   * This field and viewHomeResponseDivide are typed as plain View, so callers can only change
   * generic properties such as visibility or background.
   */
  @NonNull
  public final View viewHomeDivide;

  @NonNull
  public final View viewHomeResponseDivide;

  /**
   * The subclass passes views already cast. Its arguments must follow this parameter order, or
   * views of the same type would land in the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAccount1, MaterialButton btnAccount2, MaterialButton btnAccount3, MaterialButton btnLogin, EditText edAccount, EditText edPassword, ImageView imHomeLogo, ImageView imIntro, LinearLayout llShortLogin, View viewHomeDivide, View viewHomeResponseDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccount1 = btnAccount1;
    this.btnAccount2 = btnAccount2;
    this.btnAccount3 = btnAccount3;
    this.btnLogin = btnLogin;
    this.edAccount = edAccount;
    this.edPassword = edPassword;
    this.imHomeLogo = imHomeLogo;
    this.imIntro = imIntro;
    this.llShortLogin = llShortLogin;
    this.viewHomeDivide = viewHomeDivide;
    this.viewHomeResponseDivide = viewHomeResponseDivide;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root immediately; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by fragment_home's layout id, so view should be the root of that
    // layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
