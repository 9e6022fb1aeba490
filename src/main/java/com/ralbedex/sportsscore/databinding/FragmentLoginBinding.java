/*
 * Gives two ways to obtain a FragmentLoginBinding: inflate the fragment_login layout, or bind an
 * existing view of it. Each non-deprecated overload fills in DataBindingUtil's default component
 * and calls a deprecated twin. That twin passes R.layout.fragment_login to ViewDataBinding's
 * static helpers, which return the concrete binding.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

/**
 * Data-binding base for fragment_login, the sign-in page WebView.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewLogin;

  /**
   * The local field count passes straight to ViewDataBinding; the WebView is stored once in a
   * final field and never changes for the life of this binding.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webViewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewLogin = webViewLogin;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets callers skip the component argument; the result is the same as calling the
    // four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned as FragmentLoginBinding
    // without a cast here.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must attach the returned root itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast; the layout id tells it
    // which binding class the view belongs to.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
